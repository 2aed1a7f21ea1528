// Stand-in for the Google Mobile Ads SDK, which these machines cannot have: no ads are served, so
// none is ever shown or closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped, whereas the real class keeps it and calls it as the ad loads, opens
     * and closes.
     */
    public void setAdListener(AdListener listener) {
    }

    /**
     * Fetches nothing, unlike the real class, which loads an ad in the background.
     */
    public void loadAd(AdRequest request) {
    }
}
