/* Stand-in for the GroMore (ByteDance mediation) SDK: what a shown draw ad tells. */
package com.bytedance.msdk.api.v2.ad.draw;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;

public interface GMDrawAdListener extends GMNativeAdListener {
}
