package app.main.module.resource.fragment;

import com.mmxjandroid.txcameracts.R;

/** View ids of the resource tabs' cells. */
public final class ResourceCellViewIds {
    public static final int img_item_icon = R.id.img_item_icon;
    public static final int img_download_flag = R.id.img_download_flag;
    public static final int support_skbar_progress = R.id.support_skbar_progress;
    public static final int img_select = R.id.img_select;
    public static final int obscuration_view = R.id.obscuration_view;
    public static final int iv_need_buy_tip = R.id.iv_need_buy_tip;
    public static final int pb_download_progress = R.id.pb_download_progress;
    public static final int tv_topic_title = R.id.tv_topic_title;

    private ResourceCellViewIds() {
    }
}
