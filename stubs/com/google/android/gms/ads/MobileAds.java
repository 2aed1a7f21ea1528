// Stand-in for the Google Mobile Ads SDK, which these machines cannot have: no ads are served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Ignores both arguments, whereas the real call starts the SDK with this app ID.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
