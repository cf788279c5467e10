/*
 * Holds integer view ids as public static final constants, one per name, for lookups such as
 * LoadingDialog.create(), which passes ViewIds.tipTextView to findViewById on its inflated layout.
 * Each field is set once when the class is initialized, so the values act as fixed keys shared
 * across the program. Every field except tipTextView gets its number from an inline literal;
 * tipTextView alone is assigned in the static initializer. A lookup finds a view only if the
 * searched layout holds a view with exactly that number; otherwise findViewById returns null.
 */
package app.loading.view;

/**
 * Final, with only static fields, so the class serves purely as a namespace of constants.
 */
public final class ViewIds {
    /**
     * findViewById matches these plain ints by equality, so two fields sharing a value would make
     * one name find the other's view. The values here are all distinct and rise in the same order
     * as the field names. Fields with a literal initializer like this one are compile-time
     * constants, so their numbers are copied into each class that reads them. Changing a value
     * here therefore requires recompiling those classes as well.
     */
    public static final int action_bar = 2131361857;
    public static final int action_bar_activity_content = 2131361858;
    public static final int action_bar_container = 2131361859;
    public static final int action_bar_root = 2131361860;
    public static final int action_bar_spinner = 2131361861;
    public static final int action_bar_subtitle = 2131361862;
    public static final int action_bar_title = 2131361863;
    public static final int action_container = 2131361865;
    public static final int action_context_bar = 2131361866;
    public static final int action_divider = 2131361867;
    public static final int action_image = 2131361868;
    public static final int action_menu_divider = 2131361869;
    public static final int action_menu_presenter = 2131361870;
    public static final int action_mode_bar = 2131361871;
    public static final int action_mode_bar_stub = 2131361872;
    public static final int action_mode_close_button = 2131361873;
    public static final int action_text = 2131361874;
    public static final int actions = 2131361876;
    public static final int activity_chooser_view_content = 2131361877;
    public static final int add = 2131361892;
    public static final int alertTitle = 2131361906;
    public static final int alert_btn = 2131361907;
    public static final int alert_cb = 2131361908;
    public static final int alert_iv_finish = 2131361909;
    public static final int alert_tv_check = 2131361910;
    public static final int alert_tv_title = 2131361911;
    public static final int alert_wv = 2131361912;
    public static final int async = 2131361946;
    public static final int blocking = 2131361994;
    public static final int bottom = 2131361999;
    /**
     * Distinct from alert_btn despite the similar words. Each spelling has its own value, so the
     * exact name used in code decides which view is found.
     */
    public static final int btn_alert_cancel = 2131362027;
    public static final int btn_alert_ok = 2131362028;
    public static final int buttonPanel = 2131362046;
    public static final int checkbox = 2131362118;
    public static final int chronometer = 2131362132;
    public static final int content = 2131362207;
    public static final int contentPanel = 2131362208;
    public static final int custom = 2131362242;
    public static final int customPanel = 2131362243;
    public static final int decor_content_parent = 2131362256;
    public static final int default_activity_button = 2131362257;
    public static final int dialog_loading_view = 2131362274;
    public static final int edit_query = 2131362331;
    public static final int end = 2131362346;
    public static final int expand_activities_button = 2131362410;
    public static final int expanded_menu = 2131362411;
    public static final int forever = 2131362523;
    public static final int glide_custom_view_target_tag = 2131362545;
    public static final int group_divider = 2131362556;
    public static final int home = 2131362591;
    public static final int icon = 2131362604;
    public static final int icon_group = 2131362607;
    public static final int image = 2131362618;
    public static final int info = 2131362660;
    public static final int italic = 2131362668;
    public static final int iv_alert_image_cancle = 2131362713;
    public static final int iv_alert_image_sure = 2131362714;
    public static final int left = 2131363497;
    public static final int line1 = 2131363515;
    public static final int line3 = 2131363516;
    public static final int listMode = 2131363518;
    public static final int list_item = 2131363519;
    public static final int message = 2131363704;
    public static final int multiply = 2131363759;
    public static final int none = 2131363780;
    public static final int normal = 2131363781;
    public static final int notification_background = 2131363789;
    public static final int notification_main_column = 2131363801;
    public static final int notification_main_column_container = 2131363802;
    public static final int parentPanel = 2131363838;
    public static final int progress_circular = 2131363931;
    public static final int progress_horizontal = 2131363932;
    public static final int radio = 2131364013;
    public static final int right = 2131364067;
    public static final int right_icon = 2131364071;
    public static final int right_side = 2131364073;
    public static final int screen = 2131364214;
    public static final int scrollIndicatorDown = 2131364216;
    public static final int scrollIndicatorUp = 2131364217;
    public static final int scrollView = 2131364218;
    public static final int search_badge = 2131364221;
    public static final int search_bar = 2131364222;
    public static final int search_button = 2131364223;
    public static final int search_close_btn = 2131364224;
    public static final int search_edit_frame = 2131364225;
    public static final int search_go_btn = 2131364226;
    public static final int search_mag_icon = 2131364228;
    public static final int search_plate = 2131364229;
    public static final int search_src_text = 2131364230;
    public static final int search_voice_btn = 2131364231;
    public static final int select_dialog_listview = 2131364254;
    public static final int shortcut = 2131364277;
    public static final int spacer = 2131364318;
    public static final int split_action_bar = 2131364327;
    public static final int src_atop = 2131364333;
    public static final int src_in = 2131364334;
    public static final int src_over = 2131364335;
    public static final int start = 2131364342;
    public static final int submenuarrow = 2131364361;
    public static final int submit_area = 2131364362;
    public static final int t_image = 2131364376;
    public static final int t_text = 2131364377;
    public static final int tabMode = 2131364380;
    public static final int tag_transition_group = 2131364396;
    public static final int tag_unhandled_key_event_manager = 2131364397;
    public static final int tag_unhandled_key_listeners = 2131364398;
    /**
     * text and text2 differ by one in value. Mixing up the two names still compiles and silently
     * looks up a different view.
     */
    public static final int text = 2131364409;
    public static final int text2 = 2131364410;
    public static final int textSpacerNoButtons = 2131364412;
    public static final int textSpacerNoTitle = 2131364413;
    public static final int time = 2131364436;
    /**
     * Declared blank and assigned in the static block below, so unlike the other fields it is not
     * a compile-time constant. Callers such as LoadingDialog.create() read its value from this
     * class at run time instead of having the number copied into their own compiled code. It also
     * cannot serve as a switch case label.
     */
    public static final int tipTextView;
    public static final int title = 2131364441;
    public static final int titleDividerNoCustom = 2131364443;
    public static final int title_template = 2131364454;
    public static final int top = 2131364476;
    public static final int topPanel = 2131364477;
    public static final int tv_alert_content = 2131364597;
    public static final int tv_alert_title = 2131364598;
    public static final int uniform = 2131364898;
    public static final int up = 2131364900;
    public static final int v_alert_line = 2131364910;
    public static final int wrap_content = 2131365023;

    static {
        // Runs once, when ViewIds is first initialized. A blank static final must be assigned
        // exactly once here, or the class does not compile. The value 2131364438 falls between
        // time and title, which keeps the ascending order of the other fields.
        tipTextView = 2131364438;
    }
}
