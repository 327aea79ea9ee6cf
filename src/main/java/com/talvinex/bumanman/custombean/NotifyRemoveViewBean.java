/*
 * Holds a single View reference, removeView, which stays null until setRemoveView is called.
 */
package com.talvinex.bumanman.custombean;

import android.view.View;

public class NotifyRemoveViewBean {
    public View removeView;

    public View getRemoveView() {
        return removeView;
    }

    public void setRemoveView(View removeView) {
        this.removeView = removeView;
    }

}
