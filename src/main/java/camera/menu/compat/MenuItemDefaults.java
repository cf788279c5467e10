package camera.menu.compat;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemDefaults {
    /**
     * Forwards to the item's setTooltipText_2 and returns its result so calls can be chained.
     */
    public static MenuItem setTooltipText(SupportMenuItem this_, CharSequence tooltipText) {
        return this_.setTooltipText_2(tooltipText);
    }

    public static MenuItem setContentDescription(SupportMenuItem this_, CharSequence contentDescription) {
        // Forwards to setContentDescription_2 and returns its result for chaining.
        return this_.setContentDescription_2(contentDescription);
    }
}
