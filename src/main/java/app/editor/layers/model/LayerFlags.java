package app.editor.layers.model;

import java.util.HashSet;
import java.util.Set;

/**
 * Which settings of a layer an edit changed, as the layer renderer (app/render/layer/LayerRenderer)
 * reads them before copying each one. A group (size, placement, effects, lens ...) is a view of the
 * same changes under its own name; all marks every setting changed.
 */
public final class LayerFlags {
    public final boolean all;
    public final Set<String> changed;
    public final String prefix;

    public LayerFlags(boolean all) {
        this(all, new HashSet<>(), "");
    }

    public LayerFlags(boolean all, Set<String> changed, String prefix) {
        this.all = all;
        this.changed = changed;
        this.prefix = prefix;
    }

    public final boolean isChanged(String name) {
        return all || changed.contains(prefix + name);
    }

    public final void setChanged(String name, boolean value) {
        if (value) {
            changed.add(prefix + name);
        } else {
            changed.remove(prefix + name);
        }
    }

    public final LayerFlags getAdjustmentFlags() {
        return new LayerFlags(all, changed, prefix + "adjustment.");
    }

    public final LayerFlags getBevelFlags() {
        return new LayerFlags(all, changed, prefix + "bevel.");
    }

    public final LayerFlags getBorderFlags() {
        return new LayerFlags(all, changed, prefix + "border.");
    }

    public final LayerFlags getDropShadowFlags() {
        return new LayerFlags(all, changed, prefix + "dropShadow.");
    }

    public final LayerFlags getEffectFlags() {
        return new LayerFlags(all, changed, prefix + "effect.");
    }

    public final LayerFlags getFillFlags() {
        return new LayerFlags(all, changed, prefix + "fill.");
    }

    public final LayerFlags getGlowFlags() {
        return new LayerFlags(all, changed, prefix + "glow.");
    }

    public final LayerFlags getGradientFlags() {
        return new LayerFlags(all, changed, prefix + "gradient.");
    }

    public final LayerFlags getInnerShadowFlags() {
        return new LayerFlags(all, changed, prefix + "innerShadow.");
    }

    public final LayerFlags getLensFlags() {
        return new LayerFlags(all, changed, prefix + "lens.");
    }

    public final LayerFlags getOutlineFlags() {
        return new LayerFlags(all, changed, prefix + "outline.");
    }

    public final LayerFlags getOverlayFlags() {
        return new LayerFlags(all, changed, prefix + "overlay.");
    }

    public final LayerFlags getPlacementFlags() {
        return new LayerFlags(all, changed, prefix + "placement.");
    }

    public final LayerFlags getSelectionFlags() {
        return new LayerFlags(all, changed, prefix + "selection.");
    }

    public final LayerFlags getShadowFlags() {
        return new LayerFlags(all, changed, prefix + "shadow.");
    }

    public final LayerFlags getSizeFlags() {
        return new LayerFlags(all, changed, prefix + "size.");
    }

    public final LayerFlags getSourceFlags() {
        return new LayerFlags(all, changed, prefix + "source.");
    }

    public final LayerFlags getStrokeFlags() {
        return new LayerFlags(all, changed, prefix + "stroke.");
    }

    public final LayerFlags getTargetFlags() {
        return new LayerFlags(all, changed, prefix + "target.");
    }

    public final boolean isAlphaChanged() {
        return isChanged("alpha");
    }

    public final boolean isBlurChanged() {
        return isChanged("blur");
    }

    public final boolean isBorderChanged() {
        return isChanged("border");
    }

    public final boolean isBrightnessChanged() {
        return isChanged("brightness");
    }

    public final boolean isColorChanged() {
        return isChanged("color");
    }

    public final boolean isContrastChanged() {
        return isChanged("contrast");
    }

    public final boolean isDepthChanged() {
        return isChanged("depth");
    }

    public final boolean isExposureChanged() {
        return isChanged("exposure");
    }

    public final boolean isHandleColorChanged() {
        return isChanged("handleColor");
    }

    public final boolean isHandleSizeChanged() {
        return isChanged("handleSize");
    }

    public final boolean isHeightChanged() {
        return isChanged("height");
    }

    public final boolean isHiddenChanged() {
        return isChanged("hidden");
    }

    public final boolean isHighlightsChanged() {
        return isChanged("highlights");
    }

    public final boolean isHueChanged() {
        return isChanged("hue");
    }

    public final boolean isOffsetChanged() {
        return isChanged("offset");
    }

    public final boolean isPositionChanged() {
        return isChanged("position");
    }

    public final boolean isQuadChanged() {
        return isChanged("quad");
    }

    public final boolean isRadiusChanged() {
        return isChanged("radius");
    }

    public final boolean isRotationChanged() {
        return isChanged("rotation");
    }

    public final boolean isSaturationChanged() {
        return isChanged("saturation");
    }

    public final boolean isScaleChanged() {
        return isChanged("scale");
    }

    public final boolean isSelectedChanged() {
        return isChanged("selected");
    }

    public final boolean isShadowsChanged() {
        return isChanged("shadows");
    }

    public final boolean isShapeChanged() {
        return isChanged("shape");
    }

    public final boolean isSharpnessChanged() {
        return isChanged("sharpness");
    }

    public final boolean isSizeChanged() {
        return isChanged("size");
    }

    public final boolean isThicknessChanged() {
        return isChanged("thickness");
    }

    public final boolean isWhiteBalanceChanged() {
        return isChanged("whiteBalance");
    }

    public final boolean isWidthChanged() {
        return isChanged("width");
    }

    public final boolean isZoomChanged() {
        return isChanged("zoom");
    }

    public final void setSelectedChanged(boolean value) {
        setChanged("selected", value);
    }
}
