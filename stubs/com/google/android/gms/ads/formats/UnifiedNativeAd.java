// Stand-in for the Google Mobile Ads SDK: a native ad whose texts come from its ad unit id.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String id;

    public UnifiedNativeAd(String adUnitId) {
        id = adUnitId;
    }

    public String getHeadline() {
        return "Headline " + id;
    }

    public String getBody() {
        return "Ad body of " + id;
    }

    public String getCallToAction() {
        return "Open " + id;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
