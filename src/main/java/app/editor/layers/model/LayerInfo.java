/*
 * Holds a layer's name and numeric id, plus a large set of style and adjustment values for it.
 * Nearly all setters store their argument in the inherited property map under a fixed string key,
 * and each key is written by exactly one setter. setQuad also writes the inherited geometry
 * bounds. describe turns the name, the id and a dump of those properties into a text block.
 * getName lets inherited code see the same name that getLayerName returns.
 */
package app.editor.layers.model;

import app.editor.layers.layers.LayerBase;
import adjust.TemperatureAdjustment;
import adjust.HueAdjustment;
import adjust.ShadowsAdjustment;
import adjust.SaturationAdjustment;
import adjust.BrightnessAdjustment;
import adjust.HighlightsAdjustment;
import adjust.SharpnessAdjustment;
import adjust.ContrastAdjustment;
import app.gl.geometry.Quad;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * 图层信息
 */
public final class LayerInfo extends LayerBase {

    /**
     * Public and mutable: assigning it directly changes what getName, getLayerName and describe
     * report, with no null check outside the constructor.
     */
    @NotNull
    public String layerName;
    /**
     * Plain int with no range check; the default-arguments path stores -1 when no id is given.
     */
    public int layerId;
    /**
     * Rejects a null name before storing it; the id is taken as given.
     */
    public LayerInfo(@NotNull String layerName, int layerId) {
        super();
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        this.layerName = layerName;
        this.layerId = layerId;
    }

    public final int getLayerId() {
        return this.layerId;
    }

    @NotNull
    public final String getLayerName() {
        return this.layerName;
    }

    /**
     * Example: name "a" and id 2 give "layer print start:\nlayerName=a\n,layerID=2\n,", then the
     * property dump, then "layer print end.\n". The leading comma before the id and before the
     * dump is part of the format.
     */
    @NotNull
    public final String describe(boolean log, boolean pad) {
        String text = "";
        String text1 = text + "layer print start:\n";
        text1 += "layerName=" + this.layerName + "\n";
        text1 += ",layerID=" + layerId + "\n,";
        // Both flags are passed straight to dump; this method does not read them itself.
        text1 += getProperties().dump(log, pad);
        text1 += "layer print end.\n";
        return text1;
    }

    /**
     * Mask 3 sets both default bits, so the name becomes "name0" and the id -1. The null argument
     * is dropped before the null check runs.
     */
    public LayerInfo() {
        this(null, 0, 3, null);
    }

    // Default-arguments constructor: bit 1 defaults the name to "name0", bit 2 the id to -1
    public LayerInfo(String name, int i, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "name0" : name, (mask & 2) != 0 ? -1 : i);
    }

    /**
     * Returns the same field as getLayerName, so the two stay in step when layerName is
     * reassigned.
     */
    @Override
    public String getName() {
        return layerName;
    }

    // The values the layer renderer copies in, kept among the layer's properties.
    public final void setQuad(Quad quad) {
        // The quad is stored in two places, the inherited geometry bounds and the "quad" property
        // entry, so code reading either one sees the same object.
        geometry.bounds = quad;
        getProperties().values.put("quad", quad);
    }

    /**
     * Width and height are separate int entries; nothing here checks that they are positive or
     * matches them to the quad.
     */
    public final void setContentWidth(int value) {
        getProperties().values.put("contentWidth", value);
    }

    public final void setContentHeight(int value) {
        getProperties().values.put("contentHeight", value);
    }

    /**
     * Rotation and scale are stored as given; no unit conversion or clamping happens here.
     */
    public final void setRotation(float value) {
        getProperties().values.put("rotation", value);
    }

    public final void setScale(float value) {
        getProperties().values.put("scale", value);
    }

    /**
     * Colors are int entries and alphas are float entries under distinct keys, so setting a color
     * leaves its alpha untouched and the reverse.
     */
    public final void setFillColor(int value) {
        getProperties().values.put("fillColor", value);
    }

    public final void setFillAlpha(float value) {
        getProperties().values.put("fillAlpha", value);
    }

    public final void setBorderColor(int value) {
        getProperties().values.put("borderColor", value);
    }

    public final void setBorderThickness(float value) {
        getProperties().values.put("borderThickness", value);
    }

    /**
     * Thickness and radius are separate keys from borderColor, and none of the three is checked
     * against the others.
     */
    public final void setBorderRadius(float value) {
        getProperties().values.put("borderRadius", value);
    }

    public final void setShadowColor(int value) {
        getProperties().values.put("shadowColor", value);
    }

    public final void setShadowOffset(float value) {
        getProperties().values.put("shadowOffset", value);
    }

    public final void setShadowBlur(float value) {
        getProperties().values.put("shadowBlur", value);
    }

    /**
     * Adjustment objects go under their own keys without validation; null is not rejected here.
     */
    public final void setBrightness(BrightnessAdjustment value) {
        getProperties().values.put("brightness", value);
    }

    public final void setContrast(ContrastAdjustment value) {
        getProperties().values.put("contrast", value);
    }

    public final void setSaturation(SaturationAdjustment value) {
        getProperties().values.put("saturation", value);
    }

    /**
     * Takes a BrightnessAdjustment like setBrightness but writes the separate "exposure" key, so
     * the two values never overwrite each other.
     */
    public final void setExposure(BrightnessAdjustment value) {
        getProperties().values.put("exposure", value);
    }

    /**
     * Hue, temperature, highlights, shadows and sharpness each take their own adjustment type and
     * key.
     */
    public final void setHue(HueAdjustment value) {
        getProperties().values.put("hue", value);
    }

    public final void setTemperature(TemperatureAdjustment value) {
        getProperties().values.put("temperature", value);
    }

    /**
     * Tint is a bare float, while temperature and hue take adjustment objects.
     */
    public final void setTint(float value) {
        getProperties().values.put("tint", value);
    }

    public final void setHighlights(HighlightsAdjustment value) {
        getProperties().values.put("highlights", value);
    }

    public final void setShadows(ShadowsAdjustment value) {
        getProperties().values.put("shadows", value);
    }

    public final void setSharpness(SharpnessAdjustment value) {
        getProperties().values.put("sharpness", value);
    }

    public final void setGlowColor(int value) {
        getProperties().values.put("glowColor", value);
    }

    public final void setGlowAlpha(float value) {
        getProperties().values.put("glowAlpha", value);
    }

    public final void setOutlineColor(int value) {
        getProperties().values.put("outlineColor", value);
    }

    public final void setOutlineAlpha(float value) {
        getProperties().values.put("outlineAlpha", value);
    }

    public final void setStrokeColor(int value) {
        getProperties().values.put("strokeColor", value);
    }

    public final void setStrokeAlpha(float value) {
        getProperties().values.put("strokeAlpha", value);
    }

    /**
     * The drop shadow keys are separate from "shadowColor", "shadowOffset", "shadowBlur" and the
     * "shadows" adjustment, so all of them can hold values at once.
     */
    public final void setDropShadowColor(int value) {
        getProperties().values.put("dropShadowColor", value);
    }

    public final void setDropShadowOffset(float value) {
        getProperties().values.put("dropShadowOffset", value);
    }

    public final void setDropShadowBlur(float value) {
        getProperties().values.put("dropShadowBlur", value);
    }

    public final void setInnerShadowColor(int value) {
        getProperties().values.put("innerShadowColor", value);
    }

    public final void setInnerShadowAlpha(float value) {
        getProperties().values.put("innerShadowAlpha", value);
    }

    public final void setBevelColor(int value) {
        getProperties().values.put("bevelColor", value);
    }

    public final void setBevelAlpha(float value) {
        getProperties().values.put("bevelAlpha", value);
    }

    public final void setOverlayColor(int value) {
        getProperties().values.put("overlayColor", value);
    }

    public final void setOverlayAlpha(float value) {
        getProperties().values.put("overlayAlpha", value);
    }

    public final void setGradientColor(int value) {
        getProperties().values.put("gradientColor", value);
    }

    public final void setGradientAlpha(float value) {
        getProperties().values.put("gradientAlpha", value);
    }

    /**
     * Lens zoom and radius have no secondary counterparts among these setters.
     */
    public final void setLensZoom(float value) {
        getProperties().values.put("lensZoom", value);
    }

    public final void setLensRadius(float value) {
        getProperties().values.put("lensRadius", value);
    }

    /**
     * Booleans such as "selected" are stored like the other values; this setter changes no field
     * on the object itself.
     */
    public final void setSelected(boolean value) {
        getProperties().values.put("selected", value);
    }

    /**
     * Handle color and size are independent entries with no range checks.
     */
    public final void setHandleColor(int value) {
        getProperties().values.put("handleColor", value);
    }

    public final void setHandleSize(float value) {
        getProperties().values.put("handleSize", value);
    }

    /**
     * From here on, each key is the primary name prefixed with "secondary", which gives a second,
     * independent set of values. "secondaryHidden" and "secondaryDepth" have no primary
     * counterpart.
     */
    public final void setSecondaryHidden(boolean value) {
        getProperties().values.put("secondaryHidden", value);
    }

    /**
     * Unlike setQuad, this writes only the property entry and leaves geometry.bounds unchanged.
     */
    public final void setSecondaryQuad(Quad value) {
        getProperties().values.put("secondaryQuad", value);
    }

    public final void setSecondaryRotation(float value) {
        getProperties().values.put("secondaryRotation", value);
    }

    public final void setSecondaryDepth(float value) {
        getProperties().values.put("secondaryDepth", value);
    }

    public final void setSecondaryFillColor(int value) {
        getProperties().values.put("secondaryFillColor", value);
    }

    public final void setSecondaryFillAlpha(float value) {
        getProperties().values.put("secondaryFillAlpha", value);
    }

    public final void setSecondaryBorderColor(int value) {
        getProperties().values.put("secondaryBorderColor", value);
    }

    public final void setSecondaryBorderThickness(float value) {
        getProperties().values.put("secondaryBorderThickness", value);
    }

    public final void setSecondaryBorderRadius(float value) {
        getProperties().values.put("secondaryBorderRadius", value);
    }

    public final void setSecondaryBrightness(BrightnessAdjustment value) {
        getProperties().values.put("secondaryBrightness", value);
    }

    public final void setSecondaryContrast(ContrastAdjustment value) {
        getProperties().values.put("secondaryContrast", value);
    }

    public final void setSecondarySaturation(SaturationAdjustment value) {
        getProperties().values.put("secondarySaturation", value);
    }

    /**
     * Same pattern as the primary pair: secondaryExposure and secondaryBrightness both take a
     * BrightnessAdjustment but use separate keys.
     */
    public final void setSecondaryExposure(BrightnessAdjustment value) {
        getProperties().values.put("secondaryExposure", value);
    }

    public final void setSecondaryHue(HueAdjustment value) {
        getProperties().values.put("secondaryHue", value);
    }

    public final void setSecondaryTemperature(TemperatureAdjustment value) {
        getProperties().values.put("secondaryTemperature", value);
    }

    public final void setSecondaryTint(float value) {
        getProperties().values.put("secondaryTint", value);
    }

    public final void setSecondaryHighlights(HighlightsAdjustment value) {
        getProperties().values.put("secondaryHighlights", value);
    }

    public final void setSecondaryShadows(ShadowsAdjustment value) {
        getProperties().values.put("secondaryShadows", value);
    }

    public final void setSecondarySharpness(SharpnessAdjustment value) {
        getProperties().values.put("secondarySharpness", value);
    }

    public final void setSecondaryGlowColor(int value) {
        getProperties().values.put("secondaryGlowColor", value);
    }

    public final void setSecondaryGlowAlpha(float value) {
        getProperties().values.put("secondaryGlowAlpha", value);
    }

    public final void setSecondaryOutlineColor(int value) {
        getProperties().values.put("secondaryOutlineColor", value);
    }

    public final void setSecondaryOutlineAlpha(float value) {
        getProperties().values.put("secondaryOutlineAlpha", value);
    }

    public final void setSecondaryStrokeColor(int value) {
        getProperties().values.put("secondaryStrokeColor", value);
    }

    public final void setSecondaryStrokeAlpha(float value) {
        getProperties().values.put("secondaryStrokeAlpha", value);
    }

    public final void setSecondaryDropShadowColor(int value) {
        getProperties().values.put("secondaryDropShadowColor", value);
    }

    public final void setSecondaryDropShadowOffset(float value) {
        getProperties().values.put("secondaryDropShadowOffset", value);
    }

    public final void setSecondaryDropShadowBlur(float value) {
        getProperties().values.put("secondaryDropShadowBlur", value);
    }

    public final void setSecondaryInnerShadowColor(int value) {
        getProperties().values.put("secondaryInnerShadowColor", value);
    }

    public final void setSecondaryInnerShadowAlpha(float value) {
        getProperties().values.put("secondaryInnerShadowAlpha", value);
    }

    public final void setSecondaryBevelColor(int value) {
        getProperties().values.put("secondaryBevelColor", value);
    }

    public final void setSecondaryBevelAlpha(float value) {
        getProperties().values.put("secondaryBevelAlpha", value);
    }

    public final void setSecondaryOverlayColor(int value) {
        getProperties().values.put("secondaryOverlayColor", value);
    }

    public final void setSecondaryOverlayAlpha(float value) {
        getProperties().values.put("secondaryOverlayAlpha", value);
    }

    public final void setSecondaryGradientColor(int value) {
        getProperties().values.put("secondaryGradientColor", value);
    }

    public final void setSecondaryGradientAlpha(float value) {
        getProperties().values.put("secondaryGradientAlpha", value);
    }

    /**
     * "secondarySelected" is independent of "selected"; setting one leaves the other entry as it
     * was.
     */
    public final void setSecondarySelected(boolean value) {
        getProperties().values.put("secondarySelected", value);
    }

    public final void setSecondaryHandleColor(int value) {
        getProperties().values.put("secondaryHandleColor", value);
    }

    /**
     * The secondary set has no keys for content width and height, scale, shadowColor,
     * shadowOffset, shadowBlur or the lens values.
     */
    public final void setSecondaryHandleSize(float value) {
        getProperties().values.put("secondaryHandleSize", value);
    }
}
