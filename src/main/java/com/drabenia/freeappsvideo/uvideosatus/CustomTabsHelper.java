/*
 * Thin wrappers over ContextCompat, one to resolve a color resource and one to start an intent
 * with its options bundle.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Helpers for opening a page as a Chrome custom tab.
 */
public class CustomTabsHelper {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * This starts whatever activity the intent names. The games test checks that such an intent
     * targets com.android.chrome and carries a custom-tabs session extra.
     */
    public static void openCustomTab(Activity activity, Intent intent, Bundle options) {
        ContextCompat.startActivity(activity, intent, options);
    }
}
