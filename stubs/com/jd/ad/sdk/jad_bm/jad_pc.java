/* Stand-in for the JD (Jad Yun) ad SDK: one of its inner classes, as the adapters' crawler reads it. */
package com.jd.ad.sdk.jad_bm;

import java.util.List;

public class jad_pc {
    public List<jad_ly> seats;

    /** The response's seats. */
    public List<jad_ly> jad_an() {
        return seats;
    }
}
