// Stand-in for the Baidu mobads SDK (not served): plain, no ad network.
package com.baidu.mobads.nativecpu;

public class CPUAdRequest {
    public static class Builder {
        /**
         * The policy is ignored here, unlike in the Baidu SDK.
         */
        public Builder setDownloadAppConfirmPolicy(int policy) { return this; }
        public CPUAdRequest build() { return new CPUAdRequest(); }
    }
}
