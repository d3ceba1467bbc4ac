// Stand-in for the Appnext SDK: its initialisation.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    /**
     * Does nothing here, whereas the SDK's init sets itself up.
     */
    public static void init(Context context) {
    }
}
