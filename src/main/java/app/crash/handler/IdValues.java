/*
 * Groups int constants named after notification and view elements. As static final primitives with
 * constant initializers they are compile-time constants, so javac copies each value into every
 * class that reads it, and a changed value takes effect there only after that class is recompiled.
 */
package app.crash.handler;

public final class IdValues {
    /**
     * Values rise strictly from each entry to the next, in step with the order of the names, so no
     * two entries share a value; related names such as line1 and line3 or text and text2 hold
     * adjacent numbers.
     */
    public static final int action0 = 2131361853;
    public static final int action_container = 2131361865;
    public static final int action_divider = 2131361867;
    public static final int action_image = 2131361868;
    public static final int action_text = 2131361874;
    public static final int actions = 2131361876;
    public static final int async = 2131361946;
    public static final int auto = 2131361950;
    public static final int blocking = 2131361994;
    public static final int bottom = 2131361999;
    public static final int cancel_action = 2131362086;
    public static final int chronometer = 2131362132;
    public static final int cr_text_view_content = 2131362226;
    public static final int cr_text_view_title = 2131362227;
    public static final int end = 2131362346;
    public static final int end_padder = 2131362348;
    public static final int forever = 2131362523;
    public static final int icon = 2131362604;
    public static final int icon_group = 2131362607;
    public static final int info = 2131362660;
    public static final int italic = 2131362668;
    public static final int left = 2131363497;
    public static final int line1 = 2131363515;
    public static final int line3 = 2131363516;
    public static final int media_actions = 2131363700;
    public static final int none = 2131363780;
    public static final int normal = 2131363781;
    public static final int notification_background = 2131363789;
    public static final int notification_main_column = 2131363801;
    public static final int notification_main_column_container = 2131363802;
    public static final int right = 2131364067;
    public static final int right_icon = 2131364071;
    public static final int right_side = 2131364073;
    public static final int standard = 2131364341;
    public static final int start = 2131364342;
    public static final int status_bar_latest_event_content = 2131364350;
    public static final int tag_transition_group = 2131364396;
    public static final int text = 2131364409;
    public static final int text2 = 2131364410;
    public static final int time = 2131364436;
    public static final int title = 2131364441;
    public static final int top = 2131364476;
}
