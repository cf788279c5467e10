/*
 * Holds named int constants that other code refers to instead of writing the raw values. Every
 * field is public static final and set from a literal, so Java inlines each value into the code
 * that reads it; a changed value reaches callers only once they are compiled again, and the fields
 * can serve as switch case labels. The names cover durations, delays, line and character limits,
 * an orientation and a span, not only animations. Values rise as the names go on, with gaps after
 * 0x7f0b0008 and 0x7f0b000f.
 */
package app.config6;

/**
 * Carries no instance state, so its fields are reached statically, and each Javadoc only repeats
 * its field's value in hex.
 */
public final class AnimResIds {

    /**
     * <p>0x7f0b0000</p>
     */
    public static final int _test_ = 0x7f0b0000;

    /**
     * <p>0x7f0b0001</p>
     */
    public static final int abc_config_activityDefaultDur = 0x7f0b0001;

    /**
     * <p>0x7f0b0002</p>
     */
    public static final int abc_config_activityShortDur = 0x7f0b0002;

    /**
     * <p>0x7f0b0003</p>
     */
    public static final int app_bar_elevation_anim_duration = 0x7f0b0003;

    /**
     * <p>0x7f0b0004</p>
     */
    public static final int bottom_sheet_slide_duration = 0x7f0b0004;

    /**
     * <p>0x7f0b0005</p>
     */
    public static final int cancel_button_image_alpha = 0x7f0b0005;

    /**
     * <p>0x7f0b0006</p>
     */
    public static final int config_tooltipAnimTime = 0x7f0b0006;

    /**
     * <p>0x7f0b0007</p>
     */
    public static final int design_snackbar_text_max_lines = 0x7f0b0007;

    /**
     * <p>0x7f0b0008</p>
     */
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0b0008;

    /**
     * <p>0x7f0b000f</p>
     */
    public static final int hide_password_duration = 0x7f0b000f;

    /**
     * <p>0x7f0b0016</p>
     */
    public static final int mtrl_badge_max_character_count = 0x7f0b0016;

    /**
     * <p>0x7f0b0017</p>
     */
    public static final int mtrl_btn_anim_delay_ms = 0x7f0b0017;

    /**
     * <p>0x7f0b0018</p>
     */
    public static final int mtrl_btn_anim_duration_ms = 0x7f0b0018;

    /**
     * <p>0x7f0b0019</p>
     */
    public static final int mtrl_calendar_header_orientation = 0x7f0b0019;

    /**
     * <p>0x7f0b001a</p>
     */
    public static final int mtrl_calendar_selection_text_lines = 0x7f0b001a;

    /**
     * <p>0x7f0b001b</p>
     */
    public static final int mtrl_calendar_year_selector_span = 0x7f0b001b;

    /**
     * <p>0x7f0b001c</p>
     */
    public static final int mtrl_card_anim_delay_ms = 0x7f0b001c;

    /**
     * <p>0x7f0b001d</p>
     */
    public static final int mtrl_card_anim_duration_ms = 0x7f0b001d;

    /**
     * <p>0x7f0b001e</p>
     */
    public static final int mtrl_chip_anim_duration = 0x7f0b001e;

    /**
     * <p>0x7f0b001f</p>
     */
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0b001f;

    /**
     * <p>0x7f0b0020</p>
     */
    public static final int show_password_duration = 0x7f0b0020;

    /**
     * <p>0x7f0b0021</p>
     */
    public static final int status_bar_notification_info_maxnum = 0x7f0b0021;

    /**
     * <p>0x7f0b0022</p>
     */
    public static final int tooltip_animation_duration = 0x7f0b0022;
}
