/*
 * Carries a single isSetSignAlert flag, false by default, with a plain getter and setter.
 */
package com.talvinex.bumanman.custombean;

public class IsSettingsSignBean {

    public boolean isSetSignAlert;

    public boolean isSetSignAlert() {
        return isSetSignAlert;
    }

    public void setSetSignAlert(boolean setSignAlert) {
        isSetSignAlert = setSignAlert;
    }

}
