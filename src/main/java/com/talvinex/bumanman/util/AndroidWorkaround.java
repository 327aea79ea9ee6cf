/*
 * Listens to every layout pass of the content view and sets the view's height to the bottom edge
 * of the window's visible frame.
 */
package com.talvinex.bumanman.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

/**
 * With a translucent status bar the content is laid out under the navigation bar; this keeps the
 * content view as tall as the visible part of the window.
 */
public class AndroidWorkaround {
    private final View content;
    /**
     * Starts at 0, so the first layout always applies a height.
     */
    private int usableHeight;

    public AndroidWorkaround(View content) {
        this.content = content;
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        // Only a changed bottom triggers requestLayout; otherwise each layout would schedule
        // another.
        if (r.bottom != usableHeight) {
            usableHeight = r.bottom;
            content.getLayoutParams().height = usableHeight;
            content.requestLayout();
        }
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // An id of 0 means the system resource is missing, which gives false.
        return id > 0 && res.getBoolean(id);
    }
}
