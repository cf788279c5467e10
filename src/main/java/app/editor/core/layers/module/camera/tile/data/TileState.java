package app.editor.core.layers.module.camera.tile.data;

/** A tile edit the layers editor's history holds back until it is applied. */
public class TileState {
}
