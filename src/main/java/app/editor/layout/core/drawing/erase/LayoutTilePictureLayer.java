package app.editor.layout.core.drawing.erase;

/** A picture layer of a layout: the index of the tile it fills in the layout's style. */
public class LayoutTilePictureLayer extends TileLayer {
    public int index;

    public int getIndex() {
        return index;
    }
}
