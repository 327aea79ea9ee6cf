/*
 * Carries one isFirstMatch flag, false until setFirstMatch changes it.
 */
package com.talvinex.bumanman.custombean;

public class VideoLoginSuccess {

    public boolean isFirstMatch;

    public boolean isFirstMatch() {
        return isFirstMatch;
    }

    public void setFirstMatch(boolean firstMatch) {
        isFirstMatch = firstMatch;
    }
}
