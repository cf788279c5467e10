/* Stand-in for the GroMore (ByteDance mediation) SDK: what an SDK-rendered draw ad tells. */
package com.bytedance.msdk.api.v2.ad.draw;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

public interface GMDrawExpressAdListener extends GMDrawAdListener, GMNativeExpressAdListener {
}
