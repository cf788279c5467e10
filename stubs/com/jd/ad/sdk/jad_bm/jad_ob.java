/* Stand-in for the JD (Jad Yun) ad SDK: one of its inner classes, as the adapters' crawler reads it. */
package com.jd.ad.sdk.jad_bm;

public class jad_ob {
    public jad_pc response;

    /** The response the material came in. */
    public jad_pc jad_fs() {
        return response;
    }
}
