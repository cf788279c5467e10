package app.photo.core.studio.effects.data.items.entry;

/** An effect of the studio's effect list: its id path and its picture file. */
public class StudioEffectEntry {
    public String path;
    public String imagePath;

    public StudioEffectEntry(String path, String imagePath) {
        this.path = path;
        this.imagePath = imagePath;
    }

    public String getPath() {
        return path;
    }

    public String getImagePath() {
        return imagePath;
    }
}
