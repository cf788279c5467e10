package ads.sdk.mediation.event;

import android.os.Bundle;

import ad.bidding.adapter.EventRecord;
import app.analytics.event.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** A placement's load that ended with an ad (or, with success false, served none): its cost and price. */
public final class AdFillEvent extends BaseEvent {
    public final String adId;
    public final String name;
    public final String placement;
    public final long cost;
    public final String lineItem;
    public final Double price;
    public final Boolean success;
    public final String network;
    public final String unitId;
    public final String sessionId;
    public final String extra;
    public final String country;
    public final String channel;

    public AdFillEvent(String adId, String name, String placement, long cost, String lineItem, Double price,
                       Boolean success, String network, String unitId, String sessionId, String extra,
                       String country, String channel) {
        super(EventRecord.LOAD_RESULT);
        this.adId = adId;
        this.name = name;
        this.placement = placement;
        this.cost = cost;
        this.lineItem = lineItem;
        this.price = price;
        this.success = success;
        this.network = network;
        this.unitId = unitId;
        this.sessionId = sessionId;
        this.extra = extra;
        this.country = country;
        this.channel = channel;
        // A load result fills its record here (send() fills only the special events).
        fillBundle(record.bundle);
    }

    /** Kotlin default-argument call: each argument whose bit is set in mask is left null. */
    public AdFillEvent(String adId, String name, String placement, long cost, String lineItem, Double price,
                       Boolean success, String network, String unitId, String sessionId, String extra,
                       String country, String channel, int mask, DefaultConstructorMarker marker) {
        this(adId, (mask & 2) != 0 ? null : name, placement, cost, lineItem, price, success,
                (mask & 0x80) != 0 ? null : network, (mask & 0x100) != 0 ? null : unitId,
                (mask & 0x200) != 0 ? null : sessionId, (mask & 0x400) != 0 ? null : extra,
                (mask & 0x800) != 0 ? null : country, (mask & 0x1000) != 0 ? null : channel);
    }

    @Override
    public void fillBundle(Bundle bundle) {
        bundle.putString("ad_id", adId);
        bundle.putString("placement", placement);
        bundle.putLong("cost", cost);
        bundle.putString("line_item", lineItem);
        if (price != null) {
            bundle.putDouble("price", price);
        }
        if (success != null) {
            bundle.putBoolean("success", success);
        }
    }
}
