package ads.common.core.style;

import android.content.res.Resources;

/** A media size of an ad; {@link #screen} is the device screen's. */
public final class AdMediaSpec {
    public static final AdMediaSpec screen = new AdMediaSpec();

    private AdMediaSpec() {
    }

    public int getHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
