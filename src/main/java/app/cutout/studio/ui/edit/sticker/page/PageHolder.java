package app.cutout.studio.ui.edit.sticker.page;

import app.ui.data.ScreenNode;

/** The studio editor's panel pages: the node shown, its index and edit mode. */
public class PageHolder {
    public ScreenNode node;
    public int index;
    public int editMode;

    public void update(ScreenNode node) {
        this.node = node;
    }

    public int getIndex() {
        return index;
    }

    public void resetEditMode() {
        editMode = 0;
    }
}
