/*
 * Carries an int isCanback rather than a boolean; it starts at zero.
 */
package com.talvinex.bumanman.custombean;

public class NotifyLookFragmentCanBack {
    public int isCanback;

    public int getIsCanback() {
        return isCanback;
    }

    public void setIsCanback(int isCanback) {
        this.isCanback = isCanback;
    }

}
