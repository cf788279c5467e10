/*
 * Gathers drawable resource ids into one final class of public static int constants. Each field is
 * set once, during class initialisation, from the R.drawable field of the same name, so callers
 * can take an id from here instead of from R. The class keeps no other state and declares no
 * methods, so every member is one of these copied ids.
 */
package app.camera.permission;

import com.mmxjandroid.txcameracts.R;

/**
 * 工程drawable资源的ID
 */
public final class DrawableResourceIds {
    /**
     * Every field below follows this one pattern: its value is whatever integer R.drawable holds
     * under the same name. Renaming or deleting a drawable resource therefore stops the matching
     * line here from compiling until the field is renamed or removed to match.
     */
    public static final int a_logo_dialog_rotate_icon = R.drawable.a_logo_dialog_rotate_icon;
    public static final int a_logo_watermark = R.drawable.a_logo_watermark;
    /**
     * Fields stay in name order, from the a_ entry through the abc_ group and on to withdraw_warn
     * at the end. Adding a new id in its sorted place keeps the list easy to check against
     * R.drawable by eye.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
    public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
    public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;
    /**
     * A name and its _anim variant are two distinct resources with two distinct ids. Holding one
     * of them does not give access to the other, so code that needs both must read both fields.
     */
    public static final int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;
    /**
     * Numbered suffixes such as these are part of the resource names as they stand and are copied
     * unchanged. The field's value comes only from R.drawable, never from the digits in its name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;
    public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;
    public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
    public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
    /**
     * These two names differ only in their numeric suffix, yet each is a separate field with its
     * own id. Removing either resource breaks just its own line, not the other.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
    public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
    public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = R.drawable.abc_control_background_material;
    public static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;
    public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;
    public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
    public static final int abc_ic_clear_material = R.drawable.abc_ic_clear_material;
    public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;
    public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;
    public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
    public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
    public static final int abc_list_divider_material = R.drawable.abc_list_divider_material;
    public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
    public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
    public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
    public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;
    public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
    public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
    public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
    public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
    public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
    public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
    public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;
    public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
    public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
    public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;
    public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp = R.drawable.abc_star_black_48dp;
    public static final int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
    public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
    public static final int abc_vector_test = R.drawable.abc_vector_test;
    /**
     * The hide and show entries are separate resources, each with its own id. Code that switches
     * between the two states must hold both ids.
     */
    public static final int avd_hide_password = R.drawable.avd_hide_password;
    public static final int avd_show_password = R.drawable.avd_show_password;
    public static final int bg_my_center_retry = R.drawable.bg_my_center_retry;
    public static final int bg_tab_classify_selected = R.drawable.bg_tab_classify_selected;
    public static final int bg_tab_classify_unselected = R.drawable.bg_tab_classify_unselected;
    /**
     * Checked, unchecked and the two transition entries each get their own field. All four
     * resources must exist in R.drawable for this class to compile.
     */
    public static final int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;
    public static final int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;
    /**
     * The plain name and its _n variant are distinct ids. Choosing one over the other is left to
     * the caller; nothing here links them.
     */
    public static final int btn_fafafa_r10_bg = R.drawable.btn_fafafa_r10_bg;
    public static final int btn_fafafa_r10_bg_n = R.drawable.btn_fafafa_r10_bg_n;
    public static final int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;
    public static final int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;
    public static final int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;
    public static final int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;
    public static final int button_outline = R.drawable.button_outline;
    public static final int button_white_background = R.drawable.button_white_background;
    public static final int button_white_pressed = R.drawable.button_white_pressed;
    public static final int button_yellow = R.drawable.button_yellow;
    /**
     * The suffix in this name is part of the resource name only. The field holds the resource id
     * read from R.drawable, not anything derived from the suffix.
     */
    public static final int common_capsule_shape_66ffffff = R.drawable.common_capsule_shape_66ffffff;
    public static final int common_capsule_shape_gradient = R.drawable.common_capsule_shape_gradient;
    public static final int common_capsule_shape_grey = R.drawable.common_capsule_shape_grey;
    public static final int common_capsule_shape_vip = R.drawable.common_capsule_shape_vip;
    public static final int common_capsule_shape_white = R.drawable.common_capsule_shape_white;
    public static final int common_gradient_square = R.drawable.common_gradient_square;
    public static final int common_icon_back_black = R.drawable.common_icon_back_black;
    public static final int common_icon_back_white = R.drawable.common_icon_back_white;
    public static final int common_icon_loading = R.drawable.common_icon_loading;
    public static final int common_icon_more = R.drawable.common_icon_more;
    public static final int common_shape_setting_switch = R.drawable.common_shape_setting_switch;
    /**
     * The bottom-corner, full and top-corner entries are three separate resources with three
     * separate ids. Each later ripple_ entry with a matching name is likewise its own field, not a
     * reference to these.
     */
    public static final int common_white_rect_bottom_corner_placeholder_8dp = R.drawable.common_white_rect_bottom_corner_placeholder_8dp;
    public static final int common_white_rect_placeholder_8dp = R.drawable.common_white_rect_placeholder_8dp;
    public static final int common_white_rect_top_corner_placeholder_8dp = R.drawable.common_white_rect_top_corner_placeholder_8dp;
    public static final int design_bottom_navigation_item_background = R.drawable.design_bottom_navigation_item_background;
    public static final int design_fab_background = R.drawable.design_fab_background;
    public static final int design_ic_visibility = R.drawable.design_ic_visibility;
    public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;
    public static final int design_password_eye = R.drawable.design_password_eye;
    public static final int design_snackbar_background = R.drawable.design_snackbar_background;
    public static final int dialog = R.drawable.dialog;
    public static final int dialog_tip_close = R.drawable.dialog_tip_close;
    public static final int float_view_bubble = R.drawable.float_view_bubble;
    public static final int gallery_arrow_black = R.drawable.gallery_arrow_black;
    public static final int gesture_hand_bg_yellow_down_up = R.drawable.gesture_hand_bg_yellow_down_up;
    public static final int gesture_hand_bg_yellow_left_right = R.drawable.gesture_hand_bg_yellow_left_right;
    public static final int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;
    public static final int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;
    public static final int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;
    public static final int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;
    public static final int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;
    public static final int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;
    /**
     * Each permission icon and its _selected counterpart are separate fields. Code that swaps
     * between the two states must hold both ids, and a missing resource on either side fails the
     * build at this line or the next.
     */
    public static final int ic_permission_camera = R.drawable.ic_permission_camera;
    public static final int ic_permission_camera_selected = R.drawable.ic_permission_camera_selected;
    public static final int ic_permission_location = R.drawable.ic_permission_location;
    public static final int ic_permission_location_selected = R.drawable.ic_permission_location_selected;
    public static final int ic_permission_selected = R.drawable.ic_permission_selected;
    public static final int ic_permission_storage = R.drawable.ic_permission_storage;
    public static final int ic_permission_storage_selected = R.drawable.ic_permission_storage_selected;
    /**
     * Paired with ic_permission_selected above, this is a separate id for the other state. Both
     * names must stay present in R.drawable for this class to compile.
     */
    public static final int ic_permission_un_selected = R.drawable.ic_permission_un_selected;
    public static final int icon_cert_not_vip = R.drawable.icon_cert_not_vip;
    public static final int icon_common_no_data = R.drawable.icon_common_no_data;
    public static final int icon_g_empty = R.drawable.icon_g_empty;
    public static final int icon_g_error = R.drawable.icon_g_error;
    public static final int icon_g_no_net = R.drawable.icon_g_no_net;
    public static final int icon_hand_white = R.drawable.icon_hand_white;
    public static final int icon_lock = R.drawable.icon_lock;
    public static final int icon_pay_advance_unlocked = R.drawable.icon_pay_advance_unlocked;
    public static final int icon_permission_phone_state = R.drawable.icon_permission_phone_state;
    public static final int icon_publish_privacy_close = R.drawable.icon_publish_privacy_close;
    public static final int icon_try = R.drawable.icon_try;
    public static final int icon_vip = R.drawable.icon_vip;
    public static final int image_background = R.drawable.image_background;
    public static final int ksw_md_thumb = R.drawable.ksw_md_thumb;
    public static final int lach_tav = R.drawable.lach_tav;
    public static final int layout_bg_main_dialog_corner1 = R.drawable.layout_bg_main_dialog_corner1;
    public static final int loading_white = R.drawable.loading_white;
    public static final int main_icon_home = R.drawable.main_icon_home;
    public static final int material_cursor_drawable = R.drawable.material_cursor_drawable;
    public static final int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;
    public static final int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;
    public static final int material_ic_keyboard_arrow_next_black_24dp = R.drawable.material_ic_keyboard_arrow_next_black_24dp;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = R.drawable.material_ic_keyboard_arrow_previous_black_24dp;
    public static final int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;
    public static final int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;
    public static final int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;
    public static final int mtrl_dialog_background = R.drawable.mtrl_dialog_background;
    public static final int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;
    public static final int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;
    public static final int mtrl_ic_error = R.drawable.mtrl_ic_error;
    public static final int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;
    public static final int mtrl_popupmenu_background_dark = R.drawable.mtrl_popupmenu_background_dark;
    public static final int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;
    public static final int navigation_empty_icon = R.drawable.navigation_empty_icon;
    /**
     * The notification entries from here on are copied one to one like every other field. Their
     * order follows the names, not any grouping by use.
     */
    public static final int notification_action_background = R.drawable.notification_action_background;
    public static final int notification_bg = R.drawable.notification_bg;
    public static final int notification_bg_low = R.drawable.notification_bg_low;
    public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
    public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
    public static final int notification_bg_normal = R.drawable.notification_bg_normal;
    public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
    public static final int notification_icon_background = R.drawable.notification_icon_background;
    public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
    public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
    public static final int notification_tile_bg = R.drawable.notification_tile_bg;
    public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
    public static final int nox_az_toast = R.drawable.nox_az_toast;
    public static final int nox_dialog_bg = R.drawable.nox_dialog_bg;
    public static final int nox_guide_banner = R.drawable.nox_guide_banner;
    public static final int nox_notification_bg = R.drawable.nox_notification_bg;
    public static final int nox_progress_background = R.drawable.nox_progress_background;
    public static final int nox_progress_progress = R.drawable.nox_progress_progress;
    public static final int nox_progressbar_style = R.drawable.nox_progressbar_style;
    public static final int nox_small_icon = R.drawable.nox_small_icon;
    public static final int permission_authority_icon_bg = R.drawable.permission_authority_icon_bg;
    public static final int permission_bottom_shade = R.drawable.permission_bottom_shade;
    public static final int permission_icon_bg = R.drawable.permission_icon_bg;
    public static final int permission_item_bg = R.drawable.permission_item_bg;
    public static final int permission_list_item_bg = R.drawable.permission_list_item_bg;
    /**
     * The text after rectangle_ is part of each resource name. Each field's value is still only
     * the id from R.drawable under that exact name.
     */
    public static final int rectangle_00e989_28dp = R.drawable.rectangle_00e989_28dp;
    public static final int rectangle_c2c4cd_8dp = R.drawable.rectangle_c2c4cd_8dp;
    public static final int rectangle_ff27cd_gradient_24dp = R.drawable.rectangle_ff27cd_gradient_24dp;
    public static final int rectangle_ff27cd_gradient_26dp = R.drawable.rectangle_ff27cd_gradient_26dp;
    public static final int rectangle_ff27cd_gradient_28dp = R.drawable.rectangle_ff27cd_gradient_28dp;
    public static final int rectangle_ffffff_16dp = R.drawable.rectangle_ffffff_16dp;
    /**
     * Like every other field here, this value is an id from R.drawable, not a size or a colour
     * taken from the name.
     */
    public static final int rectangle_ffffff_transparent_1000dp = R.drawable.rectangle_ffffff_transparent_1000dp;
    public static final int ripple_common_capsule_shape = R.drawable.ripple_common_capsule_shape;
    public static final int ripple_common_rect_bottom_corner_placeholder_8dp = R.drawable.ripple_common_rect_bottom_corner_placeholder_8dp;
    public static final int ripple_common_rect_placeholder_8dp = R.drawable.ripple_common_rect_placeholder_8dp;
    public static final int ripple_common_rect_top_corner_placeholder_8dp = R.drawable.ripple_common_rect_top_corner_placeholder_8dp;
    /**
     * rotate_loading and rotate_loading2 are two different resources with two different ids. The
     * trailing digit only tells the names apart.
     */
    public static final int rotate_loading = R.drawable.rotate_loading;
    public static final int rotate_loading2 = R.drawable.rotate_loading2;
    public static final int selector_sl_preference_bg = R.drawable.selector_sl_preference_bg;
    public static final int selector_sl_spinner_listselector = R.drawable.selector_sl_spinner_listselector;
    public static final int shadow_up = R.drawable.shadow_up;
    public static final int sl_icon_arrow = R.drawable.sl_icon_arrow;
    public static final int sl_preference_triangle = R.drawable.sl_preference_triangle;
    public static final int sl_red_point = R.drawable.sl_red_point;
    public static final int sl_switch_bg = R.drawable.sl_switch_bg;
    public static final int sl_switch_thumb = R.drawable.sl_switch_thumb;
    public static final int sl_tips_bg_whole = R.drawable.sl_tips_bg_whole;
    public static final int square_direction_down_bubble_bg = R.drawable.square_direction_down_bubble_bg;
    public static final int square_direction_left_down_bubble_bg = R.drawable.square_direction_left_down_bubble_bg;
    public static final int square_direction_up_bubble_bg = R.drawable.square_direction_up_bubble_bg;
    public static final int square_version_update = R.drawable.square_version_update;
    public static final int store_btn_bg = R.drawable.store_btn_bg;
    public static final int tag_bg_circle = R.drawable.tag_bg_circle;
    public static final int tag_item_bg = R.drawable.tag_item_bg;
    public static final int test_custom_background = R.drawable.test_custom_background;
    public static final int tooltip_frame_dark = R.drawable.tooltip_frame_dark;
    public static final int tooltip_frame_light = R.drawable.tooltip_frame_light;
    /**
     * This is the last field in name order. The class ends here with no methods, so nothing inside
     * it reads or changes these constants after initialisation.
     */
    public static final int withdraw_warn = R.drawable.withdraw_warn;
}
