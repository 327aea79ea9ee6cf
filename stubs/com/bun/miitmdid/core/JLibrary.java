// Stand-in for the MSA OAID SDK (not served): plain.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) { }
}
