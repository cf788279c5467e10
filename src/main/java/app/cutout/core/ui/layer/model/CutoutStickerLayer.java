package app.cutout.core.ui.layer.model;

/** A cutout sticker layer with its picture. */
public class CutoutStickerLayer extends CutoutEditorLayer {
    public CutoutPictureLayer picture;

    public CutoutPictureLayer getPicture() {
        return picture;
    }

    /** Takes the label from the request when it has none. */
    public void refresh() {
        if (info.label == null && info.adRequest != null) {
            info.label = info.adRequest.title;
        }
    }
}
