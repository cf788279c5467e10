package app.render.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.editor.layers.model.EditState;
import app.editor.layers.model.LayerAction;
import app.editor.layers.model.LayerInfo;
import app.editor.layers.model.WatermarkMode;
import app.editor.layers.model.config.Layer;
import app.render.layer.scene.RenderPipeline;

/**
 * The layer renderer's op queue, as the GL thread drains it at the start of a frame (drawing itself
 * needs GL, which Robolectric does not run).
 */
@RunWith(RobolectricTestRunner.class)
public class LayerRendererTest {

    private static EditState op(LayerAction action, Layer layer, int index) {
        EditState op = new EditState();
        op.setLayerAction(action);
        op.setLayer(layer);
        op.setLayerIndex(index);
        return op;
    }

    private static Layer layerWithFill(int color) {
        Layer layer = new Layer();
        layer.getConfig().getPrimary().getFill().setColor(color);
        return layer;
    }

    @Test
    public void addedLayersKeepTheirOwnCopyAndSwitchReordersThem() {
        LayerRenderer renderer = new LayerRenderer();
        renderer.pipeline = new RenderPipeline();
        Layer red = layerWithFill(0xffff0000);
        renderer.enqueueOperation(op(LayerAction.Add, red, -1));
        renderer.enqueueOperation(op(LayerAction.Add, layerWithFill(0xff00ff00), -1));

        // One add a frame: the second stays queued until the next drain.
        assertTrue(renderer.processQueue());
        assertEquals(1, renderer.getLayers().size());
        assertTrue(renderer.processQueue());
        assertEquals(2, renderer.getLayers().size());

        // The stage copied the layer's settings: a later edit of the op's layer does not reach it.
        red.getConfig().getPrimary().getFill().setColor(0xff0000ff);
        LayerInfo first = renderer.getLayers().get(0);
        assertEquals(0xffff0000, first.getConfig().getPrimary().getFill().getColor());
        assertEquals(0xffff0000, first.getProperties().values.get("fillColor"));

        EditState swap = op(LayerAction.Switch, null, 0);
        swap.setSelectedIndex(1);
        renderer.enqueueOperation(swap);
        assertFalse(renderer.processQueue());
        assertEquals(0xff00ff00, renderer.getLayers().get(0).getConfig().getPrimary().getFill().getColor());
    }

    @Test
    public void modifyCopiesOnlyTheFlaggedSettings() {
        LayerRenderer renderer = new LayerRenderer();
        renderer.pipeline = new RenderPipeline();
        renderer.enqueueOperation(op(LayerAction.Add, layerWithFill(0xffff0000), -1));
        renderer.processQueue();

        Layer edit = layerWithFill(0xff00ff00);
        edit.getConfig().getPrimary().getFill().setAlpha(0.5f);
        EditState modify = op(LayerAction.Modify, edit, 0);
        modify.setWatermarkMode(WatermarkMode.Common);
        // Only the fill's alpha is marked changed.
        modify.getFlags().getPrimaryFlags().getFillFlags().setChanged("alpha", true);
        renderer.enqueueOperation(modify);
        renderer.processQueue();

        LayerInfo stage = renderer.getLayers().get(0);
        assertEquals(0.5f, stage.getConfig().getPrimary().getFill().getAlpha(), 0.0f);
        assertEquals(0xffff0000, stage.getConfig().getPrimary().getFill().getColor());
    }
}
