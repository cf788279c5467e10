/* Stand-in for the Pangle (ByteDance) ad SDK: an image of a loaded ad. No ad service here, so none is ever loaded. */
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    String getImageUrl();

    boolean isValid();
}
