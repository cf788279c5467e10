/*
 * Enumerates the payment routes that a paid item's payType code maps onto.
 */
package app.core.face.resource.material.entity.EventTracker.sticker;

public enum DownloadTask {
    NONE,
    SUBSCRIBE,
    SHARE,
    INTEREST_AD
}
