/*
 * Carries two separate flags, isMyResult and isEarnResult, both false at construction; each setter
 * changes only its own flag.
 */
package com.talvinex.bumanman.custombean;

public class RequestResultBean {
    public boolean isMyResult;
    public boolean isEarnResult;

    public boolean isEarnResult() {
        return isEarnResult;
    }

    public boolean isMyResult() {
        return isMyResult;
    }

    public void setEarnResult(boolean earnResult) {
        isEarnResult = earnResult;
    }

    public void setMyResult(boolean myResult) {
        isMyResult = myResult;
    }
}
