package app.ads.module.sdk.core.feed;

/** An ad placed as a row of a feed: its id (null when the ad has none), its title and picture. */
public final class AdItem {
    public final Integer id;
    public final String title;
    public final String image;

    public AdItem(Integer id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public final Integer getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "AdItem(id=" + id + ", title=" + title + ", image=" + image + ")";
    }
}
