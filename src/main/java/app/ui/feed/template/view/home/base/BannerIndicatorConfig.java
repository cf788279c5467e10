package app.ui.feed.template.view.home.base;

/** Whether the template home shows its banner's page dots. */
public final class BannerIndicatorConfig {
    private BannerIndicatorConfig() {
    }

    public static boolean isStickerEnabled() {
        return true;
    }
}
