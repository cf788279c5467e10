package ad.bidding.adapter;

import ads.inland.mediation.ranking.RankedAdSlot;

/** The record of one load request of an ad slot: its result code and how long it took. */
public class RequestParamsBuilder extends EventRecord {
    public void setBase(String placement, boolean loadOnce, String slotId, long cost, String code,
                        boolean timeout, String message, String source, String network, String unitId,
                        String sessionId, String extra, Double price) {
        bundle.putString("placement", placement);
        bundle.putBoolean("load_once", loadOnce);
        bundle.putString("slot_id", slotId);
        bundle.putLong("cost", cost);
        bundle.putString("code", code);
        bundle.putBoolean("timeout", timeout);
        bundle.putString("message", message);
        bundle.putString("source", source);
        bundle.putString("network", network);
        bundle.putString("unit_id", unitId);
        bundle.putString("session_id", sessionId);
        bundle.putString("extra", extra);
        bundle.putDouble("price", price == null ? 0d : price);
    }

    public void setLayer(RankedAdSlot layer) {
        bundle.putString("layer", layer == null ? null : layer.getId().orNull());
    }
}
