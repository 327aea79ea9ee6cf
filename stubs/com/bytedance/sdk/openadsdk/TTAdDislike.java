// Stand-in for the Pangle ad SDK (not served): plain, no ad network.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);
        void onCancel();
    }
}
