package app.editor.core.ui.render.ops;

import android.graphics.Matrix;

import app.base.lib.core.data.effect.EffectItem;
import app.base.lib.core.data.render.FilterAlignResource;
import app.blend.settings.LayerBlendSettings;
import app.drawing.core.editor.layer.erase.MaskedPictureLayer;
import app.drawing.erase.BaseLayer;
import app.editor.layers.model.EditState;
import app.editor.layers.model.LayerAction;
import app.graphics.core.geometry.model.ChangeEvent;
import app.model.edit.FilterBean;
import app.shadow.model.ShadowParams;
import app.sticker.layer.EditRendererBean;
import app.widget.GlStickerView;
import app.widget.LayerCanvasView;

/**
 * The edit page's layer operations in GL mode: each keeps the edit on the layer it is for (its
 * tracker) or on the background, and queues a redraw of that layer on the GL layer canvas. Index
 * -1 is the background; a layer's index is its place in the sticker view's list.
 */
public class GlLayerOperations {
    public final LayerCanvasView canvas;
    public final GlStickerView view;
    public FilterAlignResource backgroundAlign;
    public EffectItem backgroundEffect;
    public float backgroundAlpha = 1f;
    public ShadowParams backgroundShadow;
    public EditRendererBean settings;

    public GlLayerOperations(LayerCanvasView canvas, GlStickerView view) {
        this.canvas = canvas;
        this.view = view;
    }

    public final int indexOf(BaseLayer layer) {
        return layer == null ? -1 : view.indexOfSticker(layer);
    }

    /** Queues a redraw of the layer at index, with the layer's matrix; selected 1 is its mask. */
    public final void modify(int index, BaseLayer layer, boolean mask) {
        EditState op = new EditState();
        op.setLayerAction(LayerAction.Modify);
        op.setLayerIndex(index);
        op.setSelectedIndex(mask ? 1 : 0);
        if (layer != null) {
            op.setMatrix(new Matrix(layer.getMatrix()));
        }
        canvas.queue(op);
    }

    public void applyEditState(BaseLayer layer) {
        modify(indexOf(layer), layer, layer instanceof MaskedPictureLayer);
    }

    public void setLayerFit(int index, boolean isPicture, FilterAlignResource align) {
        if (index == -1) {
            backgroundAlign = align;
        }
        modify(index, null, isPicture);
    }

    public void setCutout(EffectItem effect, float alpha) {
        backgroundEffect = effect;
        backgroundAlpha = alpha;
        modify(-1, null, false);
    }

    public void applyLayerEdit(BaseLayer layer, EffectItem effect, float alpha) {
        if (effect == null) {
            layer.getTracker().filter = null;
        } else {
            FilterBean filter = new FilterBean();
            filter.id = effect.id;
            filter.process = alpha;
            layer.getTracker().filter = filter;
        }
        modify(indexOf(layer), layer, layer instanceof MaskedPictureLayer);
    }

    public void applySettingsBean(EditRendererBean bean) {
        settings = bean;
        modify(-1, null, true);
    }

    public void setBlend(BaseLayer layer, LayerBlendSettings blend, int index) {
        layer.getTracker().blend = blend;
        modify(index, layer, layer instanceof MaskedPictureLayer);
    }

    public void applyRender(EditRendererBean bean, int index, MaskedPictureLayer picture) {
        if (picture != null) {
            picture.getTracker().renderBean = bean;
        }
        modify(index, picture, picture != null);
    }

    public void applyShadow(ShadowParams shadow) {
        backgroundShadow = shadow;
        modify(-1, null, false);
    }

    public void applyShadowTo(BaseLayer layer, ShadowParams shadow, boolean backgroundMask) {
        layer.getTracker().shadow = shadow;
        modify(backgroundMask ? -1 : indexOf(layer), layer, backgroundMask);
    }

    /** The mask keeps the source under it (mask mode 0). */
    public void drawSrcIn(MaskedPictureLayer picture, int operationType) {
        picture.mode = 0;
        modify(-1, picture, true);
    }

    /** The mask cuts the layer under it (mask mode 1). */
    public void drawDstIn(MaskedPictureLayer picture, int operationType) {
        picture.mode = 1;
        modify(indexOf(view.getHandingGroupLayer()), picture, true);
    }

    public void sendToBack(BaseLayer layer) {
        EditState op = new EditState();
        op.setLayerAction(LayerAction.Switch);
        op.setLayerIndex(indexOf(layer));
        op.setSelectedIndex(0);
        canvas.queue(op);
    }

    public void refreshLayers() {
        for (int i = 0; i < view.getStickerCount(); i++) {
            modify(i, view.getLayersList().get(i), false);
        }
    }

    public void applyGlobalChange(boolean isBackground, ChangeEvent change) {
        if (isBackground) {
            modify(-1, null, false);
        } else {
            refreshLayers();
        }
    }

    public void applyMaskBlend(LayerBlendSettings blend) {
        BaseLayer mask = view.getBackgroundLayerMask();
        if (mask != null) {
            mask.getTracker().blend = blend;
        }
        modify(-1, mask, true);
    }

    public void applyBlend(LayerBlendSettings blend) {
        BaseLayer layer = view.getHandingLayer();
        if (layer != null) {
            setBlend(layer, blend, indexOf(layer));
        }
    }

    public void refreshLayerState(BaseLayer layer) {
        modify(indexOf(layer), layer, layer instanceof MaskedPictureLayer);
    }

    public void applyChange(BaseLayer layer, ChangeEvent change) {
        modify(indexOf(layer), layer, layer instanceof MaskedPictureLayer);
    }

    public void recycle() {
        canvas.releaseLayers();
    }
}
