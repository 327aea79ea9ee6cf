// Stand-in for the MSA OAID SDK (not served): reports OAID as not supported.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    public static void InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        // This always reports no support, with a null supplier, at once, whereas the MSA SDK can
        // supply an OAID on supported devices.
        listener.OnSupport(false, null);
    }
}
