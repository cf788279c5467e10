package app.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import app.editor.layers.model.EditState;
import app.editor.layers.model.LayerAction;

/**
 * The GL surface the edit page draws its layers on: layer operations queue here for its renderer,
 * which takes them on its next frame.
 */
public class LayerCanvasView extends GLSurfaceView {
    public final List<EditState> operations = new ArrayList<>();
    public float[] backgroundColor = {0f, 0f, 0f, 0f};
    public Renderer renderer;

    public LayerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        this.renderer = renderer;
    }

    public synchronized void queue(EditState operation) {
        operations.add(operation);
        if (renderer != null) {
            requestRender();
        }
    }

    /** The renderer takes the queued operations in order. */
    public synchronized List<EditState> takeOperations() {
        List<EditState> taken = new ArrayList<>(operations);
        operations.clear();
        return taken;
    }

    public void clearLayers() {
        EditState op = new EditState();
        op.setLayerAction(LayerAction.RemoveAllCommon);
        queue(op);
    }

    /** Drops what is still queued and the layers drawn. */
    public synchronized void releaseLayers() {
        operations.clear();
        clearLayers();
    }

    public void setGLBackgroundColor(float[] color) {
        backgroundColor = color;
        if (renderer != null) {
            requestRender();
        }
    }
}
