package app.ads.camera.module.template.data.model.item;

/** A cutout template card of the home feed: its name, preview image, category, rank and tag. */
public final class TemplateItem {
    private final String name;
    private final String img;
    private final String category;
    private final int rank;
    private final String tag;

    public TemplateItem(String name, String img, String category, int rank, String tag) {
        this.name = name;
        this.img = img;
        this.category = category;
        this.rank = rank;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCategory() {
        return category;
    }

    public int getRank() {
        return rank;
    }

    public String getTag() {
        return tag;
    }
}
