package app.feature.cutout.ui.material.feature;

/** Makes the sticker panel's tab pages. */
public final class TabFragmentFactory {
    private TabFragmentFactory() {
    }

    public static StickerTabPageFragment create(int tabId, String title, int mode) {
        StickerTabPageFragment page = new StickerTabPageFragment();
        page.tabId = tabId;
        page.title = title;
        page.mode = mode;
        return page;
    }
}
