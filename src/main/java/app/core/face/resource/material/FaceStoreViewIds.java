package app.core.face.resource.material;

import com.mmxjandroid.txcameracts.R;

/** The face store lists' view ids. */
public final class FaceStoreViewIds {
    public static final int img_item_icon = R.id.img_item_icon;
    public static final int img_download_flag = R.id.img_download_flag;
    public static final int support_skbar_progress = R.id.support_skbar_progress;
    public static final int img_select = R.id.img_select;
    public static final int obscuration_view = R.id.obscuration_view;
    public static final int iv_need_buy_tip = R.id.iv_need_buy_tip;
    public static final int ll_unlock = R.id.ll_unlock;
    public static final int rl_container = R.id.rl_container;

    private FaceStoreViewIds() {
    }
}
