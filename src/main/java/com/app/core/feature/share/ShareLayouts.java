package com.app.core.feature.share;

import com.mmxjandroid.txcameracts.R;

/** The layout resources of the share-app picker ({@code app.widget.PickShareActivity}). */
public final class ShareLayouts {
    public static final int activity_pick_share_app = R.layout.activity_pick_share_app;
    public static final int share_apps_grid_item = R.layout.share_apps_grid_item;

    private ShareLayouts() {
    }
}
