// Stand-in for Baidu mobstat (not served): plain, accepts the calls and sends nothing.
package com.baidu.mobstat;

import android.content.Context;

/**
 * Every call is a no-op here, where Baidu mobstat would collect and send statistics.
 */
public class StatService {
    public static void setDebugOn(boolean on) { }
    public static void setAppKey(String appKey) { }
    public static void setStartType(boolean b) { }
    public static void autoTrace(Context context) { }
    public static void setOn(Context context, int flag) { }
    public static void start(Context context) { }
    public static void recordException(Context context, Throwable e) { }
}
