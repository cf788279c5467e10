package app.editor.layout.core.drawing.erase;

/** A cut layer of a layout, with the picture it may carry inside. */
public class TilePictureLayer extends TileLayer {
    public LayoutTilePictureLayer picture;

    public LayoutTilePictureLayer getPicture() {
        return picture;
    }
}
