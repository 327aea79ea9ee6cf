// Stand-in for the Pangle ad SDK (not served): plain, no ad network (so no image).
package com.bytedance.sdk.openadsdk;

public class TTImage {
    /**
     * Always empty here, so no image loads.
     */
    public String getImageUrl() { return ""; }
}
