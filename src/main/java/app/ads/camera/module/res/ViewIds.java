package app.ads.camera.module.res;

import com.mmxjandroid.txcameracts.R;

/** View ids of the filter strip. */
public final class ViewIds {
    public static final int filterList = R.id.filterList;
    public static final int tab_layout = R.id.tab_layout;
    public static final int groups = R.id.groups;
}
