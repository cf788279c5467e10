/* Stand-in for the Tencent GDT (Union) ad SDK: an SDK-rendered native ad view (named by the adapters' crawlers only). */
package com.qq.e.ads.nativ;

public class NativeExpressADView {
    private Object a;
}
