// Stand-in for the Google Mobile Ads SDK: a native ad loader that delivers at once an ad whose texts come from the ad unit id.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private String unitId;
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    /**
     * The request is ignored and a new ad is built from the unit id on every call, while the SDK
     * fetches one over the network.
     */
    public void loadAd(AdRequest request) {
        listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(unitId));
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        public Builder(Context context, String adUnitId) {
            loader.unitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener l) {
            loader.listener = l;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
