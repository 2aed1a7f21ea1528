// Stand-in for the Google Mobile Ads SDK, which these machines cannot have: no ads are served.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * The device ID is ignored here, whereas the real builder records it so that device is
         * served test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
