// Stand-in for the Baidu mobads SDK (not served): plain, no ad network.
package com.baidu.mobads;

import android.content.Context;

public class AdView {
    /**
     * Does nothing in this stub; the Baidu SDK records the app ID here.
     */
    public static void setAppSid(Context context, String appSid) { }
}
