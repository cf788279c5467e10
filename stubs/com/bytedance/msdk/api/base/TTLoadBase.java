/* Stand-in for the GroMore (ByteDance mediation) SDK: what every loadable ad object has. */
package com.bytedance.msdk.api.base;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class TTLoadBase {
    protected GMAdEcpmInfo showEcpm;
    protected boolean destroyed;

    /** The network and price of the ad that will be (or was) shown; null before a load succeeded. */
    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    /** The bids of all networks asked for the last load. */
    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        List<GMAdEcpmInfo> list = new ArrayList<>();
        if (showEcpm != null) {
            list.add(showEcpm);
        }
        return list;
    }

    public List<GMAdEcpmInfo> getAdLoadInfoList() {
        return getMultiBiddingEcpm();
    }

    public void destroy() {
        destroyed = true;
    }
}
