package app.camera.fragment;

/**
 * A page that may take the back press before its host activity does.
 */
public interface BackHandler {
    /** True when the page consumed the back press. */
    boolean handleBackPressed();
}
