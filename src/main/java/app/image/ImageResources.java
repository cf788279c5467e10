package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.cache.util.AppFacade;

/**
 * Images of the app itself.
 */
public final class ImageResources {
    private ImageResources() {
    }

    /** The app's launcher icon. */
    public static Drawable getIcon() {
        Context context = AppFacade.getContext();
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }
}
