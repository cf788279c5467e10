package app.editor.layers.loader;

import app.studio.core.ui.cutout.app.CutoutPage;

/** Creates the cut step of a cutout edit page. */
public class StickerState {
    /** What the page reports its saves under: the sub page, the entry path and title, the material's name and id, when and how often. */
    public String type;
    public String path;
    public String title;
    public String name;
    public String id;
    public String time;
    public String extra;
    public String count;
    /** The key of the layer the studio editor's current background mask stands under. */
    public String currentKey;

    public String getCurrentKey() {
        return currentKey;
    }

    public CutoutPage createPage() {
        return new CutoutPage();
    }
}
