package app.data.content.wallpaper.core;

import com.mmxjandroid.txcameracts.R;

/** Resources of the wallpaper download dialog: its progress animation. */
public final class AdSelectionListener {
    public static final Companion Companion = new Companion();

    private static final AdSelectionListener INSTANCE = new AdSelectionListener();

    public final int getAnimationRes() {
        return R.raw.lottie_saving;
    }

    public static final class Companion {
        public final AdSelectionListener getInstance() {
            return INSTANCE;
        }
    }
}
