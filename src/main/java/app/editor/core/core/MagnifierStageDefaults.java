package app.editor.core.core;

import app.editor.layers.model.LayerRecord;

/** Draws and updates the magnifier stage of the layer renderer. */
public final class MagnifierStageDefaults {
    /** Default-argument form of the draw: bits 2 and 4 give the width and height the view size. */
    public static void attachTexture(LayerRecord stage, int[] input, int width, int height, int mask, Object marker) {
        stage.render(input, (mask & 2) != 0 ? stage.getViewWidth() : width, (mask & 4) != 0 ? stage.getViewHeight() : height);
    }

    /** Default-argument form of the update: bit 1 gives the time its default, 0. */
    public static void update(LayerRecord stage, float time, int mask, Object marker) {
        stage.update((mask & 1) != 0 ? 0.0f : time);
    }
}
