// Stand-in for the Appnext SDK: the ad-closed callback.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
