package ads.sdk.mediation.event;

import android.os.Bundle;

import ad.bidding.adapter.EventRecord;
import app.analytics.event.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** A placement's load that failed: its cost, error code and message. */
public final class AdLoadFailEvent extends BaseEvent {
    public final String lineItem;
    public final String name;
    public final String placement;
    public final long cost;
    public final String errorCode;
    public final String errorMessage;
    public final String network;
    public final String sourceId;
    public final String unitId;
    public final String sessionId;
    public final String extra;
    public final String country;
    public final String channel;
    public final String version;

    public AdLoadFailEvent(String lineItem, String name, String placement, long cost, String errorCode,
                           String errorMessage, String network, String sourceId, String unitId, String sessionId,
                           String extra, String country, String channel, String version) {
        super(EventRecord.LOAD_RESULT);
        this.lineItem = lineItem;
        this.name = name;
        this.placement = placement;
        this.cost = cost;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.network = network;
        this.sourceId = sourceId;
        this.unitId = unitId;
        this.sessionId = sessionId;
        this.extra = extra;
        this.country = country;
        this.channel = channel;
        this.version = version;
        // A load result fills its record here (send() fills only the special events).
        fillBundle(record.bundle);
    }

    /** Kotlin default-argument call: each argument whose bit is set in mask is left null. */
    public AdLoadFailEvent(String lineItem, String name, String placement, long cost, String errorCode,
                           String errorMessage, String network, String sourceId, String unitId, String sessionId,
                           String extra, String country, String channel, String version, int mask,
                           DefaultConstructorMarker marker) {
        this(lineItem, (mask & 2) != 0 ? null : name, placement, cost, errorCode, errorMessage,
                (mask & 0x40) != 0 ? null : network, sourceId, (mask & 0x100) != 0 ? null : unitId,
                (mask & 0x200) != 0 ? null : sessionId, (mask & 0x400) != 0 ? null : extra,
                (mask & 0x800) != 0 ? null : country, (mask & 0x1000) != 0 ? null : channel,
                (mask & 0x2000) != 0 ? null : version);
    }

    @Override
    public void fillBundle(Bundle bundle) {
        bundle.putString("line_item", lineItem);
        bundle.putString("placement", placement);
        bundle.putLong("cost", cost);
        bundle.putString("error_code", errorCode);
        bundle.putString("error_message", errorMessage);
        bundle.putString("source_id", sourceId);
    }
}
