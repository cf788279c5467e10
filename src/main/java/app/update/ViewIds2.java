/*
 * Holds fixed integer view IDs as public static final fields for other classes to read. Most get
 * their value at the declaration, but about a third are blank finals assigned in the static block
 * at the end. The first kind are compile-time constants copied into callers when they compile. The
 * second kind are read from this class at run time. Moving a field between the two groups changes
 * which callers must be rebuilt after a value changes.
 */
package app.update;

public final class ViewIds2 {
    /**
     * Literal-initialized IDs like this one are embedded in reading code at compile time, so
     * editing a value has no effect on already compiled callers.
     */
    public static final int action0 = 2131361853;
    public static final int action_container = 2131361865;
    public static final int action_divider = 2131361867;
    public static final int action_image = 2131361868;
    public static final int action_text = 2131361874;
    public static final int actions = 2131361876;
    /**
     * Left without a value here and set in the static block below; Java requires each such blank
     * final field to be assigned exactly once there, or the class will not compile.
     */
    public static final int app_update_guide_ok;
    public static final int app_update_notification_content;
    public static final int app_update_notification_icon;
    public static final int app_update_notification_large_image;
    public static final int app_update_notification_title;
    public static final int async = 2131361946;
    public static final int auto = 2131361950;
    public static final int az_toast_content;
    public static final int az_toast_title;
    public static final int blocking = 2131361994;
    public static final int bottom = 2131361999;
    public static final int cancel_action = 2131362086;
    public static final int center = 2131362109;
    public static final int chronometer = 2131362132;
    public static final int common_dialog_button_container;
    public static final int dialog_content;
    public static final int dialog_img;
    public static final int dialog_neg_button;
    public static final int dialog_pos_button;
    public static final int dialog_title;
    public static final int end = 2131362346;
    public static final int end_padder = 2131362348;
    public static final int forever = 2131362523;
    public static final int guide_banner;
    public static final int guide_dialog_content;
    public static final int icon = 2131362604;
    public static final int icon_group = 2131362607;
    public static final int info = 2131362660;
    public static final int italic = 2131362668;
    public static final int left = 2131363497;
    public static final int line1 = 2131363515;
    public static final int line3 = 2131363516;
    public static final int match_parent = 2131363675;
    public static final int media_actions = 2131363700;
    public static final int none = 2131363780;
    public static final int normal = 2131363781;
    public static final int notification_background = 2131363789;
    public static final int notification_main_column = 2131363801;
    public static final int notification_main_column_container = 2131363802;
    public static final int nox_dialog_progressBar;
    public static final int nox_dialog_progressText;
    public static final int nox_dialog_rl;
    public static final int progressBar = 2131363927;
    public static final int radio = 2131364013;
    public static final int right = 2131364067;
    public static final int right_icon = 2131364071;
    public static final int right_side = 2131364073;
    public static final int seek_bar = 2131364241;
    public static final int slide = 2131364303;
    public static final int standard = 2131364341;
    public static final int start = 2131364342;
    public static final int status_bar_latest_event_content = 2131364350;
    public static final int tag_transition_group = 2131364396;
    public static final int text = 2131364409;
    public static final int text2 = 2131364410;
    public static final int time = 2131364436;
    public static final int title = 2131364441;
    public static final int title_view = 2131364456;
    public static final int toolbar = 2131364472;
    public static final int top = 2131364476;
    /**
     * match_parent and wrap_content here are view ID numbers, not the negative layout size values
     * from ViewGroup.LayoutParams.
     */
    public static final int wrap_content = 2131365023;

    static {
        // These assignments run once during class initialization, before any other class can read
        // the fields, so no caller ever sees the default zero.
        app_update_guide_ok = 2131361931;
        app_update_notification_content = 2131361932;
        app_update_notification_icon = 2131361933;
        app_update_notification_large_image = 2131361934;
        app_update_notification_title = 2131361935;
        az_toast_content = 2131361956;
        az_toast_title = 2131361957;
        common_dialog_button_container = 2131362188;
        dialog_content = 2131362271;
        dialog_img = 2131362273;
        dialog_neg_button = 2131362275;
        dialog_pos_button = 2131362276;
        dialog_title = 2131362277;
        guide_banner = 2131362570;
        guide_dialog_content = 2131362573;
        nox_dialog_progressBar = 2131363805;
        nox_dialog_progressText = 2131363806;
        nox_dialog_rl = 2131363807;
    }
}
