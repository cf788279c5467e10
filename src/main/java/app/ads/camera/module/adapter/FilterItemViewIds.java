package app.ads.camera.module.adapter;

import com.mmxjandroid.txcameracts.R;

/** Views of a filter row. */
public final class FilterItemViewIds {
    public static final int iv_icon_view = R.id.iv_icon_view;
    public static final int iv_icon_select_view = R.id.iv_icon_select_view;
    public static final int tv_name_view = R.id.tv_name_view;
    public static final int iv_need_buy_tip = R.id.iv_need_buy_tip;
    public static final int obscuration_view = R.id.obscuration_view;
    public static final int sb_download_progress = R.id.sb_download_progress;
    public static final int ll_unlock = R.id.ll_unlock;
    public static final int iv_origin_view = R.id.iv_origin_view;

    private FilterItemViewIds() {
    }
}
