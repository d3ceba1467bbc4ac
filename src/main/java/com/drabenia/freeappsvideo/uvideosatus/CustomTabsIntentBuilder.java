/*
 * An unchangeable pair of a custom tab's intent and the options bundle that is passed along with
 * it to openCustomTab.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import android.content.Intent;
import android.os.Bundle;

/**
 * A custom tab's intent and its start options.
 */
public class CustomTabsIntentBuilder {
    public final Intent intent;
    public final Bundle options;

    public CustomTabsIntentBuilder(Intent intent, Bundle options) {
        this.intent = intent;
        this.options = options;
    }
}
