/*
 * Holds int constants for named UI strings: dialog buttons (ok, cancel, yes, no, accept, decline),
 * geolocation and media-capture permission prompts, SSL error text, upload toasts and a refresh
 * error. These are compile-time constants, so each value is copied into its callers when they are
 * compiled, and changing one means recompiling those callers.
 */
package app.search.res;

public final class StringIds {
    public static final int cancel = 2131820715;
    public static final int choose_upload_toast = 2131820735;
    public static final int common_accept = 2131821073;
    public static final int common_decline = 2131821074;
    public static final int common_no = 2131821078;
    public static final int common_yes = 2131821081;
    public static final int err_refresh = 2131821238;
    public static final int geolocation_permissions_prompt_dont_share = 2131821456;
    public static final int geolocation_permissions_prompt_message = 2131821457;
    public static final int geolocation_permissions_prompt_share = 2131821458;
    public static final int ok = 2131821959;
    public static final int resource_audio_capture = 2131822241;
    public static final int resource_protected_media_id = 2131822242;
    public static final int resource_video_capture = 2131822244;
    public static final int ssl_dialog_error_message = 2131822392;
    public static final int ssl_dialog_error_title = 2131822393;
    public static final int uploads_disabled_toast = 2131822662;
}
