package app.cutout.core.ui.layer.model;

/** A cutout sticker's picture layer; its image holds the bitmap. */
public class CutoutPictureLayer extends CutoutEditorLayer {
    public final CutoutEditorLayer image = new CutoutEditorLayer();

    public CutoutEditorLayer getImage() {
        return image;
    }
}
