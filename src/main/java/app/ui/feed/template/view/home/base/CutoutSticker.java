package app.ui.feed.template.view.home.base;

/** Whether the template home shows its banner's page dots. */
public final class CutoutSticker {
    private CutoutSticker() {
    }

    public static boolean isStickerEnabled() {
        return true;
    }
}
