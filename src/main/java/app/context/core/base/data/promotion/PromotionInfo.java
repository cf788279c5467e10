package app.context.core.base.data.promotion;

import android.content.Context;

import app.common.camera.camera.camera.precondition.DeepLinkItem;
import app.core.module.common.analytics.EventTracker;

/**
 * A promotion entry placed between the items of the home feed: what it shows and where a tap
 * leads (an in-app deep link or a web page).
 */
public class PromotionInfo implements DeepLinkItem {
    public final String id;
    public final String title;
    public final String imageUrl;
    public final String link;
    public final boolean enabled;
    /** The colour shown behind the picture while it loads ("#RRGGBB"), or null. */
    public final String backgroundColor;

    public PromotionInfo(String id, String title, String imageUrl, String link, boolean enabled) {
        this(id, title, imageUrl, link, enabled, null);
    }

    public PromotionInfo(String id, String title, String imageUrl, String link, boolean enabled, String backgroundColor) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.link = link;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getLink() {
        return link;
    }

    @Override
    public final boolean isUrl() {
        return link != null && (link.startsWith("http://") || link.startsWith("https://"));
    }

    @Override
    public final boolean hasDeepLink() {
        return link != null && !link.isEmpty();
    }

    @Override
    public final String getDeepLink() {
        return link;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getBackgroundColor() {
        return backgroundColor;
    }

    /** Width over height of the picture, or null when unknown (the home header's banner image). */
    public Float ratio;

    public final Float getRatio() {
        return ratio;
    }

    /** Opens the link (deep link or web page); {@code source} names the place it was tapped. */
    public final void handleClick(Context context, String source) {
        if (hasDeepLink()) {
            app.core.common.feature.deeplink.SharedDeepLinkHandler.INSTANCE.openDeepLink(link, context, source);
        }
    }

    /** Reports a tap on this promotion, shown on the page named by label. */
    public final void trackClick(Context context, String label) {
        EventTracker.logEventDetailed("promotion_click", label, null, null, title, link, null, null, id, null, null, 0, null);
    }

    @Override
    public String toString() {
        return "PromotionInfo(id=" + id + ", title=" + title + ", link=" + link + ", enabled=" + enabled + ")";
    }
}
