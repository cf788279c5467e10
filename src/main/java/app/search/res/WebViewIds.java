/*
 * Holds int constants named for the views of a web page screen: a retry view, a progress bar and
 * indicator, a lite web view, and the title, description, confirm and cancel views of a permission
 * layout.
 */
package app.search.res;

public final class WebViewIds {
    public static final int error_retry_view = 2131362357;
    public static final int fly_star = 2131362518;
    public static final int lite_webview = 2131363528;
    public static final int progress_bar = 2131363930;
    public static final int progress_indicator = 2131363933;
    public static final int search_web_permission_cancel = 2131364232;
    public static final int search_web_permission_confirm = 2131364233;
    public static final int search_web_permission_desc = 2131364234;
    public static final int search_web_permission_layout = 2131364235;
    public static final int search_web_permission_title = 2131364236;
}
