/* Stand-in for the GroMore (ByteDance mediation) SDK: which network and unit served an ad and its price. */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String platformName;
    private final String ritId;
    private final String preEcpm;
    private final String requestId;

    public GMAdEcpmInfo(String platformName, String ritId, String preEcpm, String requestId) {
        this.platformName = platformName;
        this.ritId = ritId;
        this.preEcpm = preEcpm;
        this.requestId = requestId;
    }

    public String getAdNetworkPlatformName() {
        return platformName;
    }

    /** Numeric id of the serving network (1 = pangle). */
    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getCustomAdNetworkPlatformName() {
        return null;
    }

    public String getAdnName() {
        return platformName;
    }

    public String getAdNetworkRitId() {
        return ritId;
    }

    /** The price in cents, as text. */
    public String getPreEcpm() {
        return preEcpm;
    }

    public String getLevelTag() {
        return "bidding";
    }

    /** 1: the price came from a bidding (real-time) network. */
    public int getReqBiddingType() {
        return 1;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getErrorMsg() {
        return null;
    }

    @Override
    public String toString() {
        return "GMAdEcpmInfo{" + platformName + ", " + ritId + ", " + preEcpm + "}";
    }
}
