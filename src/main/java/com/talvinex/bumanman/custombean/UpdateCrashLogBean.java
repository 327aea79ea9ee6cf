/*
 * Holds a crash log as one String, null until setCrashLog is called.
 */
package com.talvinex.bumanman.custombean;

public class UpdateCrashLogBean {
    public String crashLog;

    public String getCrashLog() {
        return crashLog;
    }

    public void setCrashLog(String crashLog) {
        this.crashLog = crashLog;
    }

}
