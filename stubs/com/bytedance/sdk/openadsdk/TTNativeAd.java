/* Stand-in for the Pangle (ByteDance) ad SDK: a loaded native ad. No ad service here, so none is ever loaded. */
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {
}
