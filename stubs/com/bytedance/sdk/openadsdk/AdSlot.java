// Stand-in for the Pangle ad SDK (not served): plain, no ad network.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId, rewardName;
    int adCount = 1, rewardAmount;
    float width, height;

    public String getCodeId() { return codeId; }

    /**
     * Only the code ID, ad count, express size and reward name and amount are kept; every other
     * setting is dropped, unlike in Pangle's builder.
     */
    public static class Builder {
        final AdSlot s = new AdSlot();
        public Builder setCodeId(String id) { s.codeId = id; return this; }
        public Builder setSupportDeepLink(boolean b) { return this; }
        public Builder setAdCount(int n) { s.adCount = n; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { s.width = w; s.height = h; return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setNativeAdType(int type) { return this; }
        public Builder setRewardName(String name) { s.rewardName = name; return this; }
        public Builder setRewardAmount(int n) { s.rewardAmount = n; return this; }
        public Builder setOrientation(int o) { return this; }
        public Builder setUserID(String id) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public AdSlot build() { return s; }
    }
}
