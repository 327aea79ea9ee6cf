// Stand-in for the Baidu mobads SDK (not served): plain; the field is the one its caller sets.
package com.baidu.mobads;

public class MobadsPermissionSettings {
    public static boolean a;
}
