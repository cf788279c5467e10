package ads.inland.mediation.stats;

import ad.bidding.adapter.EventRecord;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.AttributionData;

/** The record of one source's check in a load's strategy: the load result and its cost. */
public class AdEventRecord extends EventRecord {
    public void init(AdInfo data, long cost, String code, boolean timeout, String message,
                     AttributionData type, double price) {
        setData(data, data == null ? null : data.sourceName, code, timeout, message, type, price);
        bundle.putLong("cost", cost);
    }
}
