/* Stand-in for the JD (Jad Yun) ad SDK: one of its inner classes, as the adapters' crawler reads it. */
package com.jd.ad.sdk.jad_bm;

public class jad_na {
    public String title;
    public String content;
    public String imageUrl;
    public String width;
    public String height;
    public String duration;
    public String extra;

    public String jad_ly() {
        return title;
    }

    public String jad_dq() {
        return content;
    }

    public String jad_iv() {
        return imageUrl;
    }

    public String jad_er() {
        return width;
    }

    public String jad_an() {
        return height;
    }

    public String jad_mz() {
        return duration;
    }

    public String jad_fs() {
        return extra;
    }
}
