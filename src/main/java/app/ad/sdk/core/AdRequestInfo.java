package app.ad.sdk.core;

/**
 * The request a mediation ad was loaded for: an id of this request, the "am" position id, the
 * position (slot) id the ad was loaded from, when the request started
 * ({@link android.os.SystemClock#elapsedRealtime()}) and its timeout (null: the layer's default).
 */
public class AdRequestInfo {
    private final String requestId;
    private final String amPosId;
    private final String slotId;
    private final long requestTime;
    private final Long timeoutMs;

    public AdRequestInfo(String requestId, String amPosId, String slotId, long requestTime, Long timeoutMs) {
        this.requestId = requestId;
        this.amPosId = amPosId;
        this.slotId = slotId;
        this.requestTime = requestTime;
        this.timeoutMs = timeoutMs;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getAmPosId() {
        return amPosId;
    }

    /** The position id the ad is requested from; the ad switch is looked up under it. */
    public final String getSlotId() {
        return slotId;
    }

    /** The key the ad switch is looked up under: the position id. */
    public final String getSwitchKey() {
        return slotId;
    }

    public final long getRequestTime() {
        return requestTime;
    }

    public final Long getTimeoutMs() {
        return timeoutMs;
    }

    @Override
    public String toString() {
        return slotId + '/' + requestId;
    }
}
