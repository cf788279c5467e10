package ad.mediation.interstitial.core.image;

/** A facade request: its id, auction, inventory key, start time and time limit (none: the default). */
public final class ImageRequest {
    public final String requestId;
    public final String auctionId;
    public final String inventoryKey;
    public final long requestTime;
    public final Long timeoutMs;

    public ImageRequest(String requestId, String auctionId, String inventoryKey, long requestTime, Long timeoutMs) {
        this.requestId = requestId;
        this.auctionId = auctionId;
        this.inventoryKey = inventoryKey;
        this.requestTime = requestTime;
        this.timeoutMs = timeoutMs;
    }
}
