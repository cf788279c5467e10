package app.shadow.ui.adapter;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.api.VipManager;
import app.cache.util.AppFacade;

/** The watermark's settings: whether it is taken off the picture. */
public final class ScreenLayout {
    public static final ScreenLayout instance = new ScreenLayout();
    /** The same settings, as the watermark rows name them. */
    public static final ScreenLayout Companion = instance;

    /**
     * The font a watermark's name is drawn in, as an index of R.array.e: nothing in the tree
     * chooses another font for a watermark, so each takes the first, the default one.
     */
    public final int getFontId(String watermarkId) {
        return 0;
    }

    /** The name of the font chosen for a watermark: none is chosen, so the rows show the default name. */
    public final String getFontName(String watermarkId) {
        return "";
    }

    public final String getDefaultFontName() {
        return AppFacade.getContext().getString(R.string.default_font);
    }

    /** The watermark is taken off for users with VIP rights. */
    public static final Mode mode = new Mode();

    public static final class Mode {
        public boolean enabled() {
            return VipManager.INSTANCE.hasVipAccess();
        }
    }
}
