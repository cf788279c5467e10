/* Stand-in for the Baidu Mobads SDK (internal): the splash ad producer behind an ad object. */
package com.baidu.mobads.sdk.internal;

public class db {
    private a_2 a;

    public void a(a_2 product) {
        this.a = product;
    }

    public a_2 a() {
        return a;
    }
}
