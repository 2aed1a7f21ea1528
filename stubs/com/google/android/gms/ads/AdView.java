// Stand-in for the Google Mobile Ads SDK, which these machines cannot have: an empty view that keeps
// the banner's place; no ads are served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /**
     * attrs only reach FrameLayout; the real AdView also reads its ad size and unit ID from them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, whereas the real AdView requests a banner and shows it in this view.
     */
    public void loadAd(AdRequest request) {
    }
}
