package org.lorvaria.mediation.gromore.adapter;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import ads.inland.mediation.ads.content.ResolvedAdData;

/** What a GroMore ad tells about the network, unit and price that served it. */
public interface IGroMoreAdInfo {
    /** The serving network and price; null before the ad is loaded. */
    GMAdEcpmInfo getShowEcpm();

    boolean isHulkAdDestroyed();

    ResolvedAdData getResolveAdData();

    /** The serving network's ad unit id. */
    String getPlacementId();
}
