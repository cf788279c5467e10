// Stand-in for the GroMore (ByteDance mediation) SDK class of the same name: the fallback network
// of a splash request (network name, app id, ad position id). Only what the app's code uses.
package com.bytedance.msdk.api.v2;

public class GMNetworkRequestInfo {
    private final String adNetworkName;
    private final String appId;
    private final String adnId;

    public GMNetworkRequestInfo(String adNetworkName, String appId, String adnId) {
        this.adNetworkName = adNetworkName;
        this.appId = appId;
        this.adnId = adnId;
    }

    public String getAdNetworkFlatFromName() {
        return adNetworkName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdNetworkSlotId() {
        return adnId;
    }
}
