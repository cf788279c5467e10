package app.cutout.core.feature.studio.edit.layout;

import android.graphics.Bitmap;

import java.util.ArrayList;

import app.cutout.core.feature.template.TemplateElement;
import app.drawing.erase.BaseLayer;
import app.widget.StickerBackgroundView2;

/** Builds a studio layout from the edit view's picture: by the page's layout mode, or from its source (type 13). */
public final class LayoutFactory {
    private LayoutFactory() {
    }

    public static StudioLayout fromSource(StickerBackgroundView2 view, BaseLayer baseLayer, StudioLayout.LayoutInfo config, Bitmap bitmap) {
        return fromMode(13, view, baseLayer, config, bitmap);
    }

    /** A layout of the mode over the picture: one element for the base layer's picture. */
    public static StudioLayout fromMode(int mode, StickerBackgroundView2 view, BaseLayer baseLayer, StudioLayout.LayoutInfo config, Bitmap bitmap) {
        StudioLayout layout = new StudioLayout();
        layout.sourceType = mode;
        layout.bitmap = bitmap;
        if (config != null) {
            layout.layoutInfo = config;
        }
        layout.elements = new ArrayList<>();
        TemplateElement element = new TemplateElement();
        if (baseLayer != null && baseLayer.getState() != null) {
            element.layer.path = baseLayer.getState().path;
        }
        layout.elements.add(element);
        return layout;
    }
}
