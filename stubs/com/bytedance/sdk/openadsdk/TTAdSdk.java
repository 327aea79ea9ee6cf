// Stand-in for the Pangle ad SDK (not served): plain, no ad network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    /**
     * Does nothing here.
     */
    public static void init(Context context, TTAdConfig config) { }

    public static TTAdManager getAdManager() { return new TTAdManager(); }
}
