// Stand-in for the Appnext SDK: a banner that loads at once and shows a text made from its placement id.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BannerView extends TextView {
    private String placementId;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String id) {
        placementId = id;
    }

    public void loadAd(BannerAdRequest request) {
        setText("Appnext banner " + placementId);
    }

    /**
     * The listener is dropped, so no load or error callback ever arrives, unlike the SDK.
     */
    public void setBannerListener(BannerListener l) {
    }
}
