// Stand-in for the Appnext SDK: an interstitial that loads at once and, shown, closes.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;

public class Interstitial {
    private OnAdClosed closed;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        loaded = false;
        closed.onAdClosed();
    }

    public void setOnAdClosedCallback(OnAdClosed c) {
        closed = c;
    }

    /**
     * Kept nowhere here, since loading never fails; the SDK reports load failures through this
     * callback.
     */
    public void setOnAdErrorCallback(OnAdError e) {
    }
}
