package app.editor.layout.core.tile.loader;

import java.util.HashMap;
import java.util.Map;

import app.editor.layout.core.drawing.erase.LayoutTilePictureLayer;
import app.ui.base2.BaseScreen;

/** The style screen each picture of a layout was placed by. */
public class TileStyleMap {
    public final Map<LayoutTilePictureLayer, BaseScreen<?>> styles = new HashMap<>();

    public BaseScreen<?> getStyle(LayoutTilePictureLayer picture) {
        return styles.get(picture);
    }
}
