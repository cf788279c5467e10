/* Stand-in for the JD (Jad Yun) ad SDK: one of its inner classes, as the adapters' crawler reads it. */
package com.jd.ad.sdk.jad_bm;

import java.util.List;

public class jad_kx {
    public List<jad_na> items;

    /** The bid's ad items. */
    public List<jad_na> jad_an() {
        return items;
    }
}
