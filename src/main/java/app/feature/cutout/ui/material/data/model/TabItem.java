package app.feature.cutout.ui.material.data.model;

/** A category tab of the sticker panel: its id and title. */
public class TabItem {
    public final int id;
    public final String title;

    public TabItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
