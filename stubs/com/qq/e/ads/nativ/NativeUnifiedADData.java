/* Stand-in for the Tencent GDT (Union) ad SDK: a self-rendered native ad (named by the adapters' crawlers only). */
package com.qq.e.ads.nativ;

public class NativeUnifiedADData {
    private Object a;
}
