/* Stand-in for the JD (Jad Yun) ad SDK: one of its inner classes, as the adapters' crawler reads it. */
package com.jd.ad.sdk.jad_al;

public class jad_fs {
    public int price;

    /** The price. */
    public int jad_iv() {
        return price;
    }
}
