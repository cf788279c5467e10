package app.ui.page.callback;

// Default implementations; both do nothing.
public final class PageListeners {
    /**
     * Both defaults ignore their argument.
     */
    public static void onPageShown(PageListener pageListener) {
    }

    public static void onPageHidden(PageListener pageListener) {
    }
}
