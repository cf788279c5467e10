/*
 * Holds a flat table of public static final int fields with no methods and no behaviour beyond
 * class initialization. Nearly every field is a compile-time constant, so the compiler copies its
 * value into each class that reads it. The one exception is nc_base_ic_close_black, which is
 * declared blank and filled in by the static block at the bottom. The values fall in ascending
 * runs separated by gaps, and no two fields share a value.
 */
package app.base;

/**
 * Nothing here is computed, so the class serves only as a namespace; readers use the fields
 * statically, for example DrawableIds.abc_btn_check_material, which yields 2131230737.
 */
public final class DrawableIds {
    /**
     * Because this field is initialized with a literal, it is a constant expression: callers
     * compiled against it hold the literal itself, so changing a value here has no effect on them
     * until they are recompiled too.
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
    /**
     * From abc_ab_share_pack_mtrl_alpha through abc_vector_test the values rise by exactly one per
     * line, 79 fields in all; this one sits 38 lines below the first, and 2131230734 plus 38 gives
     * its 2131230772.
     */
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
     * The step-of-one run ends at 2131230812 and this pair starts again at 2131230830, so no value
     * should be derived from another by adding an offset across runs.
     */
    public static final int avd_hide_password = 2131230830;
    public static final int avd_show_password = 2131230831;
    /**
     * Two runs of four follow, 2131230951 to 2131230954 and 2131230957 to 2131230960, with
     * 2131230955 and 2131230956 held by no field in this class.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230951;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230952;
    public static final int btn_checkbox_unchecked_mtrl = 2131230953;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230954;
    public static final int btn_radio_off_mtrl = 2131230957;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230958;
    public static final int btn_radio_on_mtrl = 2131230959;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230960;
    /**
     * Six consecutive values, 2131231441 through 2131231446.
     */
    public static final int design_bottom_navigation_item_background = 2131231441;
    public static final int design_fab_background = 2131231442;
    public static final int design_ic_visibility = 2131231443;
    public static final int design_ic_visibility_off = 2131231444;
    public static final int design_password_eye = 2131231445;
    public static final int design_snackbar_background = 2131231446;
    /**
     * Another run of four, 2131231804 through 2131231807.
     */
    public static final int ic_mtrl_checked_circle = 2131231804;
    public static final int ic_mtrl_chip_checked_black = 2131231805;
    public static final int ic_mtrl_chip_checked_circle = 2131231806;
    public static final int ic_mtrl_chip_close_circle = 2131231807;
    /**
     * This run climbs by one to 2131232447 and then resumes at 2131232450, so the left and right
     * arrow fields below differ by three, not one.
     */
    public static final int material_ic_calendar_black_24dp = 2131232444;
    public static final int material_ic_clear_black_24dp = 2131232445;
    public static final int material_ic_edit_black_24dp = 2131232446;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232447;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232450;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232451;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232452;

    /**
     * Unlike every other field here, this one has no initializer, so it is a blank final and not a
     * constant expression: it cannot serve as a switch case label or annotation value, and readers
     * fetch it at run time, which first triggers this class's static initialization. Java requires
     * it to be assigned exactly once before initialization ends, which the static block does.
     */
    public static final int nc_base_ic_close_black;

    /**
     * Consecutive from 2131232459 to 2131232467, nine fields in declaration order.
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
    /**
     * 2131232474 is one below the value the static block assigns to nc_base_ic_close_black, though
     * that field is declared higher up.
     */
    public static final int navigation_empty_icon = 2131232474;
    /**
     * This group is not a strict step-of-one run: 2131232647, 2131232654 and 2131232656 to
     * 2131232658 are skipped.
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
    public static final int notify_panel_notification_icon_bg = 2131232662;
    /**
     * Thirty-two consecutive values run from 2131232822 here to 2131232853 for
     * qmui_switch_track_checked, so a field's offset from qmui_divider equals its distance in
     * lines within this block; qmui_icon_pull_down, twelve lines below, is 2131232834.
     */
    public static final int qmui_divider = 2131232822;
    public static final int qmui_divider_bottom_bitmap = 2131232823;
    public static final int qmui_divider_top_bitmap = 2131232824;
    public static final int qmui_icon_checkbox_checked = 2131232825;
    public static final int qmui_icon_checkbox_normal = 2131232826;
    public static final int qmui_icon_checkmark = 2131232827;
    public static final int qmui_icon_chevron = 2131232828;
    public static final int qmui_icon_notify_done = 2131232829;
    public static final int qmui_icon_notify_error = 2131232830;
    public static final int qmui_icon_notify_info = 2131232831;
    public static final int qmui_icon_popup_close = 2131232832;
    public static final int qmui_icon_popup_close_with_bg = 2131232833;
    public static final int qmui_icon_pull_down = 2131232834;
    public static final int qmui_icon_quick_action_more_arrow_left = 2131232835;
    public static final int qmui_icon_quick_action_more_arrow_right = 2131232836;
    public static final int qmui_icon_scroll_bar = 2131232837;
    public static final int qmui_icon_switch_checked = 2131232838;
    public static final int qmui_icon_switch_normal = 2131232839;
    public static final int qmui_icon_tip_new = 2131232840;
    public static final int qmui_icon_topbar_back = 2131232841;
    public static final int qmui_popup_arrow_down = 2131232842;
    public static final int qmui_popup_bg = 2131232843;
    public static final int qmui_s_checkbox = 2131232844;
    public static final int qmui_s_icon_switch = 2131232845;
    public static final int qmui_s_list_item_bg_1 = 2131232846;
    public static final int qmui_s_list_item_bg_2 = 2131232847;
    public static final int qmui_s_switch_thumb = 2131232848;
    public static final int qmui_s_switch_track = 2131232849;
    public static final int qmui_switch_thumb = 2131232850;
    public static final int qmui_switch_thumb_checked = 2131232851;
    public static final int qmui_switch_track = 2131232852;
    public static final int qmui_switch_track_checked = 2131232853;

    /**
     * Continues the run above by one, at 2131232854, even though a blank line separates it.
     */
    public static final int qmui_tips_point = 2131232854;

    /**
     * The pair 2131233142 and 2131233143 is consecutive.
     */
    public static final int tooltip_frame_dark = 2131233142;
    public static final int tooltip_frame_light = 2131233143;
    /**
     * Declaration order here is not numeric order: 2131233130 is smaller than both fields above
     * it, so code that needs the values sorted must sort them rather than follow the file.
     */
    public static final int test_custom_background = 2131233130;

    static {
        // The only assignment to nc_base_ic_close_black; it runs once, when the class is
        // initialized, and from then on the field reads 2131232475. Without it the class does not
        // compile, since a blank static final must be definitely assigned.
        nc_base_ic_close_black = 2131232475;
    }
}
