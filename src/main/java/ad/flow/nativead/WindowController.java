package ad.flow.nativead;

import android.app.Activity;

/**
 * How the offline ad windows behave on a page; every answer has a default, so a style overrides
 * only what it changes.
 */
public interface WindowController {

    /** Whether an offline ad window may open over {@code activity}. */
    default boolean canShowOn(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Whether tapping outside the window closes it. */
    default boolean isCancelOnTouchOutside() {
        return true;
    }

    /** The dimming behind the window, 0 (none) to 1 (black). */
    default float getDimAmount() {
        return 0.6f;
    }
}
