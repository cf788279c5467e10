package app.image.drawable;

/** A popup a page shows over its picture; the page closes it on back. */
public interface ImageEditorCallback {
    boolean isShowing();

    void dismiss();
}
