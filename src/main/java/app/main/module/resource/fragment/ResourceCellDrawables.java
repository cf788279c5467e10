package app.main.module.resource.fragment;

import com.mmxjandroid.txcameracts.R;

/** Pictures of the resource tabs' cells. */
public final class ResourceCellDrawables {
    public static final int common_dark_repeat = R.drawable.common_dark_repeat;
    public static final int icon_vip = R.drawable.icon_vip;
    public static final int icon_try = R.drawable.icon_try;

    private ResourceCellDrawables() {
    }
}
