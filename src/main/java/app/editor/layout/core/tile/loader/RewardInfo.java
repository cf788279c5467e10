package app.editor.layout.core.tile.loader;

import java.util.HashMap;
import java.util.Map;

import app.editor.layout.core.drawing.erase.Picture;
import app.ui.base2.BaseScreen;

/** The style screen each picture of a layout was placed by. */
public class RewardInfo {
    public final Map<Picture, BaseScreen<?>> styles = new HashMap<>();

    public BaseScreen<?> getStyle(Picture picture) {
        return styles.get(picture);
    }
}
