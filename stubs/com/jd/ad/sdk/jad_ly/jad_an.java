/* Stand-in for the JD (Jad Yun) ad SDK: one of its inner classes, as the adapters' crawler reads it. */
package com.jd.ad.sdk.jad_ly;

import com.jd.ad.sdk.jad_bm.jad_ob;

public class jad_an {
    /** The ad's material. */
    public jad_ob jad_an_3;
}
