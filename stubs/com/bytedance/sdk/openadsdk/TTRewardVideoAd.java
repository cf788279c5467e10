/* Stand-in for the Pangle (ByteDance) ad SDK: a loaded rewarded video ad. No ad service here, so none is ever loaded. */
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}
