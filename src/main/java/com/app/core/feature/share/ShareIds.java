package com.app.core.feature.share;

import com.mmxjandroid.txcameracts.R;

/** The id resources of the share-app picker ({@code app.widget.PickShareActivity}). */
public final class ShareIds {
    public static final int act_pick_share_background = R.id.act_pick_share_background;
    public static final int appIcon = R.id.appIcon;
    public static final int appName = R.id.appName;
    public static final int gridLayout = R.id.gridLayout;
    public static final int item_root = R.id.item_root;
    public static final int shareContent = R.id.shareContent;

    private ShareIds() {
    }
}
