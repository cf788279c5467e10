package app.ads.camera.module.common;

/** Contracts of the cutout edit page. */
public final class CutoutEditContract {
    private CutoutEditContract() {
    }

    /** The cutout editor page. */
    public interface Screen {
    }

    /** A page whose background can be edited (coloured, erased, replaced). */
    public interface AppContext2 {
        boolean isEditableBackground();
    }
}
