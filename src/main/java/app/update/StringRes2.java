/*
 * Holds fixed integer resource IDs under string-resource names as public static final fields for
 * other classes to read. Some are set at their declaration and the rest in the static block, and
 * that choice changes how callers pick up the values.
 */
package app.update;

public final class StringRes2 {
    public static final int app_update_guide_switch_summary;
    public static final int app_update_guide_switch_title;
    public static final int app_update_manual_check_fail_toast;
    public static final int app_update_manual_check_no_update_toast;
    public static final int app_update_normal_install_content;
    public static final int app_update_normal_install_title;
    public static final int no_write_external_storage_permission;
    /**
     * A literal initializer makes the field a compile-time constant, so code reading it embeds the
     * number when compiled and must be recompiled if the value changes.
     */
    public static final int nox_download_failed_toast = 2131821951;
    public static final int nox_guide_ok = 2131821952;
    public static final int nox_guide_text_content;
    public static final int nox_manual_check_sj_toast;
    public static final int nox_silent_az_toast = 2131821955;
    public static final int nox_start_download_toast;
    public static final int permission_fail = 2131821996;
    public static final int app_dialog_reminder_later = 2131820633;
    public static final int status_bar_notification_info_overflow = 2131822413;

    static {
        // Fields assigned here are not compile-time constants, so callers read them at run time
        // once the class is initialized; each blank final field must be assigned exactly once.
        app_update_guide_switch_summary = 2131820642;
        app_update_guide_switch_title = 2131820643;
        app_update_manual_check_fail_toast = 2131820644;
        app_update_manual_check_no_update_toast = 2131820645;
        app_update_normal_install_content = 2131820646;
        app_update_normal_install_title = 2131820647;
        no_write_external_storage_permission = 2131821921;
        nox_guide_text_content = 2131821953;
        nox_manual_check_sj_toast = 2131821954;
        nox_start_download_toast = 2131821956;
    }
}
