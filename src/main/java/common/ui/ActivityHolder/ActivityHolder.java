package common.ui.ActivityHolder;

import app.cache.util.AppFacade;

/**
 * Names the app's own files after the app.
 */
public final class ActivityHolder {
    private ActivityHolder() {
    }

    public static final class ImageResources {
        private ImageResources() {
        }

        /** The app's label, as the folder name of its photos and videos. */
        public static String getName() {
            android.content.Context context = AppFacade.getContext();
            CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
            return label == null ? "Camera" : label.toString();
        }
    }
}
