package app.editor.core.main.sticker.util;

import app.ui.data.ScreenNode;

/** The sticker stage's fixed nodes: the main one, the secondary one and the mask's. */
public class StickerNodeProvider {
    /** Hidden cutouts are listed too while this is set. */
    public static boolean showHidden;

    public ScreenNode mainNode;
    public ScreenNode secondaryNode;
    public ScreenNode maskNode;

    public static boolean isShowHidden() {
        return showHidden;
    }

    public ScreenNode getMainNode() {
        return mainNode;
    }

    public ScreenNode getSecondaryNode() {
        return secondaryNode;
    }

    public ScreenNode getMaskNode() {
        return maskNode;
    }
}
