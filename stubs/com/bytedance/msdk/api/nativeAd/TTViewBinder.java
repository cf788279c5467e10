/* Stand-in for the GroMore (ByteDance mediation) SDK: the older name of GMViewBinder. */
package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

public class TTViewBinder extends GMViewBinder {
    protected TTViewBinder(GMViewBinder.Builder b) {
        super(b);
    }

    public static class Builder extends GMViewBinder.Builder {
        public Builder(int layoutId) {
            super(layoutId);
        }
    }
}
