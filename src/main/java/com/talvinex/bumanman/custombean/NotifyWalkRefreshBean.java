/*
 * Carries an int refresh and a newUser flag; newUser is explicitly set to false, the same as its
 * default.
 */
package com.talvinex.bumanman.custombean;

public class NotifyWalkRefreshBean {
    public int refresh;
    public boolean newUser = false;

    public int getRefresh() {
        return refresh;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

}
