package app.ui.deeplink.tracking;

import app.ads.camera.module.bridge.EventTrackerKt;
import app.deeplink2.DeepLinkNavigation;
import app.common.camera.camera.camera.precondition.DeepLinkItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeepLinkTracker {
    public static final DeepLinkTracker INSTANCE = new DeepLinkTracker();
    /** The name the older banner view reaches it by. */
    public static final DeepLinkTracker Companion = INSTANCE;

    public final String getSourceType(DeepLinkItem appContext) {
        // Any context that is not a URL is reported as "deeplink".
        return appContext.isUrl() ? "url" : "deeplink";
    }

    /**
     * Only a non-blank deep link goes through the URL builder; a null or blank one is returned
     * unchanged, so tracking may receive null.
     */
    public final String resolveDeepLink(DeepLinkItem appContext) {
        if (appContext.hasDeepLink()) {
            String current = appContext.getDeepLink();
            if (current != null && !StringsKt.isBlank(current)) {
                DeepLinkNavigation.UrlBuilder urlBuilder = DeepLinkNavigation.INSTANCE;
                String deepLink = appContext.getDeepLink();
                // Reads the deep link a second time; the check fails if the second read returns
                // null.
                Intrinsics.checkNotNull(deepLink);
                return urlBuilder.build(deepLink);
            }
        }
        return appContext.getDeepLink();
    }

    /**
     * Nothing is tracked when the context is null; the type must be non-null.
     */
    public final void trackHomePageShow(DeepLinkItem appContext2, Integer num, String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        if (appContext2 != null) {
            String sourceType = getSourceType(appContext2);
            // The int argument is the bitmask of parameters left at their defaults.
            EventTrackerKt.logEventFullDefaults("home_page", null, null, str, resolveDeepLink(appContext2), null, sourceType, null, null, null, num == null ? null : num.toString(), null, null, null, null, null, null, 129958, null);
        }
    }

    /**
     * Click counterpart of the show event; nothing is tracked for a null context.
     */
    public final void trackHomePageClick(DeepLinkItem appContext2, Integer num, String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        if (appContext2 != null) {
            String sourceType = getSourceType(appContext2);
            // As above, the int argument marks which parameters keep their defaults.
            EventTrackerKt.logNamedEventDefaults("home_page", null, str, resolveDeepLink(appContext2), null, sourceType, null, num == null ? null : num.toString(), null, null, null, 1874, null);
        }
    }

    /**
     * A tap on a banner item: reported as the home page's click event, with the item's position.
     */
    public final void trackClick(DeepLinkItem appContext2, Integer num, String str) {
        trackHomePageClick(appContext2, num, str);
    }

    /**
     * A banner item shown: reported as the home page's show event, with the item's position.
     */
    public final void trackExposure(DeepLinkItem appContext2, int i, String str) {
        trackHomePageShow(appContext2, Integer.valueOf(i), str);
    }

    /** The older banner view's names for the exposure and click events. */
    public final void trackPageSelected(DeepLinkItem appContext2, int i, String str) {
        trackExposure(appContext2, i, str);
    }

    public final void trackItemClick(DeepLinkItem appContext2, Integer num, String str) {
        trackClick(appContext2, num, str);
    }

    /** The same tracker, as the template home reads it. */
    public static final DeepLinkTracker instance = INSTANCE;

    /** A template home card shown: reported as an exposure, with its position. */
    public final void trackItem(DeepLinkItem appContext2, int i, String str) {
        trackExposure(appContext2, i, str);
    }
}
