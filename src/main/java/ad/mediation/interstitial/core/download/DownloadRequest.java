package ad.mediation.interstitial.core.download;

/** A facade request: its id, auction, inventory key, start time and time limit (none: the default). */
public final class DownloadRequest {
    public final String requestId;
    public final String auctionId;
    public final String inventoryKey;
    public final long requestTime;
    public final Long timeoutMs;

    public DownloadRequest(String requestId, String auctionId, String inventoryKey, long requestTime, Long timeoutMs) {
        this.requestId = requestId;
        this.auctionId = auctionId;
        this.inventoryKey = inventoryKey;
        this.requestTime = requestTime;
        this.timeoutMs = timeoutMs;
    }
}
