package ads.sdk.core.stat;

import ad.bidding.adapter.TapItem;

/** The app ad actions that the feed adapters report, as {@link TapItem}s. */
public final class EventTypes {
    public static final TapItem DOWNLOAD_FINISHED = TapItem.DOWNLOAD;
    public static final TapItem INSTALLED = TapItem.INSTALL;

    private EventTypes() {
    }
}
