package app.data.core.home.feed.bean;

import android.content.Context;
import android.text.TextUtils;

import app.deeplink2.DeepLinkNavigation;

/** One of the home's two picture cards: its title, pictures, member flag and the link it opens. */
public final class DoubleCardBean {
    public String title;
    public String coverUrl;
    public String imageUrl;
    public String link;
    public boolean vip;

    public final String getTitle() {
        return this.title;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean isVip() {
        return this.vip;
    }

    public final boolean hasLink() {
        return !TextUtils.isEmpty(this.link);
    }

    /** Opens the card's link from {@code context}; {@code source} travels with it. */
    public final void display(Context context, String source) {
        if (hasLink()) {
            DeepLinkNavigation.INSTANCE.handle(this.link, context, source);
        }
    }
}
