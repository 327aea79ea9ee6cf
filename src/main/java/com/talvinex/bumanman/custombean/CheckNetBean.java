/*
 * Carries one flag about network availability, false until setHaveNetWork is called.
 */
package com.talvinex.bumanman.custombean;

public class CheckNetBean {
    public boolean isHaveNetWork;

    public boolean isHaveNetWork() {
        return isHaveNetWork;
    }

    public void setHaveNetWork(boolean haveNetWork) {
        isHaveNetWork = haveNetWork;
    }
}
