package ad.flow.nativead;

import com.mmxjandroid.txcameracts.R;

/**
 * View ids of the ad card layouts.
 */
public final class IdResources {
    public static final int action_cancel = R.id.action_cancel;
    public static final int success_frame = R.id.success_frame;
    public static final int success_tick = R.id.success_tick;
    public static final int progressWheel = R.id.progressWheel;
    public static final int mask_left = R.id.mask_left;
    public static final int mask_right = R.id.mask_right;
    public static final int tv_title = R.id.tv_title;
    public static final int card_title = R.id.card_title;
    public static final int ad_loading_view = R.id.ad_loading_view;
    public static final int card_content = R.id.card_content;
    public static final int card_footer_btn = R.id.card_footer_btn;
    public static final int rl_ad_icon = R.id.rl_ad_icon;
    public static final int pop_ad_root = R.id.pop_ad_root;
    public static final int banner_ad_container = R.id.banner_ad_container;
    public static final int ll_placeholder_default = R.id.ll_placeholder_default;
    public static final int ll_container = R.id.ll_container;
    public static final int frame_container = R.id.frame_container;
    public static final int iv_delete = R.id.iv_delete;
    public static final int ad_choice_container = R.id.ad_choice_container;
    public static final int top_layout = R.id.top_layout;
    public static final int constraintLayout_true = R.id.constraintLayout_true;
    public static final int constraintLayout_placeholder = R.id.constraintLayout_placeholder;
    public static final int card_content_bg = R.id.card_content_bg;
    public static final int ad_choice = R.id.ad_choice;
    public static final int rl_container = R.id.rl_container;
    public static final int rl_place_holder = R.id.rl_place_holder;
    public static final int lottie_layout = R.id.lottie_layout;
    public static final int tv_process = R.id.tv_process;
    public static final int loading_text = R.id.loading_text;
    public static final int tv_maybe_see_ad = R.id.tv_maybe_see_ad;
    public static final int ad_loading_tips = R.id.ad_loading_tips;
    public static final int lottie_view = R.id.lottie_view;

    private IdResources() {
    }
}
