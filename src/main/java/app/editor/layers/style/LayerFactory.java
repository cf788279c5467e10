/*
 * Builds preset Layer objects for a layer stack. Each preset method starts from a Layer made
 * through the masked constructor, then edits the settings reached through its MaskPair. The nested
 * Companion maps the renderer's named stages onto those presets. Every call returns a newly built
 * Layer, so callers can change one preset without affecting another.
 */
package app.editor.layers.style;

import adjust.AdjustmentSettings;
import adjust.QuadPlacedBitmap;
import adjust.BitmapRegion;
import adjust.BlurType;
import adjust.MutableIntPair;
import adjust.BlendAdjustment;
import adjust.SaturationAdjustment;
import adjust.Lut3dConfig;
import adjust.BrightnessAdjustment;
import adjust.ContrastAdjustment;
import adjust.BlurSettings;
import app.gl.geometry.Quad;
import app.graphics.effects.blend.BlendMode;
import app.editor.layers.model.config.Layer;

// Builds preset layers.
public final class LayerFactory {
    /**
     * Single shared instance; the Companion's factory methods call through it.
     */
    public static final LayerFactory INSTANCE = new LayerFactory();

    public final Layer background() {
        // Mask 7 sets all three default bits, so the name becomes the default name, the index -1
        // and the pair a new MaskPair(null, null, 3, null); the null arguments are ignored, which
        // is why getPair() below is not null.
        Layer layer = new Layer(null, 0, null, 7, null);
        // setName discards its argument, so the layer keeps no name.
        layer.setName("background");
        // Replaces the default index of -1 that mask 7 gave.
        layer.setIndex(100);
        layer.getPair().getSettings().blend().setEnabled(true);
        // From here each remaining part of the settings is replaced with a newly constructed
        // object, so this layer's offset, bitmap, blur, region, LUT, adjustments and blend layer
        // are never shared with another layer.
        layer.getPair().getSettings().setOffset(new MutableIntPair(0, 0));
        layer.getPair().getSettings().setBitmap(new QuadPlacedBitmap(true, null, new Quad(null, null, null, null, 15, null), false, 8, null));
        layer.getPair().getSettings().setBlur(new BlurSettings(false, BlurType.None, 0.0f, 0.0f, null, 0, 0, 0.0f, 0.0f, false, 1020, null));
        layer.getPair().getSettings().setRegion(new BitmapRegion(false, null, new Quad(null, null, null, null, 15, null), 0.0f));
        layer.getPair().getSettings().setLut(new Lut3dConfig(false, null, 0.0f));
        layer.getPair().getSettings().setAdjustments(new AdjustmentSettings(new BrightnessAdjustment(false, 0.0f), new ContrastAdjustment(false, 0.0f), new SaturationAdjustment(false, 0.0f), null, null, null, null, null, 248, null));
        layer.getPair().getSettings().setBlendLayer(new BlendAdjustment(false, BlendMode.Normal, 0.0f, 4, null));
        return layer;
    }

    public final Layer enabled() {
        Layer layer = new Layer(null, 0, null, 7, null);
        // Only the active flag is set; the blend state is left as the default MaskPair holds it.
        layer.getPair().getSettings().setActive(true);
        return layer;
    }

    public final Layer disabled() {
        Layer layer = new Layer(null, 0, null, 7, null);
        // Turns blending off, the opposite of what background() does.
        layer.getPair().getSettings().blend().setEnabled(false);
        return layer;
    }

    /**
     * The layer renderer's fixed stages (app/render/layer/LayerRenderer): the background preset, the
     * output and watermark enabled, the magnifier hidden until a lens is shown.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Layer createBackground() {
            return INSTANCE.background();
        }

        /**
         * Output and watermark both take the enabled() preset, but each call builds its own Layer.
         */
        public final Layer createOutput() {
            return INSTANCE.enabled();
        }

        public final Layer createWatermark() {
            return INSTANCE.enabled();
        }

        public final Layer createMagnifier() {
            return INSTANCE.hidden();
        }
    }

    public final Layer hidden() {
        // Same steps as disabled(): a default layer with blending turned off.
        Layer layer = new Layer(null, 0, null, 7, null);
        layer.getPair().getSettings().blend().setEnabled(false);
        return layer;
    }
}
