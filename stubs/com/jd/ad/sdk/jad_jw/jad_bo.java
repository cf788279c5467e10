/* Stand-in for the JD (Jad Yun) ad SDK: one of its inner classes, as the adapters' crawler reads it. */
package com.jd.ad.sdk.jad_jw;

import com.jd.ad.sdk.jad_al.jad_fs;

public class jad_bo {
    /** The banner's app and price data. */
    public jad_fs jad_ly_2;
}
