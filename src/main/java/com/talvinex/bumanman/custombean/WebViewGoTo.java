/*
 * Holds two strings, goTo and callback, each null until its setter runs, with no validation.
 */
package com.talvinex.bumanman.custombean;

public class WebViewGoTo {

    public String goTo;
    public String callback;

    public String getCallback() {
        return callback;
    }

    public String getGoTo() {
        return goTo;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setGoTo(String goTo) {
        this.goTo = goTo;
    }
}
