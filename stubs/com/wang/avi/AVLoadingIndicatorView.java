/*
 * A plain indeterminate ProgressBar that ignores the layout's indicator name and colour, whereas
 * the library draws the chosen animation itself.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for the AVLoadingIndicatorView library, which no registry serves: an indeterminate spinner. */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
