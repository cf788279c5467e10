package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.cutout.core.ui.info.AdErrorInfo;
import app.cutout.core.ui.layer.model.CutoutSticker;
import app.cutout.core.ui.layer.model.Layer2;

/**
 * The cutout editor's layer view: the cutout stickers it shows, the one being handled, the main one
 * (the first added) and the background layer's info.
 */
public class StickerEditView extends FrameLayout {
    public final List<CutoutSticker> cutoutLayers = new ArrayList<>();
    public Layer2 handingLayer;
    public final Layer2 backgroundLayer = new Layer2();
    public String label;

    public StickerEditView(Context context) {
        super(context);
    }

    public StickerEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLayer(CutoutSticker sticker) {
        if (!cutoutLayers.contains(sticker)) {
            cutoutLayers.add(sticker);
        }
        handingLayer = sticker;
    }

    public void refresh() {
        invalidate();
    }

    public List<CutoutSticker> getCutoutLayerList() {
        return cutoutLayers;
    }

    /** The layer being handled, as the type the caller takes. */
    @SuppressWarnings("unchecked")
    public <T> T getHandingLayer() {
        return (T) handingLayer;
    }

    public String getLabel() {
        return label;
    }

    public CutoutSticker getMainCutoutSticker() {
        return cutoutLayers.isEmpty() ? null : cutoutLayers.get(0);
    }

    public AdErrorInfo getBackgroundLayerElement() {
        return backgroundLayer.getInfo();
    }
}
