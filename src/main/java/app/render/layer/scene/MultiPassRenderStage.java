package app.render.layer.scene;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import app.gl.buffer.FrameBuffer;
import app.gl.filter.BlurFilter;
import app.render.gl.filter.BokehFilter;
import app.gl.filter.BrightnessFilter;
import app.render.gl.filter.ContrastFilter;
import app.render.gl.filter.ExposureFilter;
import app.gl.filter.GlFilter;
import app.gl.filter.HighlightsFilter;
import app.gl.filter.LutFilter;
import app.render.gl.filter.MaskBlendFilter;
import app.render.gl.filter.MaskPreviewFilter;
import app.gl.filter.MotionBlurFilter;
import app.render.gl.filter.OutputFilter;
import app.render.gl.filter.OverlayBlendFilter;
import app.render.gl.filter.PixelationFilter;
import app.gl.filter.RadialSpinBlurFilter;
import app.gl.filter.RadialZoomBlurFilter;
import app.gl.filter.SaturationFilter;
import app.gl.filter.ShadowsFilter;
import app.render.gl.filter.ShapeBlendFilter;
import app.gl.filter.SharpnessFilter;
import app.gl.filter.TemperatureFilter;
import app.render.gl.filter.TextureFilter;
import app.render.gl.filter.TextureMixFilter;
import app.render.gl.filter.blend.BlendFilter;
import app.graphics.effects.blend.BlendMode;
import app.gl.geometry.Quad;
import app.effects.image.filter.FilterManager;
import adjust.BlurType;
import adjust.MaskPair;
import adjust.MaskType;
import adjust.VignetteShape;

/**
 * A multi-pass GL render stage: a primary chain of filters over the base texture, an optional
 * secondary (mask) chain, then a final output pass. Each pass writes into its own frame buffer
 * from stages, so a texture produced earlier in a frame stays readable until the next render call
 * clears them.
 */
public class MultiPassRenderStage extends RenderStage {
    public float maskBlurStrength;
    public Bitmap maskOverlayBitmap;
    public boolean temperatureEnabled;
    public boolean brightnessEnabled;
    public boolean maskOverlayEnabled;
    public boolean lutEnabled;
    public Bitmap maskCartoonBitmap;
    public boolean maskExposureEnabled;
    public boolean debugLog;
    public boolean saturationEnabled;
    public boolean maskHighlightsEnabled;
    public Bitmap sourceBitmap;
    public boolean maskSharpnessEnabled;
    public boolean overlayEnabled;
    public boolean maskBlurEnabled;
    public boolean cartoonMaskEnabled;
    public int height;
    public Bitmap overlayBitmap;
    public boolean blurEnabled;
    public Bitmap maskBitmap;
    public boolean effectsEnabled;
    public boolean maskEnabled;
    public boolean maskPreview;
    public boolean singlePass;
    public Bitmap textureBitmap;
    public boolean sharpnessEnabled;
    public boolean exposureEnabled;
    public boolean maskShadowsEnabled;
    public int width;
    public boolean maskBrightnessEnabled;
    public boolean blendEnabled;
    public boolean highlightsEnabled;
    public boolean shadowsEnabled;
    public boolean maskSaturationEnabled;
    public float blurStrength;
    public boolean maskTemperatureEnabled;
    public boolean cartoonEnabled;
    public Bitmap cartoonBitmap;
    public boolean maskContrastEnabled;
    public boolean contrastEnabled;
    public boolean textureEnabled;
    /**
     * Every filter that must be initialised, resized, updated and released; filled by initEffects,
     * so a filter left out of that list is never init'd or released.
     */
    public final ArrayList<GlFilter> effects = new ArrayList<>();
    /**
     * Replaced by a deep copy in setup, so later edits to the caller's MaskPair do not reach this
     * stage.
     */
    public MaskPair maskPair = new MaskPair(null, null, 3, null);
    /**
     * Pool of frame buffers indexed by pass; render walks it forward and ensureStages grows it so
     * the next few indices always exist.
     */
    public ArrayList<FrameBuffer> stages = new ArrayList<>();
    public TextureFilter baseFilter = new TextureFilter();
    public TextureFilter cartoonFilter = new TextureFilter();
    public BlurFilter gaussianBlur = new BlurFilter();
    public MotionBlurFilter motionBlur = new MotionBlurFilter();
    public RadialSpinBlurFilter radialSpinBlur = new RadialSpinBlurFilter();
    public RadialZoomBlurFilter radialZoomBlur = new RadialZoomBlurFilter();
    public BokehFilter bokehBlur = new BokehFilter();
    public PixelationFilter pixelation = new PixelationFilter();
    public ShapeBlendFilter shapeBlend = new ShapeBlendFilter();
    public TextureFilter overlayFilter = new TextureFilter();
    public OverlayBlendFilter overlayBlend = new OverlayBlendFilter();
    public LutFilter lutFilter = new LutFilter();
    public BrightnessFilter brightnessFilter = new BrightnessFilter();
    public ContrastFilter contrastFilter = new ContrastFilter();
    public SaturationFilter saturationFilter = new SaturationFilter();
    public TemperatureFilter temperatureFilter = new TemperatureFilter();
    public ExposureFilter exposureFilter = new ExposureFilter();
    public HighlightsFilter highlightsFilter = new HighlightsFilter();
    public ShadowsFilter shadowsFilter = new ShadowsFilter();
    public SharpnessFilter sharpnessFilter = new SharpnessFilter();
    public TextureFilter textureFilter = new TextureFilter();
    public TextureMixFilter textureMix = new TextureMixFilter();
    public BlendFilter blendFilter = new BlendFilter();
    public TextureFilter maskSourceFilter = new TextureFilter();
    public TextureFilter maskCartoonFilter = new TextureFilter();
    public MaskBlendFilter maskTypeBlend = new MaskBlendFilter();
    public BlurFilter maskGaussianBlur = new BlurFilter();
    public MotionBlurFilter maskMotionBlur = new MotionBlurFilter();
    public RadialSpinBlurFilter maskRadialSpinBlur = new RadialSpinBlurFilter();
    public RadialZoomBlurFilter maskRadialZoomBlur = new RadialZoomBlurFilter();
    public BokehFilter maskBokehBlur = new BokehFilter();
    public PixelationFilter maskPixelation = new PixelationFilter();
    public ShapeBlendFilter maskShapeBlend = new ShapeBlendFilter();
    public TextureFilter maskOverlayFilter = new TextureFilter();
    public OverlayBlendFilter maskOverlayBlend = new OverlayBlendFilter();
    public BrightnessFilter maskBrightnessFilter = new BrightnessFilter();
    public ContrastFilter maskContrastFilter = new ContrastFilter();
    public SaturationFilter maskSaturationFilter = new SaturationFilter();
    public TemperatureFilter maskTemperatureFilter = new TemperatureFilter();
    public ExposureFilter maskExposureFilter = new ExposureFilter();
    public HighlightsFilter maskHighlightsFilter = new HighlightsFilter();
    public ShadowsFilter maskShadowsFilter = new ShadowsFilter();
    public SharpnessFilter maskSharpnessFilter = new SharpnessFilter();
    public BlendFilter maskBlendFilter = new BlendFilter();
    public MaskPreviewFilter maskPreviewFilter = new MaskPreviewFilter();
    public OutputFilter outputFilter = new OutputFilter();
    public BlurType blurType = BlurType.None;
    public VignetteShape vignetteShape = VignetteShape.None;
    private VignetteShape maskVignetteShape = VignetteShape.None;
    public MaskType maskType;
    public BlurType maskBlurType;
    /**
     * -1 until render has run once.
     */
    public int resultTexture;

    public MultiPassRenderStage() {
        maskType = MaskType.Shear;
        maskBlurType = BlurType.None;
        resultTexture = -1;
    }

    // Fills in the default arguments of render according to the bits of mask.
    public static void render$default(MultiPassRenderStage tracker, int[] texID, int framebufferId, int outputTexture,
            int mask, Object marker) {
        // A non-null marker is rejected; only the plain default-argument path is supported.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: render");
        }
        // Bit 1 replaces texID with {-1}, bit 2 sets framebufferId to -1, bit 4 sets outputTexture
        // to -1. For example, mask 4 keeps texID and framebufferId and passes -1 as outputTexture.
        tracker.render((mask & 1) != 0 ? new int[]{-1} : texID,
                (mask & 2) != 0 ? -1 : framebufferId, (mask & 4) != 0 ? -1 : outputTexture);
    }

    /**
     * Forwards the same intensity to every registered filter; does nothing before initEffects has
     * filled effects.
     */
    public final void update(float intensity) {
        Iterator<GlFilter> filters = effects.iterator();
        while (filters.hasNext()) {
            filters.next().update(intensity);
        }
    }

    public final void setMaskBlurType(BlurType type) {
        maskBlurType = type;
    }

    public final void setSaturation(float value) {
        saturationFilter.setIntensity(value);
    }

    public final void setContrastEnabled(boolean enabled) {
        contrastEnabled = enabled;
    }

    public final void setMaskEnabled(boolean enabled) {
        maskEnabled = enabled;
    }

    public final void setTemperatureEnabled(boolean enabled) {
        temperatureEnabled = enabled;
    }

    /**
     * Only affects the mask shape blend; the primary one is set through setBlurInverted.
     */
    public final void setMaskBlurInverted(boolean inverted) {
        maskShapeBlend.setInverted(inverted);
    }

    public final void setMaskBlurCenterX(int value) {
        maskShapeBlend.setCenterX(value);
    }

    public final void setLutIntensity(float value) {
        lutFilter.setStrength(value);
    }

    public final void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        baseFilter.setBitmap(bitmap);
    }

    public final void setExposure(float value) {
        exposureFilter.setIntensity(value);
    }

    public final void setTint(float value) {
        temperatureFilter.setTint(value);
    }

    public final void setMaskTemperature(float value) {
        maskTemperatureFilter.setIntensity(value);
    }

    public final void setMaskBlurCenterY(int value) {
        maskShapeBlend.setCenterY(value);
    }

    public final void setMaskHighlights(float value) {
        maskHighlightsFilter.setIntensity(value);
    }

    public final void setMaskBlurEnabled(boolean enabled) {
        maskBlurEnabled = enabled;
    }

    /**
     * Stores the raw strength for the Gaussian and Boken loops in render and scales it for the
     * single-pass blurs. With strength 0.5: motion gets 50, radial spin and zoom get 1, pixelation
     * gets 10.
     */
    public final void setBlurStrength(float value) {
        blurStrength = value;
        // Uses blurType as it is now, so setBlurType must run before this for the scaling to match
        // the type; changing the type later does not rescale.
        switch (blurType) {
            case Motion:
                motionBlur.setIntensity(value * 100.0F);
                break;
            case RadialSpin:
                radialSpinBlur.setIntensity(value * 2.0F);
                break;
            case RadialZoom:
                radialZoomBlur.setIntensity(value * 2.0F);
                break;
            case Pixelation:
                pixelation.setIntensity(value * 20.0F);
                break;
            default:
                break;
        }
    }

    public final void setMaskExposure(float value) {
        maskExposureFilter.setIntensity(value);
    }

    /**
     * Initialises all filters and copies every setting from comboData. Calling it twice appends
     * the filters to effects a second time, because initEffects does not clear the list.
     */
    public final void setup(MaskPair comboData, FilterManager shaderManager) {
        initEffects();
        Iterator<GlFilter> filters = effects.iterator();
        while (filters.hasNext()) {
            filters.next().init(shaderManager);
        }
        // The stored pair is a copy; the filters below still read from comboData directly.
        maskPair = comboData.deepCopy();
        effectsEnabled = comboData.getPrimary().getSource().isEnabled();
        cartoonEnabled = comboData.getPrimary().getCartoon().isEnabled();
        blurEnabled = comboData.getPrimary().getBlur().isEnabled();
        overlayEnabled = comboData.getPrimary().getOverlay().isEnabled();
        lutEnabled = comboData.getPrimary().getLut3d().isEnabled();
        brightnessEnabled = comboData.getPrimary().getAdjustments().getBrightness().isEnabled();
        contrastEnabled = comboData.getPrimary().getAdjustments().getContrast().isEnabled();
        saturationEnabled = comboData.getPrimary().getAdjustments().getSaturation().isEnabled();
        temperatureEnabled = comboData.getPrimary().getAdjustments().getTemperature().isEnabled();
        exposureEnabled = comboData.getPrimary().getAdjustments().getExposure().isEnabled();
        highlightsEnabled = comboData.getPrimary().getAdjustments().getHighlights().isEnabled();
        shadowsEnabled = comboData.getPrimary().getAdjustments().getShadows().isEnabled();
        sharpnessEnabled = comboData.getPrimary().getAdjustments().getSharpness().isEnabled();
        textureEnabled = comboData.getPrimary().getTexture().isEnabled();
        blendEnabled = comboData.getPrimary().getBlend().isEnabled();
        setSourceFlipped(comboData.getPrimary().getSource().isFlipped());
        blurType = comboData.getPrimary().getBlur().getType();
        setBlurStrength(comboData.getPrimary().getBlur().getStrength());
        setBlurAngle(comboData.getPrimary().getBlur().getAngle());
        setVignetteShape(comboData.getPrimary().getBlur().getShape());
        setBlurCenterX(comboData.getPrimary().getBlur().getSizeX());
        setBlurCenterY(comboData.getPrimary().getBlur().getSizeY());
        setBlurRadius(comboData.getPrimary().getBlur().getRadius());
        setBlurFeather(comboData.getPrimary().getBlur().getFeather());
        setBlurInverted(comboData.getPrimary().getBlur().isInverted());
        setOverlayOpacity(comboData.getPrimary().getOverlay().getOpacity());
        setLutIntensity(comboData.getPrimary().getLut3d().getStrength());
        setBrightness(comboData.getPrimary().getAdjustments().getBrightness().getValue());
        setContrast(comboData.getPrimary().getAdjustments().getContrast().getValue());
        setSaturation(comboData.getPrimary().getAdjustments().getSaturation().getValue());
        setTemperature(comboData.getPrimary().getAdjustments().getTemperature().getValue());
        setTint(comboData.getPrimary().getAdjustments().getTemperature().getTint());
        setExposure(comboData.getPrimary().getAdjustments().getExposure().getValue());
        setHighlights(comboData.getPrimary().getAdjustments().getHighlights().getValue());
        setShadows(comboData.getPrimary().getAdjustments().getShadows().getValue());
        setSharpness(comboData.getPrimary().getAdjustments().getSharpness().getValue());
        setBlendOpacity(comboData.getPrimary().getBlend().getOpacity());
        setBlendMode(comboData.getPrimary().getBlend().getMode());
        // When set, render skips every pass except outputFilter.
        singlePass = comboData.getPrimary().isSinglePass();
        setMaskType(comboData.getSecondary().getMaskType());
        maskEnabled = comboData.getSecondary().getSource().isEnabled();
        cartoonMaskEnabled = comboData.getSecondary().getCartoon().isEnabled();
        maskBlurEnabled = comboData.getSecondary().getBlur().isEnabled();
        maskOverlayEnabled = comboData.getSecondary().getOverlay().isEnabled();
        maskBrightnessEnabled = comboData.getSecondary().getAdjustments().getBrightness().isEnabled();
        maskContrastEnabled = comboData.getSecondary().getAdjustments().getContrast().isEnabled();
        maskSaturationEnabled = comboData.getSecondary().getAdjustments().getSaturation().isEnabled();
        maskTemperatureEnabled = comboData.getSecondary().getAdjustments().getTemperature().isEnabled();
        maskExposureEnabled = comboData.getSecondary().getAdjustments().getExposure().isEnabled();
        maskHighlightsEnabled = comboData.getSecondary().getAdjustments().getHighlights().isEnabled();
        maskShadowsEnabled = comboData.getSecondary().getAdjustments().getShadows().isEnabled();
        maskSharpnessEnabled = comboData.getSecondary().getAdjustments().getSharpness().isEnabled();
        // The secondary blend enabled flag is read but not stored.
        comboData.getSecondary().getBlend().isEnabled();
        // Assigned before setMaskBlurStrength so that call scales for the new mask blur type.
        maskBlurType = comboData.getSecondary().getBlur().getType();
        setMaskBlurStrength(comboData.getSecondary().getBlur().getStrength());
        setMaskBlurAngle(comboData.getSecondary().getBlur().getAngle());
        setMaskVignetteShape(comboData.getSecondary().getBlur().getShape());
        setMaskBlurCenterX(comboData.getSecondary().getBlur().getSizeX());
        setMaskBlurCenterY(comboData.getSecondary().getBlur().getSizeY());
        setMaskBlurRadius(comboData.getSecondary().getBlur().getRadius());
        setMaskBlurFeather(comboData.getSecondary().getBlur().getFeather());
        setMaskBlurInverted(comboData.getSecondary().getBlur().isInverted());
        setMaskOverlayOpacity(comboData.getSecondary().getOverlay().getOpacity());
        setMaskBrightness(comboData.getSecondary().getAdjustments().getBrightness().getValue());
        setMaskContrast(comboData.getSecondary().getAdjustments().getContrast().getValue());
        setMaskSaturation(comboData.getSecondary().getAdjustments().getSaturation().getValue());
        setMaskTemperature(comboData.getSecondary().getAdjustments().getTemperature().getValue());
        setMaskTint(comboData.getSecondary().getAdjustments().getTemperature().getTint());
        setMaskExposure(comboData.getSecondary().getAdjustments().getExposure().getValue());
        setMaskHighlights(comboData.getSecondary().getAdjustments().getHighlights().getValue());
        setMaskShadows(comboData.getSecondary().getAdjustments().getShadows().getValue());
        setMaskSharpness(comboData.getSecondary().getAdjustments().getSharpness().getValue());
        setMaskBlendOpacity(comboData.getSecondary().getBlend().getOpacity());
        setMaskBlendMode(comboData.getSecondary().getBlend().getMode());
        baseFilter.setBitmap(comboData.getPrimary().getSource().getBitmap());
        baseFilter.setTransform(comboData.getPrimary().getSource().getTransform());
        baseFilter.setFlipped(comboData.getPrimary().getSource().isFlipped());
        cartoonFilter.setFitToView(true);
        cartoonFilter.setTransform(comboData.getPrimary().getSource().getTransform());
        overlayFilter.setBitmap(comboData.getPrimary().getOverlay().getBitmap());
        // The overlays get a fresh transform instead of the source transform, and are not fitted
        // to the view.
        overlayFilter.setTransform(new Quad(null, null, null, null, 15, null));
        overlayFilter.setFitToView(false);
        overlayBlend.setOpacity(comboData.getPrimary().getOverlay().getOpacity());
        textureFilter.setBitmap(comboData.getPrimary().getTexture().getBitmap());
        textureFilter.setTransform(comboData.getPrimary().getSource().getTransform());
        textureFilter.setFitToView(true);
        maskSourceFilter.setBitmap(comboData.getSecondary().getSource().getBitmap());
        maskSourceFilter.setTransform(comboData.getSecondary().getSource().getTransform());
        maskCartoonFilter.setFitToView(true);
        maskCartoonFilter.setTransform(comboData.getSecondary().getSource().getTransform());
        maskOverlayFilter.setBitmap(comboData.getSecondary().getOverlay().getBitmap());
        maskOverlayFilter.setTransform(new Quad(null, null, null, null, 15, null));
        maskOverlayFilter.setFitToView(false);
        maskOverlayBlend.setOpacity(comboData.getSecondary().getOverlay().getOpacity());
        // Pre-allocates ten buffers only when none exist. These are not sized here; setEffectSize
        // or setSize on them is needed before use.
        if (stages.isEmpty()) {
            for (int i = 0; i < 10; i++) {
                FrameBuffer buffer = new FrameBuffer();
                stages.add(buffer);
            }
        }
    }

    public final void setTextureBitmap(Bitmap bitmap) {
        textureBitmap = bitmap;
        textureFilter.setBitmap(bitmap);
    }

    public final void setMaskHighlightsEnabled(boolean enabled) {
        maskHighlightsEnabled = enabled;
    }

    /**
     * The order here is the order of init, update, onSizeChanged and release; it does not decide
     * the render order, which is fixed in render.
     */
    public final void initEffects() {
        effects.add(baseFilter);
        effects.add(cartoonFilter);
        effects.add(gaussianBlur);
        effects.add(motionBlur);
        effects.add(radialSpinBlur);
        effects.add(radialZoomBlur);
        effects.add(bokehBlur);
        effects.add(pixelation);
        effects.add(shapeBlend);
        effects.add(overlayFilter);
        effects.add(overlayBlend);
        effects.add(lutFilter);
        effects.add(brightnessFilter);
        effects.add(contrastFilter);
        effects.add(saturationFilter);
        effects.add(temperatureFilter);
        effects.add(exposureFilter);
        effects.add(highlightsFilter);
        effects.add(shadowsFilter);
        effects.add(sharpnessFilter);
        effects.add(textureFilter);
        effects.add(textureMix);
        effects.add(blendFilter);
        effects.add(maskSourceFilter);
        effects.add(maskCartoonFilter);
        effects.add(maskTypeBlend);
        effects.add(maskGaussianBlur);
        effects.add(maskMotionBlur);
        effects.add(maskRadialSpinBlur);
        effects.add(maskRadialZoomBlur);
        effects.add(maskBokehBlur);
        effects.add(maskPixelation);
        effects.add(maskShapeBlend);
        effects.add(maskOverlayFilter);
        effects.add(maskOverlayBlend);
        effects.add(maskBrightnessFilter);
        effects.add(maskContrastFilter);
        effects.add(maskSaturationFilter);
        effects.add(maskTemperatureFilter);
        effects.add(maskExposureFilter);
        effects.add(maskHighlightsFilter);
        effects.add(maskShadowsFilter);
        effects.add(maskSharpnessFilter);
        effects.add(maskBlendFilter);
        effects.add(maskPreviewFilter);
        effects.add(outputFilter);
    }

    public final void setMaskType(MaskType value) {
        maskType = value;
        // Cover maps to mode 0, every other mask type to mode 1.
        maskTypeBlend.setMode(MaskType.Cover == value ? 0 : 1);
    }

    public final void setShadows(float value) {
        shadowsFilter.setIntensity(value);
    }

    public final void setMaskTemperatureEnabled(boolean enabled) {
        maskTemperatureEnabled = enabled;
    }

    public final void setHighlightsEnabled(boolean enabled) {
        highlightsEnabled = enabled;
    }

    public final TextureFilter getBaseFilter() {
        return baseFilter;
    }

    public final void setCartoonEnabled(boolean enabled) {
        cartoonEnabled = enabled;
    }

    public final void setOverlayEnabled(boolean enabled) {
        overlayEnabled = enabled;
    }

    public final void setLutData(byte[] data) {
        lutFilter.setLutData(data);
    }

    public final void setShadowsEnabled(boolean enabled) {
        shadowsEnabled = enabled;
    }

    /**
     * TwoLines and any other shape fall through to the initial value 2; None is 0 and Circle is 1.
     */
    public final void setMaskVignetteShape(VignetteShape value) {
        maskVignetteShape = value;
        int type = 2;
        switch (value) {
            case None:
                type = 0;
                break;
            case Circle:
                type = 1;
                break;
            case TwoLines:
                break;
        }
        maskShapeBlend.setShapeType(type);
    }

    public final void setMaskBlurFeather(float value) {
        maskShapeBlend.setFeather(value);
    }

    public final void setHeight(int value) {
        height = value;
    }

    public final void setEffectsEnabled(boolean enabled) {
        effectsEnabled = enabled;
    }

    public final void setMaskSharpness(float value) {
        maskSharpnessFilter.setIntensity(value);
    }

    public final void setMaskBlurAngle(float value) {
        maskMotionBlur.setAngle(value);
    }

    public final void setMaskSaturationEnabled(boolean enabled) {
        maskSaturationEnabled = enabled;
    }

    public final void setMaskShadows(float value) {
        maskShadowsFilter.setIntensity(value);
    }

    /**
     * Also stores the shape, because render checks it to decide whether to run the shape blend
     * pass after blurring.
     */
    public final void setVignetteShape(VignetteShape value) {
        vignetteShape = value;
        int type = 2;
        switch (value) {
            case None:
                type = 0;
                break;
            case Circle:
                type = 1;
                break;
            case TwoLines:
                break;
        }
        shapeBlend.setShapeType(type);
    }

    /**
     * Same scaling as setBlurStrength but keyed on maskBlurType, so that type must be set first.
     */
    public final void setMaskBlurStrength(float value) {
        maskBlurStrength = value;
        switch (maskBlurType) {
            case Motion:
                maskMotionBlur.setIntensity(value * 100.0F);
                break;
            case RadialSpin:
                maskRadialSpinBlur.setIntensity(value * 2.0F);
                break;
            case RadialZoom:
                maskRadialZoomBlur.setIntensity(value * 2.0F);
                break;
            case Pixelation:
                maskPixelation.setIntensity(value * 20.0F);
                break;
            default:
                break;
        }
    }

    public final void setBlurInverted(boolean inverted) {
        shapeBlend.setInverted(inverted);
    }

    /**
     * Releases every filter and frame buffer and empties both lists; setup must run again before
     * the next render.
     */
    public final void onDestroy() {
        Iterator<GlFilter> filters = effects.iterator();
        while (filters.hasNext()) {
            filters.next().release();
        }
        effects.clear();
        for (int i = 0, n = stages.size(); i < n; i++) {
            stages.get(i).release();
        }
        stages.clear();
    }

    public final void setMaskCartoonEnabled(boolean enabled) {
        cartoonMaskEnabled = enabled;
    }

    public final void setWidth(int value) {
        width = value;
    }

    public final void setMaskBlendOpacity(float value) {
        maskBlendFilter.setOpacity(value);
    }

    public final void setMaskBrightnessEnabled(boolean enabled) {
        maskBrightnessEnabled = enabled;
    }

    public final int getHeight() {
        return height;
    }

    public final MaskPair getMaskPair() {
        return maskPair;
    }

    public final void setMaskBitmap(Bitmap bitmap) {
        maskBitmap = bitmap;
        maskSourceFilter.setBitmap(bitmap);
    }

    public final void setMaskContrastEnabled(boolean enabled) {
        maskContrastEnabled = enabled;
    }

    public final void setMaskShadowsEnabled(boolean enabled) {
        maskShadowsEnabled = enabled;
    }

    public final void setTemperature(float value) {
        temperatureFilter.setIntensity(value);
    }

    public final void setMaskSharpnessEnabled(boolean enabled) {
        maskSharpnessEnabled = enabled;
    }

    public final void setMaskSaturation(float value) {
        maskSaturationFilter.setIntensity(value);
    }

    // Runs the enabled passes, each into the next frame buffer, and keeps the last output texture.
    public final void render(int[] texID, int framebufferId, int outputTexture) {
        // Single-pass mode renders texID straight through outputFilter into framebufferId and
        // reports outputTexture as the result, without using the stages.
        if (singlePass) {
            GlFilter.render$default(outputFilter, texID, framebufferId, 0, 4, null);
            resultTexture = outputTexture;
            return;
        }
        // With effects off and no mask preview the input texture is the result and nothing is
        // drawn.
        if (!effectsEnabled && !maskPreview) {
            resultTexture = texID[0];
            return;
        }
        // Clears the buffers left over from the previous frame before any pass writes into them.
        for (int i = 0, n = stages.size(); i < n; i++) {
            stages.get(i).clear();
        }
        // Guards the stages.get(0) calls below if setup was never run or onDestroy emptied the
        // pool.
        if (stages.isEmpty()) {
            FrameBuffer buffer = new FrameBuffer();
            buffer.setSize(width, height);
            stages.add(buffer);
        }
        // {-1} tells a filter it draws from its own bitmap rather than an input texture.
        int[] input = {-1};
        int firstTarget = stages.get(0).getFramebufferId();
        int sourceTexture = stages.get(0).getTextureId();
        // Mask preview draws only the preview filter into stage 0 and returns; none of the other
        // passes run.
        if (maskPreview) {
            GlFilter.render$default(maskPreviewFilter, input, firstTarget, 0, 4, null);
            resultTexture = sourceTexture;
            return;
        }
        // Stage 0 always holds the base image; sourceTexture keeps pointing to it for the later
        // mask and overlay passes.
        GlFilter.render$default(baseFilter, input, firstTarget, 0, 4, null);
        // From here on, index is the next free stage and current the texture of the latest pass.
        // Each pass writes stage index, then index advances and ensureStages keeps the following
        // buffers allocated.
        ensureStages(1);
        int current;
        int index;
        if (cartoonEnabled) {
            if (debugLog) {
                Log.d("fxdebug", "fxdebug cartoon enable");
            }
            int[] passInput = {-1};
            int target = stages.get(1).getFramebufferId();
            GlFilter.render$default(cartoonFilter, passInput, target, 0, 4, null);
            current = stages.get(1).getTextureId();
            ensureStages(2);
            index = 2;
        } else {
            current = sourceTexture;
            index = 1;
        }
        // The texture and overlay steps each take two stages: one to draw the layer bitmap and one
        // to mix it with current.
        if (textureEnabled) {
            int[] passInput = {-1};
            int target = stages.get(index).getFramebufferId();
            GlFilter.render$default(textureFilter, passInput, target, 0, 4, null);
            int layerTexture = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
            int[] mixInput = {current, layerTexture};
            int mixTarget = stages.get(index).getFramebufferId();
            GlFilter.render$default(textureMix, mixInput, mixTarget, 0, 4, null);
            current = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
        }
        if (overlayEnabled) {
            int[] passInput = {-1};
            int target = stages.get(index).getFramebufferId();
            GlFilter.render$default(overlayFilter, passInput, target, 0, 4, null);
            int layerTexture = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
            int[] mixInput = {current, layerTexture};
            int mixTarget = stages.get(index).getFramebufferId();
            GlFilter.render$default(overlayBlend, mixInput, mixTarget, 0, 4, null);
            current = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
        }
        // The LUT runs after the layers and before blur, so blur and the tone adjustments below
        // act on the graded image.
        if (lutEnabled) {
            int[] passInput = {current};
            int target = stages.get(index).getFramebufferId();
            GlFilter.render$default(lutFilter, passInput, target, 0, 4, null);
            current = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
        }
        if (blurEnabled) {
            int blurred;
            switch (blurType) {
                case Gaussian: {
                    // Strength is scaled by 25 and spent in steps of at most 3, each step being a
                    // horizontal then a vertical pass. Strength 0.5 gives 12.5: four steps of 3
                    // and one of 0.5, so ten passes and ten stages.
                    float remaining = blurStrength * 25.0F;
                    float radius = remaining;
                    blurred = current;
                    // Two directional passes per step, each step at most 3.0
                    for (; remaining > 0.01F; remaining -= 3.0F) {
                        if (remaining > 3.0) {
                            radius = 3.0F;
                        } else if (remaining > 0.0) {
                            radius = remaining;
                        }
                        setupBlur(gaussianBlur, radius, false, new int[]{blurred},
                                stages.get(index).getFramebufferId());
                        int firstPass = stages.get(index).getTextureId();
                        int next = index + 1;
                        ensureStages(next);
                        setupBlur(gaussianBlur, radius, true, new int[]{firstPass},
                                stages.get(next).getFramebufferId());
                        blurred = stages.get(next).getTextureId();
                        // Each step consumes two stages, which ensureStages(index) keeps ahead of.
                        index = next + 1;
                        ensureStages(index);
                    }
                    break;
                }
                case Motion: {
                    int[] passInput = {current};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(motionBlur, passInput, target, 0, 4, null);
                    blurred = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                    break;
                }
                case RadialSpin: {
                    int[] passInput = {current};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(radialSpinBlur, passInput, target, 0, 4, null);
                    blurred = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                    break;
                }
                case RadialZoom: {
                    int[] passInput = {current};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(radialZoomBlur, passInput, target, 0, 4, null);
                    blurred = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                    break;
                }
                case Boken: {
                    // Strength times 4 gives the number of bokeh passes, rounded up. Strength 0.6
                    // gives 2.4: three passes.
                    float remaining = blurStrength * 4.0F;
                    blurred = current;
                    for (; remaining > 0.01F; remaining -= 1.0F) {
                        int[] passInput = {blurred};
                        int target = stages.get(index).getFramebufferId();
                        GlFilter.render$default(bokehBlur, passInput, target, 0, 4, null);
                        blurred = stages.get(index).getTextureId();
                        index++;
                        ensureStages(index);
                    }
                    break;
                }
                case Pixelation: {
                    int[] passInput = {current};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(pixelation, passInput, target, 0, 4, null);
                    blurred = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                    break;
                }
                default:
                    blurred = current;
                    break;
            }
            // With a shape, the sharp current and the blurred texture are combined by shapeBlend;
            // with no shape the blurred texture is used everywhere.
            if (VignetteShape.None != vignetteShape) {
                int[] shapeInput = {current, blurred};
                int target = stages.get(index).getFramebufferId();
                GlFilter.render$default(shapeBlend, shapeInput, target, 0, 4, null);
                current = stages.get(index).getTextureId();
                index++;
                ensureStages(index);
            } else {
                current = blurred;
            }
        }
        // The tone adjustments run in this fixed order, each only when its flag is set, each
        // taking one stage.
        if (brightnessEnabled) {
            int[] passInput = {current};
            int target = stages.get(index).getFramebufferId();
            GlFilter.render$default(brightnessFilter, passInput, target, 0, 4, null);
            current = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
        }
        if (contrastEnabled) {
            int[] passInput = {current};
            int target = stages.get(index).getFramebufferId();
            GlFilter.render$default(contrastFilter, passInput, target, 0, 4, null);
            current = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
        }
        if (saturationEnabled) {
            int[] passInput = {current};
            int target = stages.get(index).getFramebufferId();
            GlFilter.render$default(saturationFilter, passInput, target, 0, 4, null);
            current = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
        }
        if (temperatureEnabled) {
            int[] passInput = {current};
            int target = stages.get(index).getFramebufferId();
            GlFilter.render$default(temperatureFilter, passInput, target, 0, 4, null);
            current = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
        }
        if (exposureEnabled) {
            int[] passInput = {current};
            int target = stages.get(index).getFramebufferId();
            GlFilter.render$default(exposureFilter, passInput, target, 0, 4, null);
            current = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
        }
        if (highlightsEnabled) {
            int[] passInput = {current};
            int target = stages.get(index).getFramebufferId();
            GlFilter.render$default(highlightsFilter, passInput, target, 0, 4, null);
            current = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
        }
        if (shadowsEnabled) {
            int[] passInput = {current};
            int target = stages.get(index).getFramebufferId();
            GlFilter.render$default(shadowsFilter, passInput, target, 0, 4, null);
            current = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
        }
        if (sharpnessEnabled) {
            int[] passInput = {current};
            int target = stages.get(index).getFramebufferId();
            GlFilter.render$default(sharpnessFilter, passInput, target, 0, 4, null);
            current = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
        }
        // The mask chain builds a second image, combines it with the mask source through
        // maskTypeBlend, then blends that over current with maskBlendFilter.
        if (maskEnabled) {
            int maskTexture;
            // Only the Shear type runs the full secondary chain; other types use the current
            // primary result as the mask texture.
            if (MaskType.Shear == maskType) {
                if (cartoonMaskEnabled) {
                    if (debugLog) {
                        Log.e("fxdebug", "fxdebug cartoon mask enable");
                    }
                    int[] passInput = {-1};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(maskCartoonFilter, passInput, target, 0, 4, null);
                    maskTexture = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                } else {
                    // Without a mask cartoon, the secondary chain starts from the base image in
                    // stage 0, not from current.
                    maskTexture = sourceTexture;
                }
                if (maskOverlayEnabled) {
                    int[] passInput = {-1};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(maskOverlayFilter, passInput, target, 0, 4, null);
                    int layerTexture = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                    // The mask overlay mixes with the mask texture, so a mask cartoon drawn just
                    // above is kept under it.
                    int[] mixInput = {maskTexture, layerTexture};
                    int mixTarget = stages.get(index).getFramebufferId();
                    GlFilter.render$default(maskOverlayBlend, mixInput, mixTarget, 0, 4, null);
                    maskTexture = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                }
                if (maskBlurEnabled) {
                    int maskBlurred;
                    switch (maskBlurType) {
                        case Gaussian: {
                            float remaining = maskBlurStrength * 25.0F;
                            float radius = remaining;
                            maskBlurred = maskTexture;
                            for (; remaining > 0.01F; remaining -= 3.0F) {
                                if (remaining > 3.0) {
                                    radius = 3.0F;
                                } else if (remaining > 0.0) {
                                    radius = remaining;
                                }
                                setupBlur(maskGaussianBlur, radius, false, new int[]{maskBlurred},
                                        stages.get(index).getFramebufferId());
                                int firstPass = stages.get(index).getTextureId();
                                index++;
                                ensureStages(index);
                                setupBlur(maskGaussianBlur, radius, true, new int[]{firstPass},
                                        stages.get(index).getFramebufferId());
                                maskBlurred = stages.get(index).getTextureId();
                                index++;
                                ensureStages(index);
                            }
                            break;
                        }
                        case Motion: {
                            int[] passInput = {maskTexture};
                            int target = stages.get(index).getFramebufferId();
                            GlFilter.render$default(maskMotionBlur, passInput, target, 0, 4, null);
                            maskBlurred = stages.get(index).getTextureId();
                            index++;
                            ensureStages(index);
                            break;
                        }
                        case RadialSpin: {
                            int[] passInput = {maskTexture};
                            int target = stages.get(index).getFramebufferId();
                            GlFilter.render$default(maskRadialSpinBlur, passInput, target, 0, 4, null);
                            maskBlurred = stages.get(index).getTextureId();
                            index++;
                            ensureStages(index);
                            break;
                        }
                        case RadialZoom: {
                            int[] passInput = {maskTexture};
                            int target = stages.get(index).getFramebufferId();
                            GlFilter.render$default(maskRadialZoomBlur, passInput, target, 0, 4, null);
                            maskBlurred = stages.get(index).getTextureId();
                            index++;
                            ensureStages(index);
                            break;
                        }
                        case Boken: {
                            float remaining = maskBlurStrength * 4.0F;
                            maskBlurred = maskTexture;
                            for (; remaining > 0.01F; remaining -= 1.0F) {
                                int[] passInput = {maskBlurred};
                                int target = stages.get(index).getFramebufferId();
                                GlFilter.render$default(maskBokehBlur, passInput, target, 0, 4, null);
                                maskBlurred = stages.get(index).getTextureId();
                                index++;
                                ensureStages(index);
                            }
                            break;
                        }
                        case Pixelation: {
                            int[] passInput = {maskTexture};
                            int target = stages.get(index).getFramebufferId();
                            GlFilter.render$default(maskPixelation, passInput, target, 0, 4, null);
                            maskBlurred = stages.get(index).getTextureId();
                            index++;
                            ensureStages(index);
                            break;
                        }
                        default:
                            maskBlurred = maskTexture;
                            break;
                    }
                    // The choice depends on maskVignetteShape, the mask shape, and the pass uses
                    // maskShapeBlend and its own shape type.
                    if (VignetteShape.None != maskVignetteShape) {
                        int[] shapeInput = {maskTexture, maskBlurred};
                        int target = stages.get(index).getFramebufferId();
                        GlFilter.render$default(maskShapeBlend, shapeInput, target, 0, 4, null);
                        maskTexture = stages.get(index).getTextureId();
                        index++;
                        ensureStages(index);
                    } else {
                        maskTexture = maskBlurred;
                    }
                }
                if (maskBrightnessEnabled) {
                    int[] passInput = {maskTexture};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(maskBrightnessFilter, passInput, target, 0, 4, null);
                    maskTexture = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                }
                if (maskContrastEnabled) {
                    int[] passInput = {maskTexture};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(maskContrastFilter, passInput, target, 0, 4, null);
                    maskTexture = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                }
                if (maskSaturationEnabled) {
                    int[] passInput = {maskTexture};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(maskSaturationFilter, passInput, target, 0, 4, null);
                    maskTexture = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                }
                if (maskTemperatureEnabled) {
                    int[] passInput = {maskTexture};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(maskTemperatureFilter, passInput, target, 0, 4, null);
                    maskTexture = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                }
                if (maskExposureEnabled) {
                    int[] passInput = {maskTexture};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(maskExposureFilter, passInput, target, 0, 4, null);
                    maskTexture = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                }
                if (maskHighlightsEnabled) {
                    int[] passInput = {maskTexture};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(maskHighlightsFilter, passInput, target, 0, 4, null);
                    maskTexture = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                }
                if (maskShadowsEnabled) {
                    int[] passInput = {maskTexture};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(maskShadowsFilter, passInput, target, 0, 4, null);
                    maskTexture = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                }
                if (maskSharpnessEnabled) {
                    int[] passInput = {maskTexture};
                    int target = stages.get(index).getFramebufferId();
                    GlFilter.render$default(maskSharpnessFilter, passInput, target, 0, 4, null);
                    maskTexture = stages.get(index).getTextureId();
                    index++;
                    ensureStages(index);
                }
            } else {
                maskTexture = current;
            }
            // The mask source bitmap is drawn into a stage and then paired with the mask texture.
            int[] maskSourceInput = {-1};
            int maskSourceTarget = stages.get(index).getFramebufferId();
            GlFilter.render$default(maskSourceFilter, maskSourceInput, maskSourceTarget, 0, 4, null);
            int maskSource = stages.get(index).getTextureId();
            int typeIndex = index + 1;
            ensureStages(typeIndex);
            int[] typeInput = {maskTexture, maskSource};
            int typeTarget = stages.get(typeIndex).getFramebufferId();
            GlFilter.render$default(maskTypeBlend, typeInput, typeTarget, 0, 4, null);
            int masked = stages.get(typeIndex).getTextureId();
            int blendIndex = typeIndex + 1;
            ensureStages(blendIndex);
            int[] blendInput = {current, masked};
            int blendTarget = stages.get(blendIndex).getFramebufferId();
            GlFilter.render$default(maskBlendFilter, blendInput, blendTarget, 0, 4, null);
            current = stages.get(blendIndex).getTextureId();
            index = blendIndex + 1;
            ensureStages(index);
        }
        if (blendEnabled) {
            // The final blend uses the untouched input texture as its first input, so the
            // processed result is blended back over the original.
            int[] passInput = {texID[0], current};
            int target = stages.get(index).getFramebufferId();
            GlFilter.render$default(blendFilter, passInput, target, 0, 4, null);
            current = stages.get(index).getTextureId();
            index++;
            ensureStages(index);
        }
        // Always ends with outputFilter into its own stage; that stage's texture becomes the
        // result returned by getResult.
        int[] outputInput = {current};
        int outputTarget = stages.get(index).getFramebufferId();
        GlFilter.render$default(outputFilter, outputInput, outputTarget, 0, 4, null);
        resultTexture = stages.get(index).getTextureId();
    }

    public final void setMaskOverlayOpacity(float value) {
        maskOverlayBlend.setOpacity(value);
    }

    public final void setBlurFeather(float value) {
        shapeBlend.setFeather(value);
    }

    public final void setMaskBlurRadius(float value) {
        maskShapeBlend.setRadius(value);
    }

    public final void setMaskOverlayBitmap(Bitmap bitmap) {
        maskOverlayBitmap = bitmap;
        maskOverlayFilter.setBitmap(bitmap);
    }

    public final void setTextureEnabled(boolean enabled) {
        textureEnabled = enabled;
    }

    public final void setMaskCartoonBitmap(Bitmap bitmap) {
        maskCartoonBitmap = bitmap;
        maskCartoonFilter.setBitmap(bitmap);
    }

    public final Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public final void setSharpness(float value) {
        sharpnessFilter.setIntensity(value);
    }

    public final void setMaskBlendMode(BlendMode value) {
        maskBlendFilter.setBlendMode(value);
    }

    public final void setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
    }

    public final int getWidth() {
        return width;
    }

    public final void setMaskExposureEnabled(boolean enabled) {
        maskExposureEnabled = enabled;
    }

    public final void setBlurCenterX(int value) {
        shapeBlend.setCenterX(value);
    }

    public final void setBlendMode(BlendMode value) {
        blendFilter.setBlendMode(value);
    }

    public final void setHighlights(float value) {
        highlightsFilter.setIntensity(value);
    }

    /**
     * The texture and mask source filters keep their own flip state; only the base and both
     * cartoon filters follow this flag.
     */
    public final void setSourceFlipped(boolean flipped) {
        baseFilter.setFlipped(flipped);
        cartoonFilter.setFlipped(flipped);
        maskCartoonFilter.setFlipped(flipped);
    }

    // Keeps at least four frame buffers beyond the given index, adding five at a time.
    public final void ensureStages(int index) {
        // Four spare buffers are needed because some steps, such as the mask source, type and
        // blend passes, use index, index + 1 and index + 2 before calling ensureStages again. With
        // 10 stages, index 7 adds five more for 15 in all.
        if (stages.size() < index + 4) {
            for (int i = 0; i < 5; i++) {
                FrameBuffer buffer = new FrameBuffer();
                buffer.setSize(width, height);
                stages.add(buffer);
            }
        }
    }

    /**
     * Resizes existing buffers and notifies every filter; buffers added later by ensureStages are
     * sized from width and height stored here.
     */
    public final void setEffectSize(int w, int h) {
        width = w;
        height = h;
        for (int i = 0, n = stages.size(); i < n; i++) {
            stages.get(i).setSize(w, h);
        }
        for (GlFilter f : effects) {
            f.onSizeChanged(w, h);
        }
    }

    public final void setBrightnessEnabled(boolean enabled) {
        brightnessEnabled = enabled;
    }

    public final void setMaskContrast(float value) {
        maskContrastFilter.setIntensity(value);
    }

    public final void setBlurType(BlurType value) {
        blurType = value;
    }

    public final void setBlurRadius(float value) {
        shapeBlend.setRadius(value);
    }

    public final void setExposureEnabled(boolean enabled) {
        exposureEnabled = enabled;
    }

    public final void setBlendOpacity(float value) {
        blendFilter.setOpacity(value);
    }

    public final void setBlurAngle(float value) {
        motionBlur.setAngle(value);
    }

    public final void setCartoonBitmap(Bitmap bitmap) {
        cartoonBitmap = bitmap;
        cartoonFilter.setBitmap(bitmap);
    }

    public final void setOverlayBitmap(Bitmap bitmap) {
        overlayBitmap = bitmap;
        overlayFilter.setBitmap(bitmap);
    }

    public final void setMaskBrightness(float value) {
        maskBrightnessFilter.setIntensity(value);
    }

    public final void setContrast(float value) {
        contrastFilter.setIntensity(value);
    }

    public final void setLutEnabled(boolean enabled) {
        lutEnabled = enabled;
    }

    /**
     * A null transform is ignored and the previous one kept.
     */
    public final void setMaskTransform(Quad transform) {
        if (transform != null) {
            maskSourceFilter.setTransform(transform);
            maskPixelation.setSourceTransform(transform);
            maskRadialSpinBlur.setSourceTransform(transform);
            maskRadialZoomBlur.setSourceTransform(transform);
        }
    }

    public final int getResult() {
        return resultTexture;
    }

    public final void setBrightness(float value) {
        brightnessFilter.setIntensity(value);
    }

    public final void setMaskTint(float value) {
        maskTemperatureFilter.setTint(value);
    }

    public final void setOverlayOpacity(float value) {
        overlayBlend.setOpacity(value);
    }

    public final void setBlendEnabled(boolean enabled) {
        blendEnabled = enabled;
    }

    public final void setSharpnessEnabled(boolean enabled) {
        sharpnessEnabled = enabled;
    }

    public final void setBlurCenterY(int value) {
        shapeBlend.setCenterY(value);
    }

    public final void setSaturationEnabled(boolean enabled) {
        saturationEnabled = enabled;
    }

    public final void setMaskOverlayEnabled(boolean enabled) {
        maskOverlayEnabled = enabled;
    }

    /**
     * direction false is the first pass and true the vertical second pass; the intensity set here
     * is left on the filter for later calls.
     */
    public final void setupBlur(BlurFilter filter, float value, boolean direction, int[] src, int dstId) {
        filter.setIntensity(value);
        filter.setVertical(direction);
        GlFilter.render$default(filter, src, dstId, 0, 4, null);
    }

    /**
     * A null transform is ignored. Only the primary filters and the mask cartoon filter are
     * updated; the mask source and mask blurs use setMaskTransform.
     */
    public final void setTransform(Quad transform) {
        if (transform != null) {
            baseFilter.setTransform(transform);
            cartoonFilter.setTransform(transform);
            maskCartoonFilter.setTransform(transform);
            textureFilter.setTransform(transform);
            pixelation.setSourceTransform(transform);
            radialSpinBlur.setSourceTransform(transform);
            radialZoomBlur.setSourceTransform(transform);
        }
    }

    public final void setMaskPreview(boolean enabled) {
        maskPreview = enabled;
    }

    public final void setVerbose(boolean enabled) {}
}
