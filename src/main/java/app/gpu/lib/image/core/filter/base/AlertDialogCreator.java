package app.gpu.lib.image.core.filter.base;

/** A filter a captured picture goes through while it is cropped; released once the picture is made. */
public interface AlertDialogCreator {
    /** Releases what the filter holds. */
    void dismiss();
}
