package app.cache.runtime;

/**
 * Maps names to fixed int identifiers, one public static final field per name, listed
 * alphabetically with values rising strictly in the same order from 2131230733 to 2131233143, so
 * no two names share a value. Every field except a_logo_watermark is set by a literal and is
 * therefore a compile-time constant; a_logo_watermark gets its value in the static block at the
 * end, so callers treat it differently both when compiling and when the class is loaded.
 */
public final class ResourceIds {

    /**
     * Blank final with no initialiser here, so it is not a constant expression: callers read it at
     * run time, which forces ResourceIds to be initialised first, and it cannot serve as a switch
     * case label. The static block must assign it exactly once or compilation fails.
     */
    public static final int a_logo_watermark;
    /**
     * A literal-initialised static final int is inlined into every class that refers to it, so
     * editing a value here has no effect on an already compiled caller until that caller is
     * recompiled, and reading it does not trigger initialisation of ResourceIds.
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
    /**
     * Ends the first unbroken run: the 80 fields from a_logo_watermark (2131230733) to here
     * (2131230812) take every value in between, since 2131230812 - 2131230733 + 1 = 80.
     */
    public static final int abc_vector_test = 2131230812;
    /**
     * The sequence jumps from 2131230812 to 2131230830, leaving the 17 values 2131230813 to
     * 2131230829 unused here; keeping the rising order means a name placed between abc_vector_test
     * and avd_hide_password would need a value from that range.
     */
    public static final int avd_hide_password = 2131230830;
    public static final int avd_show_password = 2131230831;
    /**
     * The btn_checkbox entries run 2131230951 to 2131230954 and the btn_radio entries 2131230957
     * to 2131230960, with 2131230955 and 2131230956 unused between them.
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
     * common_icon_loading at 2131231384 sits 424 above btn_radio_on_to_off_mtrl_animation
     * (2131230960), the widest jump between neighbouring fields in the table.
     */
    public static final int common_icon_loading = 2131231384;
    /**
     * The six design_ entries are consecutive, 2131231441 through 2131231446.
     */
    public static final int design_bottom_navigation_item_background = 2131231441;
    public static final int design_fab_background = 2131231442;
    public static final int design_ic_visibility = 2131231443;
    public static final int design_ic_visibility_off = 2131231444;
    public static final int design_password_eye = 2131231445;
    public static final int design_snackbar_background = 2131231446;
    /**
     * ic_clock_black_24dp and ic_keyboard_black_24dp are 45 apart (2131231753, 2131231798); the
     * four ic_mtrl_ entries then follow consecutively from 2131231804 to 2131231807.
     */
    public static final int ic_clock_black_24dp = 2131231753;
    public static final int ic_keyboard_black_24dp = 2131231798;
    public static final int ic_mtrl_checked_circle = 2131231804;
    public static final int ic_mtrl_chip_checked_black = 2131231805;
    public static final int ic_mtrl_chip_checked_circle = 2131231806;
    public static final int ic_mtrl_chip_close_circle = 2131231807;
    /**
     * Sorts after the ic_mtrl_ names because '_' (95) precedes 'o' (111) in character order, so
     * both the name order and the value order (2131232046 above 2131231807) stay intact.
     */
    public static final int icon_pay_advance_unlocked = 2131232046;
    /**
     * lach_tav (2131232422) lies between the icon_ and material_ names in both name and value,
     * preserving the shared ordering.
     */
    public static final int lach_tav = 2131232422;
    /**
     * The ten material_ entries are consecutive from 2131232443 to 2131232452; the nine mtrl_
     * entries after them run 2131232459 to 2131232467, following a gap of six unused values.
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
     * navigation_empty_icon at 2131232474 is followed by a jump of 172 to
     * notification_action_background at 2131232646.
     */
    public static final int navigation_empty_icon = 2131232474;
    /**
     * Inside the notification_ group the values 2131232647, 2131232654 and 2131232656 to
     * 2131232658 are skipped, so adjacent names here do not always hold adjacent values.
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
     * The eight nox_ entries take the consecutive values 2131232663 to 2131232670, directly after
     * notify_panel_notification_icon_bg at 2131232662.
     */
    public static final int nox_az_toast = 2131232663;
    public static final int nox_dialog_bg = 2131232664;
    public static final int nox_guide_banner = 2131232665;
    public static final int nox_notification_bg = 2131232666;
    public static final int nox_progress_background = 2131232667;
    public static final int nox_progress_progress = 2131232668;
    public static final int nox_progressbar_style = 2131232669;
    public static final int nox_small_icon = 2131232670;
    public static final int rectangle_ffffff_transparent_1000dp = 2131232933;
    public static final int rotate_loading = 2131232955;
    /**
     * The last fields keep rising with wider spacing, 2131232955 to 2131233130 here, and end at
     * tooltip_frame_light, 2131233143, the largest value in the class.
     */
    public static final int test_custom_background = 2131233130;
    public static final int tooltip_frame_dark = 2131233142;
    public static final int tooltip_frame_light = 2131233143;

    static {
        // Runs once when ResourceIds is first initialised, which any outside read of
        // a_logo_watermark triggers, so such reads see 2131230733; that is one below
        // abc_ab_share_pack_mtrl_alpha, keeping the rising order.
        a_logo_watermark = 2131230733;
    }
}
