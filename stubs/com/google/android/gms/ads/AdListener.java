// Stand-in for the Google Mobile Ads SDK, which these machines cannot have: no ads are served.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
