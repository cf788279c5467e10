// Stand-in for the GroMore (ByteDance mediation) SDK class of the same name: a Gdt fallback
// request (app id and ad position id). Only what the app's code uses.
package com.bytedance.msdk.adapter.gdt;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class GdtNetworkRequestInfo extends GMNetworkRequestInfo {
    public GdtNetworkRequestInfo(String appId, String adnId) {
        super("gdt", appId, adnId);
    }
}
