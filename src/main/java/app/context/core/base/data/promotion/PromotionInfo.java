package app.context.core.base.data.promotion;

/**
 * A promotion entry placed between the items of the home feed: what it shows and where a tap
 * leads (an in-app deep link or a web page).
 */
public final class PromotionInfo {
    public final String id;
    public final String title;
    public final String imageUrl;
    public final String link;
    public final boolean enabled;

    public PromotionInfo(String id, String title, String imageUrl, String link, boolean enabled) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.link = link;
        this.enabled = enabled;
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

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "PromotionInfo(id=" + id + ", title=" + title + ", link=" + link + ", enabled=" + enabled + ")";
    }
}
