/* Stand-in for the Baidu Mobads SDK: the SDK's implementation of a self-rendered native ad. */
package com.baidu.mobads.sdk.api;

import com.baidu.mobads.sdk.internal.a_2;

public class XAdNativeResponse implements NativeResponse {
    private final a_2 a;

    public XAdNativeResponse(a_2 product) {
        this.a = product;
    }

    @Override
    public String getTitle() {
        return a.a();
    }

    @Override
    public String getDesc() {
        return a.b();
    }

    @Override
    public String getImageUrl() {
        return a.c();
    }

    @Override
    public String getIconUrl() {
        return a.d();
    }
}
