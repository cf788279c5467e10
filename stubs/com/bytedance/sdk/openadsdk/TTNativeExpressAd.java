/* Stand-in for the Pangle (ByteDance) ad SDK: a loaded express (SDK-rendered) ad. No ad service here, so none is ever loaded. */
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
}
