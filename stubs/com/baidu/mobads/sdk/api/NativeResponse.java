/* Stand-in for the Baidu Mobads SDK: a served self-rendered native ad. */
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getImageUrl();

    String getIconUrl();
}
