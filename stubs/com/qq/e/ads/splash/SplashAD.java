/* Stand-in for the Tencent GDT (Union) ad SDK: a splash ad (named by the adapters' crawlers only). */
package com.qq.e.ads.splash;

public class SplashAD {
    private Object a;
}
