package ads.sdk.core.stat;

import ad.bidding.adapter.AppAdAction;

/** The app ad actions that the feed adapters report, as {@link AppAdAction}s. */
public final class EventTypes {
    public static final AppAdAction DOWNLOAD_FINISHED = AppAdAction.DOWNLOAD;
    public static final AppAdAction INSTALLED = AppAdAction.INSTALL;

    private EventTypes() {
    }
}
