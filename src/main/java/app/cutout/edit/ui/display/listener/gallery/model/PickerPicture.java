package app.cutout.edit.ui.display.listener.gallery.model;

/** A picture of the picker (from the album or the stickers): its path. */
public class PickerPicture {
    public final String path;

    public PickerPicture(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
