// Stand-in for the Getui push SDK (not served): plain, accepts the calls, no push.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() { return INSTANCE; }

    /**
     * Does nothing, and no push connection is made.
     */
    public void initialize(Context context) { }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) { }
}
