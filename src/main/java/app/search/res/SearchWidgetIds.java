/*
 * Holds five int constants, one for each named search widget, such as the error view and the
 * web-view component. As static final ints, their values are copied into the code that uses them.
 */
package app.search.res;

public final class SearchWidgetIds {
    public static final int tersearch_browser_progress_bar = 2131559702;
    public static final int tersearch_dialog_web_permission = 2131559703;
    public static final int tersearch_error_view = 2131559704;
    public static final int tersearch_video_loading_progress = 2131559705;
    public static final int tersearch_webview_component = 2131559706;
}
