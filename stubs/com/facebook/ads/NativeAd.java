// Stand-in for the Facebook Audience Network SDK: a native ad that loads at once, its texts made from its placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String id;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        id = placementId;
    }

    public void setAdListener(NativeAdListener l) {
        listener = l;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdLoaded(this);
    }

    public void unregisterView() {
    }

    /**
     * Registers no click or impression handling, unlike the SDK, so tapping the ad's views does
     * nothing here.
     */
    public void registerViewForInteraction(View view, MediaView media, AdIconView icon, List<View> clickables) {
    }

    public String getAdvertiserName() {
        return "Advertiser " + id;
    }

    public String getAdBodyText() {
        return "Ad body of " + id;
    }

    public String getAdSocialContext() {
        return "Social context of " + id;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return "Open " + id;
    }

    public String getSponsoredTranslation() {
        return "Sponsored by " + id;
    }
}
