/*
 * Watches the decor view's global layouts and compares each visible frame height with the last
 * recorded one. A shrink of more than 200 px is reported as the keyboard showing, and a growth of
 * more than 200 px as it hiding.
 */
package com.talvinex.bumanman.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Reports the soft keyboard opening and closing from changes of the window's visible height. */
public class SoftKeyBoardListener {
    private final View rootView;
    /**
     * The visible height at the last reported change. 0 means no layout has been measured yet.
     */
    private int visibleHeight;
    private final OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        rootView = activity.getWindow().getDecorView();
        // The view tree observer keeps this instance alive, so setListener can drop its reference.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
    }

    private void onLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int height = r.height();
        // The first layout only records the baseline and reports nothing.
        if (visibleHeight == 0) {
            visibleHeight = height;
        } else if (visibleHeight - height > 200) {
            listener.keyBoardShow(visibleHeight - height);
            visibleHeight = height;
        } else if (height - visibleHeight > 200) {
            listener.keyBoardHide(height - visibleHeight);
            visibleHeight = height;
        }
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // No remove method exists, so the listener stays until the window's view tree goes away.
        new SoftKeyBoardListener(activity, listener);
    }
}
