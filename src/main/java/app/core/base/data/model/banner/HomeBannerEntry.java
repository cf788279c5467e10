package app.core.base.data.model.banner;

/**
 * One home banner entry as HomeBannerItemView shows it: the banner picture, an optional small
 * icon and a line of text.
 */
public class HomeBannerEntry {
    public final String imageUrl;
    public final String iconUrl;
    public final String description;

    public HomeBannerEntry(String imageUrl, String iconUrl, String description) {
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.description = description;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getDescription() {
        return description;
    }
}
