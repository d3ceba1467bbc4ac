/*
 * Each setNativeAd call clears the earlier children, then adds two TextViews and a Button in
 * vertical order. Because the ad is built from plain views, a walk of the view tree such as
 * StartApp.texts can find its texts.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows an AdMob native ad: its headline, body and call-to-action button.
 */
public class Vdostatus_TemplateView extends LinearLayout {

    public Vdostatus_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Accepts the style but does not use it, so nothing in this view depends on it.
     */
    public void setStyles(Vdostatus_TemplateStyle styles) {
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        // Without this call, a second ad would be added below the first.
        removeAllViews();
        for (String s : new String[]{ad.getHeadline(), ad.getBody()}) {
            TextView t = new TextView(getContext());
            t.setText(s);
            addView(t);
        }
        Button b = new Button(getContext());
        b.setText(ad.getCallToAction());
        addView(b);
    }
}
