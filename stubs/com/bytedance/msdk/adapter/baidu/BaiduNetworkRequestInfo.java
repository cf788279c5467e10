// Stand-in for the GroMore (ByteDance mediation) SDK class of the same name: a Baidu fallback
// request (app id and ad position id). Only what the app's code uses.
package com.bytedance.msdk.adapter.baidu;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class BaiduNetworkRequestInfo extends GMNetworkRequestInfo {
    public BaiduNetworkRequestInfo(String appId, String adnId) {
        super("baidu", appId, adnId);
    }
}
