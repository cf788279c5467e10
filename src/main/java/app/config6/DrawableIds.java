/*
 * Holds one int constant per name in a final class with no instance state, so callers read them
 * statically, as DrawableIds.icon_lock. Declarations run in ASCII name order, and their values
 * rise strictly with them from 2131230729 to 2131233219, so no two constants share a value. Runs
 * of consecutive values are broken by gaps. Every field is a static final int with a literal
 * initializer, so each is a compile-time constant that Java copies into the class files that read
 * it.
 */
package app.config6;

/**
 * Every member is static, so objects made with the implicit public constructor carry nothing. A
 * constant changed here reaches other classes only after they are recompiled, because the old
 * literal stays inlined in them. Since all values differ, any set of these constants can serve
 * together as case labels in one switch.
 */
public final class DrawableIds {

    /**
     * This is the lowest value in the table. The next constant is 4 higher, at 2131230733, so
     * stepping from one constant to the next by adding 1 would not land on a declared value here.
     */
    public static final int a_logo_dialog_rotate_icon = 2131230729;

    public static final int a_logo_watermark = 2131230733;

    /**
     * Starts an unbroken run: this constant and the following 78, through abc_vector_test, take
     * every value from 2131230734 to 2131230812, one apart, 79 values in all.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230734;

    public static final int abc_action_bar_item_background_material = 2131230735;

    public static final int abc_btn_borderless_material = 2131230736;

    public static final int abc_btn_check_material = 2131230737;

    public static final int abc_btn_check_material_anim = 2131230738;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230739;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230740;

    public static final int abc_btn_colored_material = 2131230741;

    public static final int abc_btn_default_mtrl_shape = 2131230742;

    public static final int abc_btn_radio_material = 2131230743;

    public static final int abc_btn_radio_material_anim = 2131230744;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230745;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230746;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230747;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230748;

    public static final int abc_cab_background_internal_bg = 2131230749;

    public static final int abc_cab_background_top_material = 2131230750;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230751;

    public static final int abc_control_background_material = 2131230752;

    public static final int abc_dialog_material_background = 2131230753;

    public static final int abc_edit_text_material = 2131230754;

    public static final int abc_ic_ab_back_material = 2131230755;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230756;

    public static final int abc_ic_clear_material = 2131230757;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230758;

    public static final int abc_ic_go_search_api_material = 2131230759;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230760;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230761;

    public static final int abc_ic_menu_overflow_material = 2131230762;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230763;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230764;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230765;

    public static final int abc_ic_search_api_material = 2131230766;

    public static final int abc_ic_voice_search_api_material = 2131230767;

    public static final int abc_item_background_holo_dark = 2131230768;

    public static final int abc_item_background_holo_light = 2131230769;

    public static final int abc_list_divider_material = 2131230770;

    public static final int abc_list_divider_mtrl_alpha = 2131230771;

    public static final int abc_list_focused_holo = 2131230772;

    public static final int abc_list_longpressed_holo = 2131230773;

    public static final int abc_list_pressed_holo_dark = 2131230774;

    public static final int abc_list_pressed_holo_light = 2131230775;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230776;

    public static final int abc_list_selector_background_transition_holo_light = 2131230777;

    public static final int abc_list_selector_disabled_holo_dark = 2131230778;

    public static final int abc_list_selector_disabled_holo_light = 2131230779;

    public static final int abc_list_selector_holo_dark = 2131230780;

    public static final int abc_list_selector_holo_light = 2131230781;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;

    public static final int abc_popup_background_mtrl_mult = 2131230783;

    public static final int abc_ratingbar_indicator_material = 2131230784;

    public static final int abc_ratingbar_material = 2131230785;

    public static final int abc_ratingbar_small_material = 2131230786;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230791;

    public static final int abc_seekbar_thumb_material = 2131230792;

    public static final int abc_seekbar_tick_mark_material = 2131230793;

    public static final int abc_seekbar_track_material = 2131230794;

    public static final int abc_spinner_mtrl_am_alpha = 2131230795;

    public static final int abc_spinner_textfield_background_material = 2131230796;

    public static final int abc_star_black_48dp = 2131230797;

    public static final int abc_star_half_black_48dp = 2131230798;

    public static final int abc_switch_thumb_material = 2131230799;

    public static final int abc_switch_track_mtrl_alpha = 2131230800;

    public static final int abc_tab_indicator_material = 2131230801;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230802;

    public static final int abc_text_cursor_material = 2131230803;

    public static final int abc_text_select_handle_left_mtrl = 2131230804;

    public static final int abc_text_select_handle_middle_mtrl = 2131230805;

    public static final int abc_text_select_handle_right_mtrl = 2131230806;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

    public static final int abc_textfield_default_mtrl_alpha = 2131230808;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

    public static final int abc_textfield_search_material = 2131230811;

    public static final int abc_vector_test = 2131230812;

    /**
     * After abc_vector_test at 2131230812 the values jump by 18. avd_hide_password and
     * avd_show_password then sit side by side at 2131230830 and 2131230831.
     */
    public static final int avd_hide_password = 2131230830;

    public static final int avd_show_password = 2131230831;

    /**
     * 2131230905 is 74 above the previous constant. The two bg_tab_classify entries that follow
     * are adjacent, at 2131230929 and 2131230930.
     */
    public static final int bg_my_center_retry = 2131230905;

    public static final int bg_tab_classify_selected = 2131230929;

    public static final int bg_tab_classify_unselected = 2131230930;

    /**
     * Begins a run of ten consecutive values, 2131230951 to 2131230960, shared by the
     * btn_checkbox, btn_fafafa and btn_radio names. Each checked or unchecked state sits next to
     * its animation.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230951;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230952;

    public static final int btn_checkbox_unchecked_mtrl = 2131230953;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230954;

    public static final int btn_fafafa_r10_bg = 2131230955;

    public static final int btn_fafafa_r10_bg_n = 2131230956;

    public static final int btn_radio_off_mtrl = 2131230957;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230958;

    public static final int btn_radio_on_mtrl = 2131230959;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230960;

    /**
     * button_outline is 2131230968 and button_white_background is 2131230970. No constant takes
     * 2131230969, so the four button_ values are not one unbroken run.
     */
    public static final int button_outline = 2131230968;

    public static final int button_white_background = 2131230970;

    public static final int button_white_pressed = 2131230971;

    public static final int button_yellow = 2131230972;

    /**
     * The common_ group opens 389 above button_yellow, going from 2131230972 to 2131231361. That
     * is the widest jump in the table. Its own values have small gaps, such as 2131231362 to
     * 2131231365.
     */
    public static final int common_capsule_shape_66ffffff = 2131231361;

    public static final int common_capsule_shape_gradient = 2131231362;

    public static final int common_capsule_shape_grey = 2131231365;

    public static final int common_capsule_shape_vip = 2131231366;

    public static final int common_capsule_shape_white = 2131231367;

    public static final int common_gradient_square = 2131231371;

    public static final int common_icon_back_black = 2131231373;

    public static final int common_icon_back_white = 2131231374;

    public static final int common_icon_loading = 2131231384;

    public static final int common_icon_more = 2131231385;

    public static final int common_shape_setting_switch = 2131231400;

    public static final int common_white_rect_bottom_corner_placeholder_8dp = 2131231402;

    public static final int common_white_rect_placeholder_8dp = 2131231403;

    public static final int common_white_rect_top_corner_placeholder_8dp = 2131231404;

    /**
     * Six consecutive values, 2131231441 to 2131231446, cover the design_ names.
     */
    public static final int design_bottom_navigation_item_background = 2131231441;

    public static final int design_fab_background = 2131231442;

    public static final int design_ic_visibility = 2131231443;

    public static final int design_ic_visibility_off = 2131231444;

    public static final int design_password_eye = 2131231445;

    public static final int design_snackbar_background = 2131231446;

    /**
     * dialog and dialog_tip_close are 5 apart, at 2131231449 and 2131231454, even though their
     * names are neighbours in the ordering.
     */
    public static final int dialog = 2131231449;

    public static final int dialog_tip_close = 2131231454;

    /**
     * float_view_bubble, at 2131231615, lies 161 above dialog_tip_close.
     */
    public static final int float_view_bubble = 2131231615;

    public static final int gesture_hand_bg_yellow_down_up = 2131231667;

    public static final int gesture_hand_bg_yellow_left_right = 2131231668;

    public static final int ic_clock_black_24dp = 2131231753;

    public static final int ic_keyboard_black_24dp = 2131231798;

    /**
     * Four consecutive values, 2131231804 to 2131231807, go to the ic_mtrl_ names. ic_ names sort
     * before icon_ names because the underscore precedes the letter o in ASCII.
     */
    public static final int ic_mtrl_checked_circle = 2131231804;

    public static final int ic_mtrl_chip_checked_black = 2131231805;

    public static final int ic_mtrl_chip_checked_circle = 2131231806;

    public static final int ic_mtrl_chip_close_circle = 2131231807;

    public static final int icon_cert_not_vip = 2131231899;

    public static final int icon_common_no_data = 2131231919;

    /**
     * The three icon_g_ names hold the consecutive values 2131231966, 2131231967 and 2131231968.
     */
    public static final int icon_g_empty = 2131231966;

    public static final int icon_g_error = 2131231967;

    public static final int icon_g_no_net = 2131231968;

    public static final int icon_hand_white = 2131231980;

    public static final int icon_lock = 2131231996;

    public static final int icon_pay_advance_unlocked = 2131232046;

    public static final int icon_publish_privacy_close = 2131232064;

    public static final int icon_try = 2131232127;

    public static final int icon_vip = 2131232133;

    public static final int image_background = 2131232197;

    /**
     * ksw_md_thumb and lach_tav are adjacent, at 2131232421 and 2131232422. That is 224 above
     * image_background.
     */
    public static final int ksw_md_thumb = 2131232421;

    public static final int lach_tav = 2131232422;

    public static final int loading_white = 2131232430;

    public static final int main_icon_home = 2131232438;

    /**
     * Ten consecutive values, 2131232443 to 2131232452, go to the material_ names.
     */
    public static final int material_cursor_drawable = 2131232443;

    public static final int material_ic_calendar_black_24dp = 2131232444;

    public static final int material_ic_clear_black_24dp = 2131232445;

    public static final int material_ic_edit_black_24dp = 2131232446;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232447;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232448;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232449;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232450;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131232451;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131232452;

    /**
     * Nine consecutive values, 2131232459 to 2131232467, go to the mtrl_ names. material_ sorts
     * before mtrl_ because a precedes t.
     */
    public static final int mtrl_dialog_background = 2131232459;

    public static final int mtrl_dropdown_arrow = 2131232460;

    public static final int mtrl_ic_arrow_drop_down = 2131232461;

    public static final int mtrl_ic_arrow_drop_up = 2131232462;

    public static final int mtrl_ic_cancel = 2131232463;

    public static final int mtrl_ic_error = 2131232464;

    public static final int mtrl_popupmenu_background = 2131232465;

    public static final int mtrl_popupmenu_background_dark = 2131232466;

    public static final int mtrl_tabs_default_indicator = 2131232467;

    public static final int navigation_empty_icon = 2131232474;

    /**
     * The notification_ values are not contiguous: 2131232646, then 2131232648 to 2131232653, then
     * 2131232655, then 2131232659 onward.
     */
    public static final int notification_action_background = 2131232646;

    public static final int notification_bg = 2131232648;

    public static final int notification_bg_low = 2131232649;

    public static final int notification_bg_low_normal = 2131232650;

    public static final int notification_bg_low_pressed = 2131232651;

    public static final int notification_bg_normal = 2131232652;

    public static final int notification_bg_normal_pressed = 2131232653;

    public static final int notification_icon_background = 2131232655;

    public static final int notification_template_icon_bg = 2131232659;

    public static final int notification_template_icon_low_bg = 2131232660;

    public static final int notification_tile_bg = 2131232661;

    /**
     * notify_panel_notification_icon_bg, at 2131232662, is directly followed by the nox_ names
     * from 2131232663. So 2131232659 through 2131232670 form one unbroken run of twelve.
     */
    public static final int notify_panel_notification_icon_bg = 2131232662;

    public static final int nox_az_toast = 2131232663;

    public static final int nox_dialog_bg = 2131232664;

    public static final int nox_guide_banner = 2131232665;

    public static final int nox_notification_bg = 2131232666;

    public static final int nox_progress_background = 2131232667;

    public static final int nox_progress_progress = 2131232668;

    public static final int nox_progressbar_style = 2131232669;

    public static final int nox_small_icon = 2131232670;

    /**
     * The rectangle_ values are spread from 2131232868 to 2131232933, with gaps of 2 to 24 between
     * neighbours.
     */
    public static final int rectangle_00e989_28dp = 2131232868;

    public static final int rectangle_c2c4cd_8dp = 2131232886;

    public static final int rectangle_ff27cd_gradient_24dp = 2131232910;

    public static final int rectangle_ff27cd_gradient_28dp = 2131232912;

    public static final int rectangle_ffffff_16dp = 2131232931;

    public static final int rectangle_ffffff_transparent_1000dp = 2131232933;

    /**
     * Four consecutive ripple_ values, 2131232948 to 2131232951.
     */
    public static final int ripple_common_capsule_shape = 2131232948;

    public static final int ripple_common_rect_bottom_corner_placeholder_8dp = 2131232949;

    public static final int ripple_common_rect_placeholder_8dp = 2131232950;

    public static final int ripple_common_rect_top_corner_placeholder_8dp = 2131232951;

    /**
     * rotate_loading and rotate_loading2 are adjacent, at 2131232955 and 2131232956. The shorter
     * name sorts first because it is a prefix of the longer.
     */
    public static final int rotate_loading = 2131232955;

    public static final int rotate_loading2 = 2131232956;

    public static final int selector_sl_preference_bg = 2131232975;

    public static final int selector_sl_spinner_listselector = 2131232976;

    public static final int shadow_up = 2131232984;

    /**
     * sl_icon_arrow through sl_switch_thumb take 2131233043 to 2131233047 in a row.
     * sl_tips_bg_whole follows at 2131233049.
     */
    public static final int sl_icon_arrow = 2131233043;

    public static final int sl_preference_triangle = 2131233044;

    public static final int sl_red_point = 2131233045;

    public static final int sl_switch_bg = 2131233046;

    public static final int sl_switch_thumb = 2131233047;

    public static final int sl_tips_bg_whole = 2131233049;

    /**
     * The three square_direction_ values are consecutive, 2131233059 to 2131233061.
     */
    public static final int square_direction_down_bubble_bg = 2131233059;

    public static final int square_direction_left_down_bubble_bg = 2131233060;

    public static final int square_direction_up_bubble_bg = 2131233061;

    public static final int square_version_update = 2131233076;

    public static final int store_btn_bg = 2131233086;

    public static final int tag_bg_circle = 2131233107;

    public static final int tag_item_bg = 2131233111;

    public static final int test_custom_background = 2131233130;

    public static final int tooltip_frame_dark = 2131233142;

    public static final int tooltip_frame_light = 2131233143;

    /**
     * This is the highest value, 76 above tooltip_frame_light at 2131233143. A constant added with
     * a name sorting after this one keeps the rising order only with a value above 2131233219.
     */
    public static final int withdraw_warn = 2131233219;

}
