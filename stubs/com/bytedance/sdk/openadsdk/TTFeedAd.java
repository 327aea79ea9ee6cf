// Stand-in for the Pangle ad SDK (not served): plain, no ad network.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
    /**
     * The button text is fixed.
     */
    public String getButtonText() { return "查看"; }
}
