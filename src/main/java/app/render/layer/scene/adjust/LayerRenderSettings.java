package app.render.layer.scene.adjust;

import adjust.*;
import app.graphics.effects.blend.BlendMode;
import app.gl.geometry.Quad;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are public, so assigning them directly skips the check the setters run. cartoon and erase
 * have no setter and can only be replaced that way.
 */
public class LayerRenderSettings {
    public MutableIntPair size;
    public QuadPlacedBitmap picture;
    public MaskType maskType;
    public ImageLayer cartoon;
    public BitmapRegion lut;
    public Lut3dConfig lut3d;
    public BlurSettings blur;
    public AdjustmentSettings adjust;
    public CutoutStickerConfig erase;
    public BlendAdjustment blend;
    public boolean isOutput;
    // The look of a layer as the layer renderer (app/render/layer/LayerRenderer) copies it.
    public LensSettings lens = new LensSettings();
    public SelectionSettings selection = new SelectionSettings();
    public PlacementSettings placement = new PlacementSettings();
    public ShadowSettings shadow = new ShadowSettings();
    public EffectSettings effects = new EffectSettings();
    public BorderSettings border = new BorderSettings();
    public ToneSettings fill = new ToneSettings();
    public float depth;

    /**
     * Every reference argument goes through the same check, with its parameter name, before any
     * field is assigned. isOutput is a primitive and needs none.
     */
    public LayerRenderSettings(MutableIntPair size, QuadPlacedBitmap picture, MaskType maskType, ImageLayer cartoon, BitmapRegion lut, Lut3dConfig lut3d, BlurSettings blur, AdjustmentSettings adjust, CutoutStickerConfig erase, BlendAdjustment blend, boolean isOutput) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(picture, "picture");
        Intrinsics.checkNotNullParameter(maskType, "maskType");
        Intrinsics.checkNotNullParameter(cartoon, "cartoon");
        Intrinsics.checkNotNullParameter(lut, "lut");
        Intrinsics.checkNotNullParameter(lut3d, "lut3d");
        Intrinsics.checkNotNullParameter(blur, "blur");
        Intrinsics.checkNotNullParameter(adjust, "adjust");
        Intrinsics.checkNotNullParameter(erase, "erase");
        Intrinsics.checkNotNullParameter(blend, "blend");
        this.size = size;
        this.picture = picture;
        this.maskType = maskType;
        this.cartoon = cartoon;
        this.lut = lut;
        this.lut3d = lut3d;
        this.blur = blur;
        this.adjust = adjust;
        this.erase = erase;
        this.blend = blend;
        this.isOutput = isOutput;
    }

    /**
     * Builds a multi-line dump framed by "begin" and "end" lines. It reads every nested member
     * through the getters, so it relies on none of them being null.
     */
    public String toString() {
        String s = Intrinsics.stringPlus("", "begin\n");
        s += "size=(" + getSize().getX() + "," + getSize().getY() + ")\n";
        s += ",picture=[enable=" + getPicture().isEnabled() + ",bitmap=" + getPicture().getBitmap() + ",rect=" + getPicture().getQuad() + ",LRflip=" + getPicture().isActive() + "]\n";
        s += ",cartoon=[enable=" + getCartoon().isEnabled() + ",bitmap=" + getCartoon().getBitmap() + "]\n";
        s += ",maskType=(" + getMaskType() + ")\n";
        s += ",lut=[enable=" + getLut().isEnabled() + ",bitmap=" + getLut().getBitmap() + ",intensity=" + getLut().getOpacity() + "]\n";
        s += ",lut3d=[enable=" + getLut3d().isEnabled() + ",cube.size=";
        byte[] cube = getLut3d().getData();
        // A missing 3D LUT cube prints its size as "null" instead of failing. An empty cube prints
        // 0.
        s += (cube == null ? null : Integer.valueOf(cube.length)) + ",intensity=" + getLut3d().getStrength() + "]\n";
        s += ",blur=[enable=" + getBlur().isEnabled() + ",blurType=" + getBlur().getBlurType() + ",blurSize=" + getBlur().getSizeX() + ",blurDegree=" + getBlur().getSizeY() + ",shape=" + getBlur().getShapeType() + ",center=(" + getBlur().getCenterX() + "," + getBlur().getCenterY() + "),degree=" +
                getBlur().getOffsetX() + ",radius=" + getBlur().getOffsetY() + ",test=" + getBlur().isFlag() + "]\n";
        s += ",adjust: brightness=[enable=" + getAdjust().getBrightness().isEnabled() + ",value=" + getAdjust().getBrightness().getValue() + "]\n";
        s += ",          contrast=[enable=" + getAdjust().getContrast().isEnabled() + ",value=" + getAdjust().getContrast().getValue() + "]\n";
        s += ",        saturation=[enable=" + getAdjust().getSaturation().isEnabled() + ",value=" + getAdjust().getSaturation().getValue() + "]\n";
        s += ",       temperature=[enable=" + getAdjust().getTemperature().isEnabled() + ",value0=" + getAdjust().getTemperature().getFirst() + ",value1=" + getAdjust().getTemperature().getSecond() + "]\n";
        s += ",         sharpness=[enable=" + getAdjust().getSharpness().isEnabled() + ",value=" + getAdjust().getSharpness().getValue() + "]\n";
        s += ",               hue=[enable=" + getAdjust().getHue().isEnabled() + ",value=" + getAdjust().getHue().getValue() + "]\n";
        s += ",        highlights=[enable=" + getAdjust().getHighlights().isEnabled() + ",value=" + getAdjust().getHighlights().getValue() + "]\n";
        s += ",           shadows=[enable=" + getAdjust().getShadows().isEnabled() + ",value=" + getAdjust().getShadows().getValue() + "]\n";
        // Both rectangles print as bare left,top,right,bottom numbers, in that order.
        s += ",erase=[enable=" + getErase().isEnabled() + ",bitmap=" + getErase().getBitmap() + ",touchRect=" + getErase().getTouchRect().getLeft() + "," + getErase().getTouchRect().getTop() + "," + getErase().getTouchRect().getRight() + "," + getErase().getTouchRect().getBottom() + ",showRect=" + getErase().getShowRect().getLeft() + "," + getErase().getShowRect().getTop() + "," +
                getErase().getShowRect().getRight() + "," + getErase().getShowRect().getBottom() + "]\n";
        s += ",blend=[enable=" + getBlend().isEnabled() + ",mode=" + getBlend().getMode() + ",intensity=" + getBlend().getOpacity() + "]\n";
        s += ",isOutput=(" + isOutput() + ")\n";
        s = Intrinsics.stringPlus(s, "end\n");
        return s;
    }

    /** The adjustments under the layer renderer's name. */
    public AdjustmentSettings getAdjustments() {
        return getAdjust();
    }

    public LensSettings getLens() {
        return lens;
    }

    public SelectionSettings getSelection() {
        return selection;
    }

    public PlacementSettings getPlacement() {
        return placement;
    }

    public ShadowSettings getShadow() {
        return shadow;
    }

    public EffectSettings getEffects() {
        return effects;
    }

    public BorderSettings getBorder() {
        return border;
    }

    public ToneSettings getFill() {
        return fill;
    }

    public float getDepth() {
        return depth;
    }

    public void setDepth(float depth) {
        this.depth = depth;
    }

    public void copyLookInto(LayerRenderSettings copy) {
        copy.lens = lens.copy();
        copy.selection = selection.copy();
        copy.placement = placement.copy();
        copy.shadow = shadow.copy();
        copy.effects = effects.copy();
        copy.border = border.copy();
        copy.fill = fill.copy();
        copy.depth = depth;
    }

    public MutableIntPair getSize() {
        return this.size;
    }

    public void setSize(MutableIntPair adSelectionListener) {
        // The "<set-?>" label is the name passed to the check for every setter argument.
        Intrinsics.checkNotNullParameter(adSelectionListener, "<set-?>");
        this.size = adSelectionListener;
    }

    // The names the layer stage (app/render/layer/scene/BlendAdjustment) reads these under.
    public QuadPlacedBitmap getSource() {
        return getPicture();
    }

    public BitmapRegion getOverlay() {
        return getLut();
    }

    public CutoutStickerConfig getTexture() {
        return getErase();
    }

    public boolean isSinglePass() {
        return isOutput();
    }

    public QuadPlacedBitmap getPicture() {
        return this.picture;
    }

    public void setPicture(QuadPlacedBitmap appContext2) {
        Intrinsics.checkNotNullParameter(appContext2, "<set-?>");
        this.picture = appContext2;
    }

    public MaskType getMaskType() {
        return this.maskType;
    }

    public void setMaskType(MaskType adLoader) {
        Intrinsics.checkNotNullParameter(adLoader, "<set-?>");
        this.maskType = adLoader;
    }

    public ImageLayer getCartoon() {
        return this.cartoon;
    }

    public BitmapRegion getLut() {
        return this.lut;
    }

    public void setLut(BitmapRegion bitmapRegion) {
        Intrinsics.checkNotNullParameter(bitmapRegion, "<set-?>");
        this.lut = bitmapRegion;
    }

    public Lut3dConfig getLut3d() {
        return this.lut3d;
    }

    public void setLut3d(Lut3dConfig lut3dConfig) {
        Intrinsics.checkNotNullParameter(lut3dConfig, "<set-?>");
        this.lut3d = lut3dConfig;
    }

    public BlurSettings getBlur() {
        return this.blur;
    }

    public void setBlur(BlurSettings blurConfig) {
        Intrinsics.checkNotNullParameter(blurConfig, "<set-?>");
        this.blur = blurConfig;
    }

    public AdjustmentSettings getAdjust() {
        return this.adjust;
    }

    public void setAdjust(AdjustmentSettings adjustmentSettings) {
        Intrinsics.checkNotNullParameter(adjustmentSettings, "<set-?>");
        this.adjust = adjustmentSettings;
    }

    public CutoutStickerConfig getErase() {
        return this.erase;
    }

    public BlendAdjustment getBlend() {
        return this.blend;
    }

    public void setBlend(BlendAdjustment blendConfig) {
        Intrinsics.checkNotNullParameter(blendConfig, "<set-?>");
        this.blend = blendConfig;
    }

    public boolean isOutput() {
        return this.isOutput;
    }

    /**
     * The only setter without a check, since the value is a primitive boolean.
     */
    public void setOutput(boolean z) {
        this.isOutput = z;
    }

    // Each set bit of i replaces the matching argument (in declaration order) with its default value.
    public LayerRenderSettings(MutableIntPair adSelectionListener, QuadPlacedBitmap appContext2, MaskType adLoader, ImageLayer imageLayer, BitmapRegion bitmapRegion, Lut3dConfig lut3dConfig, BlurSettings blurConfig, AdjustmentSettings adjustmentSettings, CutoutStickerConfig cutoutSticker, BlendAdjustment eventTracker, boolean z, int i, DefaultConstructorMarker constructorMarker) {
        // Bit values follow argument order: 1 size, 2 picture, 4 maskType, 8 cartoon ('\b' is char
        // 8), 16 lut, 32 lut3d, 64 blur, 128 adjust, 256 erase, 512 blend, 1024 isOutput. For
        // example, i = 1 | 1024 = 1025 replaces only size and isOutput. Every default gets a new
        // object per call, so two instances built this way share no nested state.
        this((i & 1) != 0 ? new MutableIntPair(0, 0) : adSelectionListener, (i & 2) != 0 ? new QuadPlacedBitmap(true, null, new Quad(null, null, null, null, 15, null), false) : appContext2, (i & 4) != 0 ? MaskType.None : adLoader, (i & '\b') != 0 ? new ImageLayer(false, null) : imageLayer, (i & 16) != 0 ? new BitmapRegion(false, null, new Quad(null, null, null, null, 15, null), 0.0f) : bitmapRegion, (i & 32) != 0 ? new Lut3dConfig(false, null, 0.0f) : lut3dConfig, (i & 64) != 0 ? new BlurSettings(false, BlurType.None, 0.0f, 0.0f, VignetteShape.None, 0, 0, 0.0f, 0.0f, false) : blurConfig, (i & 128) != 0 ? new AdjustmentSettings(new BrightnessAdjustment(false, 0.0f), new ContrastAdjustment(false, 1.0f), new SaturationAdjustment(false, 1.0f), new TemperatureAdjustment(false, 0.0f, 0.0f), new SharpnessAdjustment(false, 0.0f), new HueAdjustment(false, 0.0f), new HighlightsAdjustment(false, 0.0f), new ShadowsAdjustment(false, 0.0f)) : adjustmentSettings, (i & 256) != 0 ? new CutoutStickerConfig(false, null, new StickerRect(false, 0, 0, 0, 0, 0, 0, 127, null), new StickerRect(false, 0, 0, 0, 0, 0, 0, 127, null)) : cutoutSticker, (i & 512) != 0 ? new BlendAdjustment(true, BlendMode.Normal, 1.0f) : eventTracker, (i & 1024) != 0 ? false : z);
    }

    public LayerRenderSettings copy() {
        // Shallow copy: the new instance holds the same nested objects, so changing a field
        // inside, say, getBlur() on either instance is seen by both. Only replacing a whole member
        // through a setter keeps the two apart.
        LayerRenderSettings copy = new LayerRenderSettings(getSize(), getPicture(), getMaskType(), getCartoon(), getLut(), getLut3d(), getBlur(), getAdjust(), getErase(), getBlend(), isOutput());
        // The layer look is copied, not shared: an exported copy is unselected on its own.
        copyLookInto(copy);
        return copy;
    }

    // The names the preset layers (app/editor/layers/style/LayerFactory) set these under.
    public BlendAdjustment blend() {
        return getBlend();
    }

    public void setOffset(MutableIntPair offset) {
        setSize(offset);
    }

    public void setBitmap(QuadPlacedBitmap bitmap) {
        setPicture(bitmap);
    }

    public void setRegion(BitmapRegion region) {
        setLut(region);
    }

    public void setLut(Lut3dConfig lut) {
        setLut3d(lut);
    }

    public void setAdjustments(AdjustmentSettings adjustments) {
        setAdjust(adjustments);
    }

    public void setBlendLayer(BlendAdjustment blendLayer) {
        setBlend(blendLayer);
    }

    /** The active flag of the settings' picture. */
    public void setActive(boolean active) {
        getPicture().setActive(active);
    }
}
