package app.ui.camera.sticker.material.tab.fragment;

/** Makes the sticker store's category pages. */
public final class StickerFragmentFactory {
    private StickerFragmentFactory() {
    }

    public static StickerCategoryFragment onCreate(int id, String title, int group) {
        StickerCategoryFragment page = new StickerCategoryFragment();
        page.categoryId = id;
        page.title = title;
        page.group = group;
        return page;
    }
}
