package camera.menu.compat;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemDefaults {
    /**
     * Forwards to the item's setTooltipText and returns its result so calls can be chained.
     */
    public static MenuItem setTooltipText(SupportMenuItem this_, CharSequence tooltipText) {
        return this_.setTooltipText(tooltipText);
    }

    public static MenuItem setContentDescription(SupportMenuItem this_, CharSequence contentDescription) {
        // Forwards to setContentDescription and returns its result for chaining.
        return this_.setContentDescription(contentDescription);
    }
}
