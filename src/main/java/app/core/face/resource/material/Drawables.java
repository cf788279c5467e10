package app.core.face.resource.material;

import com.mmxjandroid.txcameracts.R;

/** The face store lists' pictures. */
public final class Drawables {
    public static final int common_dark_repeat = R.drawable.common_dark_repeat;
    public static final int icon_vip = R.drawable.icon_vip;
    public static final int icon_try = R.drawable.icon_try;

    private Drawables() {
    }
}
