package app.gallery.guide.item.app;

import android.app.Activity;

/**
 * The page that hosts an album screen.
 */
public interface ImmersiveHost {
    Activity getHostActivity();
}
