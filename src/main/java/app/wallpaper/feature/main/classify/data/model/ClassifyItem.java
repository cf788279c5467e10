package app.wallpaper.feature.main.classify.data.model;

/** A wallpaper category: its name and its picture. */
public class ClassifyItem {
    public final String name;
    public final String imageUrl;

    public ClassifyItem(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
