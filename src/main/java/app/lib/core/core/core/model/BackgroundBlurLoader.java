package app.lib.core.core.core.model;

import android.content.Context;

/** The background blur list's loader: the "none" entry and the filter of each entry. */
public final class BackgroundBlurLoader {
    public static final Loader loader = new Loader();

    private BackgroundBlurLoader() {
    }

    public static final class Loader {
        private final BlurRadiusItem none = new BlurRadiusItem(0);

        public BlurRadiusItem getNone() {
            return none;
        }

        /** The entry's blur filter at its own radius; null for the "none" entry. */
        public BackgroundBlurFilter load(Context context, BlurRadiusItem sticker) {
            if (sticker == null || sticker == none) {
                return null;
            }
            return new BackgroundBlurFilter(sticker.radius);
        }
    }
}
