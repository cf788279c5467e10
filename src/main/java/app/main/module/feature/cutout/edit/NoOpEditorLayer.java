package app.main.module.feature.cutout.edit;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import app.drawing.erase.BaseLayer;

/**
 * The editor's layer listener, held as a layer of the canvas: it draws nothing and has no size of
 * its own.
 */
public class NoOpEditorLayer extends BaseLayer {
    public final CutoutFeatureEditor editor;

    public NoOpEditorLayer(CutoutFeatureEditor editor) {
        this.editor = editor;
    }

    @Override
    public void draw(@NonNull Canvas canvas, int flags) {
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }
}
