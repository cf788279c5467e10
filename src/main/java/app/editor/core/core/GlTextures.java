package app.editor.core.core;

import app.editor.layers.model.LayerInfo;

/** Draws a layer stage of the layer renderer over its input textures. */
public final class GlTextures {
    /**
     * Default-argument form of the stage's draw: bits 2 and 4 of mask give the width and height
     * their defaults, the stage's view size.
     */
    public static void fillTextureIds(LayerInfo stage, int[] input, int width, int height, int mask, Object marker) {
        stage.render(input, (mask & 2) != 0 ? stage.getViewWidth() : width, (mask & 4) != 0 ? stage.getViewHeight() : height);
    }
}
