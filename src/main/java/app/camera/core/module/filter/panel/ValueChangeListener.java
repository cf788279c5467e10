package app.camera.core.module.filter.panel;

/**
 * Hears the strength slider of a filter, values 0 to 100. The bar's first-commit listener type is
 * ProgressHandler, so a ValueChangeListener is one (and a null listener names this one).
 */
public interface ValueChangeListener extends app.animation.ProgressHandler {

    /** The value while the slider moves. */
    void onProgress(int value);

    /** The user starts moving the slider. */
    void onStart();

    /** The value set: when the user lets go, or when a filter with its own value is selected. */
    void onValueChanged(int value);
}
