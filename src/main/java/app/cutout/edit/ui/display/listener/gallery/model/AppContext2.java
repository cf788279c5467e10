package app.cutout.edit.ui.display.listener.gallery.model;

/** A picture of the picker (from the album or the stickers): its path. */
public class AppContext2 {
    public final String path;

    public AppContext2(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
