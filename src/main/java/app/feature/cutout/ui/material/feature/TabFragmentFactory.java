package app.feature.cutout.ui.material.feature;

/** Makes the sticker panel's tab pages. */
public final class TabFragmentFactory {
    private TabFragmentFactory() {
    }

    public static Layer2 create(int tabId, String title, int mode) {
        Layer2 page = new Layer2();
        page.tabId = tabId;
        page.title = title;
        page.mode = mode;
        return page;
    }
}
