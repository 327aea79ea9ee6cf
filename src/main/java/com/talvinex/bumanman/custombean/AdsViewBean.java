/*
 * Holds a View together with a from string, with plain getters and setters and no checks.
 */
package com.talvinex.bumanman.custombean;

import android.view.View;

public class AdsViewBean {

    public View view;
    public String from;

    public String getFrom() {
        return from;
    }

    public View getView() {
        return view;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setView(View view) {
        this.view = view;
    }
}
