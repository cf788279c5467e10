/*
 * Holds int constants named after strings, most prefixed cr_ or crash. The first entry's value is
 * larger than every other; the rest run consecutively, one apart, from cr_btn_cancel to
 * crash_button_hide, so no two entries share a value.
 */
package app.crash.handler;

public final class StringIds {
    public static final int status_bar_notification_info_overflow = 2131822413;
    public static final int cr_btn_cancel = 2131821113;
    public static final int cr_btn_detail = 2131821114;
    public static final int cr_btn_nostart = 2131821115;
    public static final int cr_btn_start = 2131821116;
    public static final int cr_btn_upload = 2131821117;
    public static final int cr_btn_upload_new = 2131821118;
    public static final int cr_first_content = 2131821119;
    public static final int cr_first_title = 2131821120;
    public static final int cr_title = 2131821121;
    public static final int cr_upload_description = 2131821122;
    public static final int cr_upload_error = 2131821123;
    public static final int cr_upload_ok = 2131821124;
    public static final int cr_upload_progress = 2131821125;
    public static final int crash_button_hide = 2131821126;
}
