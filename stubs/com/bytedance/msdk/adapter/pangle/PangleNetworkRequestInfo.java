// Stand-in for the GroMore (ByteDance mediation) SDK class of the same name: a Pangle fallback
// request (app id and ad position id). Only what the app's code uses.
package com.bytedance.msdk.adapter.pangle;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class PangleNetworkRequestInfo extends GMNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String adnId) {
        super("pangle", appId, adnId);
    }
}
