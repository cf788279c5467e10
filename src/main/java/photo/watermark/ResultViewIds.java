package photo.watermark;

import com.mmxjandroid.txcameracts.R;

/** View ids of the result page's views and tap rows. */
public final class ResultViewIds {
    public static final int iv_icon = R.id.iv_icon;
    public static final int tv_title = R.id.tv_title;
    public static final int cl_root = R.id.cl_root;
    public static final int tvFreeView = R.id.tvFreeView;
    public static final int iv_transfer_pic = R.id.iv_transfer_pic;
    public static final int cl_header = R.id.cl_header;
    public static final int tv_desc = R.id.tv_desc;

    public static final int iv_pic = R.id.iv_pic;
    public static final int rl_result_container = R.id.rl_result_container;
    public static final int rl_half_screen_retry_container = R.id.rl_half_screen_retry_container;
    public static final int cl_half_loading_container = R.id.cl_half_loading_container;
    public static final int half_screen_loading = R.id.half_screen_loading;
    public static final int cl_reward_container = R.id.cl_reward_container;
    public static final int ll_vip_unlock = R.id.ll_vip_unlock;
    public static final int iv_result = R.id.iv_result;
    public static final int iv_origin = R.id.iv_origin;
    public static final int tv_result_desc = R.id.tv_result_desc;
    public static final int iv_vip_tips = R.id.iv_vip_tips;
    public static final int iv_water_mark = R.id.iv_water_mark;
    public static final int tv_half_retry = R.id.tv_half_retry;
    public static final int ll_watch_video = R.id.ll_watch_video;
    public static final int tv_ten_times_reward = R.id.tv_ten_times_reward;
    public static final int fl_origin_container = R.id.fl_origin_container;
    public static final int v_full_screen_top_space = R.id.v_full_screen_top_space;
    public static final int fl_ad_container = R.id.fl_ad_container;
    public static final int iv_select = R.id.iv_select;
    public static final int tv_name = R.id.tv_name;
    public static final int ll_unlock = R.id.ll_unlock;
    public static final int fl_icon_container = R.id.fl_icon_container;
    public static final int save_button = R.id.save_button;
    public static final int rv_tap_position = R.id.rv_tap_position;

    private ResultViewIds() {
    }
}
