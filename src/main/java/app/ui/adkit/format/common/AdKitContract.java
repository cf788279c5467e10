package app.ui.adkit.format.common;

/** Units of the ad kit's pages. */
public class AdKitContract {
    /** A page (screen) of the kit. */
    public interface Screen {
    }
}
