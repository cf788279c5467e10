package app.photo.core.ui.cutout.helper;

/** The id of the background or template the editor currently shows. */
public class CurrentBackgroundHolder {
    public int currentId;

    public int getCurrentId() {
        return currentId;
    }
}
