package app.core.module.camera.photo;

import com.mmxjandroid.txcameracts.R;

/** View ids of the tricks list page. */
public final class ViewIds {
    public static final int roundContainer = R.id.roundContainer;
    public static final int viewContent = R.id.viewContent;
    public static final int tvTransformation = R.id.tvTransformation;
    public static final int tvTips = R.id.tvTips;
    public static final int tv_tips_cover = R.id.tv_tips_cover;
    public static final int ivBifacialView = R.id.ivBifacialView;
    public static final int rvComicType = R.id.rvComicType;
    public static final int iv_preview_back = R.id.iv_preview_back;
    public static final int fl_loading_container = R.id.fl_loading_container;
    public static final int statusBar = R.id.statusBar;
    public static final int full_screen_loading = R.id.full_screen_loading;
    public static final int tvTitle = R.id.tvTitle;

    private ViewIds() {
    }
}
