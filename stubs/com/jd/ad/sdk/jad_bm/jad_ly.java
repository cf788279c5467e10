/* Stand-in for the JD (Jad Yun) ad SDK: one of its inner classes, as the adapters' crawler reads it. */
package com.jd.ad.sdk.jad_bm;

public class jad_ly {
    public jad_kx bid;

    /** The seat's bid. */
    public jad_kx jad_cp() {
        return bid;
    }
}
