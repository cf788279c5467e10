package adjust;

import app.render.layer.scene.adjust.LayerRenderSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Pairs an origin with a mask; copy() copies both instead of sharing them.
 */
public class MaskPair {
    public LayerRenderSettings origin;
    public LayerRenderSettings mask;

    public MaskPair(LayerRenderSettings origin, LayerRenderSettings mask) {
        this.origin = origin;
        this.mask = mask;
    }

    // Default-argument constructor: each set bit in defaults replaces that parameter with a fresh default.
    public MaskPair(LayerRenderSettings origin, LayerRenderSettings mask, int defaults, DefaultConstructorMarker marker) {
        // When defaulted, origin gets an enabled base and mask a disabled one; 2044 defaults every
        // later LayerRenderSettings argument.
        this((defaults & 1) != 0 ? new LayerRenderSettings(new MutableIntPair(0, 0, 3, null), new QuadPlacedBitmap(true, null, null, false, 14, null), null, null, null, null, null, null, null, null, false, 2044, null) : origin, (defaults & 2) != 0 ? new LayerRenderSettings(new MutableIntPair(0, 0, 3, null), new QuadPlacedBitmap(false, null, null, false, 14, null), null, null, null, null, null, null, null, null, false, 2044, null) : mask);
    }

    public MaskPair copy() {
        return new MaskPair(getOrigin().copy(), getMask().copy());
    }

    /** A copy of both settings, as the layer stage keeps it. */
    public MaskPair deepCopy() {
        return copy();
    }

    /** A copy of this pair, as a pipeline keeps it. */
    public MaskPair getMaskPair() {
        return copy();
    }

    public LayerRenderSettings getOrigin() {
        return this.origin;
    }

    public LayerRenderSettings getMask() {
        return this.mask;
    }

    /** The origin under the layer renderer's name. */
    public LayerRenderSettings getPrimary() {
        return getOrigin();
    }

    /** The mask under the layer renderer's name. */
    public LayerRenderSettings getSecondary() {
        return getMask();
    }

    /**
     * Each section is added only when its flag is set, so both false gives an empty string.
     */
    public String debugString(boolean debugOrigin, boolean debugMask) {
        String result = "";
        if (debugOrigin) {
            StringBuilder originBuilder = new StringBuilder("");
            originBuilder.append("origin data:\n");
            originBuilder.append(getOrigin().toString());
            result = originBuilder.toString();
        }
        if (!debugMask) {
            return result;
        }
        // Starts from any origin text so the mask section follows it.
        StringBuilder maskBuilder = new StringBuilder(result);
        maskBuilder.append("mask data:\n");
        maskBuilder.append(getMask().toString());
        String sb = maskBuilder.toString();
        return sb;
    }

    /** The settings the layer is drawn with: its origin. */
    public LayerRenderSettings getSettings() {
        return origin;
    }
}
