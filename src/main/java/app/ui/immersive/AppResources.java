package app.ui.immersive;

import com.mmxjandroid.txcameracts.R;

/**
 * Resource ids the image views of the immersive screens use.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final class DrawableIds {
        public static final int image_background = R.drawable.image_background;

        private DrawableIds() {
        }
    }
}
