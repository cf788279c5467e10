package app.core.base.cutout.editor.edit;

/** The listener of the online material panel, over the editor. */
public class OnlineMaterialPanelListener {
    public final StickerEditor editor;

    public OnlineMaterialPanelListener(StickerEditor editor) {
        this.editor = editor;
    }
}
