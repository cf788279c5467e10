// Stand-in for the GroMore (ByteDance mediation) SDK class of the same name: a Ks fallback
// request (app id and ad position id). Only what the app's code uses.
package com.bytedance.msdk.adapter.ks;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class KsNetworkRequestInfo extends GMNetworkRequestInfo {
    public KsNetworkRequestInfo(String appId, String adnId) {
        super("ks", appId, adnId);
    }
}
