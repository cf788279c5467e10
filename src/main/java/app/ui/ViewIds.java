package app.ui;

import com.mmxjandroid.txcameracts.R;

/** View ids in the privacy dialog's layout. */
public final class ViewIds {
    public static final int btn_agree = R.id.btn_agree;
    public static final int btn_disagree = R.id.btn_disagree;
    public static final int content = R.id.content;
    public static final int titleView = R.id.titleView;
    public static final int titleView2 = R.id.titleView2;

    // lite shell
    public static final int about_us_layout = R.id.about_us_layout;
    public static final int app_icon = R.id.app_icon;
    public static final int app_name = R.id.app_name;
    public static final int app_version = R.id.app_version;
    public static final int back = R.id.back;
    public static final int copyright = R.id.copyright;
    public static final int feed_back_layout = R.id.feed_back_layout;
    public static final int has_work_layout = R.id.has_work_layout;
    public static final int iv1 = R.id.iv1;
    public static final int iv2 = R.id.iv2;
    public static final int iv3 = R.id.iv3;
    public static final int iv4 = R.id.iv4;
    public static final int iv5 = R.id.iv5;
    public static final int iv_adjust = R.id.iv_adjust;
    public static final int iv_filter = R.id.iv_filter;
    public static final int iv_special = R.id.iv_special;
    public static final int iv_sticker = R.id.iv_sticker;
    public static final int iv_take_photo = R.id.iv_take_photo;
    public static final int ll_rv = R.id.ll_rv;
    public static final int no_work_layout = R.id.no_work_layout;
    public static final int private_layout = R.id.private_layout;
    public static final int service_layout = R.id.service_layout;
    public static final int setting = R.id.setting;
    public static final int take_photo = R.id.take_photo;
    public static final int third_layout = R.id.third_layout;
    public static final int title = R.id.title;
    public static final int title_layout = R.id.title_layout;
    public static final int toolbar = R.id.toolbar;
    public static final int tv1 = R.id.tv1;
    public static final int tv2 = R.id.tv2;
    public static final int tv3 = R.id.tv3;
    public static final int tv4 = R.id.tv4;
    public static final int tv5 = R.id.tv5;
    public static final int view6 = R.id.view6;
    public static final int work = R.id.work;
    public static final int works = R.id.works;

    private ViewIds() {
    }
}
