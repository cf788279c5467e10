package app.ads.camera.module.puzzle;

/** One photo of the gallery as the collage picker shows it: where it is, and whether it is picked. */
public class CollagePhotoItem {
    public long id;
    /** The photo's content address (as Glide and the collage editor load it). */
    public String path;
    public long dateAdded;
    public boolean selected;
    /** The tab (album) the photo was picked in. */
    public int position;

    public CollagePhotoItem(long id, String path, long dateAdded) {
        this.id = id;
        this.path = path;
        this.dateAdded = dateAdded;
    }

    public String getPath() {
        return path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
