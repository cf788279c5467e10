package app.camera.module.photo.ui;

/**
 * A tricks page that may take the back press before its host does.
 */
public interface TricksBackPressHandler {
    /** True when the page consumed the back press. */
    boolean onBackPressed();
}
