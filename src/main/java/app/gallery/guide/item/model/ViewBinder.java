package app.gallery.guide.item.model;

import android.view.View;

/**
 * The three queries report state only; bind does the attaching work.
 */
public interface ViewBinder {
    // Each generation implements its own four: the other's are empty defaults.
    default void bind(View view) {
    }

    default boolean isAttached() {
        return false;
    }

    default boolean isBound() {
        return false;
    }

    default boolean isVisible() {
        return false;
    }

    /** Another generation: a guide shown over a container, if it may be shown, and closed again. */
    default boolean canShow() {
        return false;
    }

    default boolean dismiss() {
        return false;
    }

    default boolean isShowing() {
        return false;
    }

    default void show(View container) {
    }

    /** The album media presenter's: the guide's sample cell is ready to be put first. */
    default boolean isLoaded() {
        return false;
    }

    /** The gallery album page's generation: whether the guide may be bound now. */
    default boolean isValid() {
        return false;
    }
}
