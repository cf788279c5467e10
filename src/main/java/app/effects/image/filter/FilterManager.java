package app.effects.image.filter;

import android.util.Log;

import app.effects.image.filter.blend.BlendColorBurnFilter;
import app.effects.image.filter.blend.BlendColorDodgeFilter;
import app.effects.image.filter.blend.BlendDarkenFilter;
import app.effects.image.filter.blend.BlendDarkerColorFilter;
import app.effects.image.filter.blend.BlendDifferenceFilter;
import app.effects.image.filter.blend.BlendDivideFilter;
import app.effects.image.filter.blend.BlendExclusionFilter;
import app.effects.image.filter.blend.BlendHardLightFilter;
import app.effects.image.filter.blend.BlendHardMixFilter;
import app.effects.image.filter.blend.BlendLayerFilter;
import app.effects.image.filter.blend.BlendLightenFilter;
import app.effects.image.filter.blend.BlendLighterColorFilter;
import app.effects.image.filter.blend.BlendLinearBurnFilter;
import app.effects.image.filter.blend.BlendLinearDodgeFilter;
import app.effects.image.filter.blend.BlendLinearLightFilter;
import app.effects.image.filter.blend.BlendMixFilter;
import app.effects.image.filter.blend.BlendMultiplyFilter;
import app.effects.image.filter.blend.BlendNormalFilter;
import app.effects.image.filter.blend.BlendOverlayFilter;
import app.effects.image.filter.blend.BlendPinLightFilter;
import app.effects.image.filter.blend.BlendScreenFilter;
import app.effects.image.filter.blend.BlendSoftLightFilter;
import app.effects.image.filter.blend.BlendVividLightFilter;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Owns one instance of every shader filter. After init, availability maps each usable filter's
 * name to its value; a filter whose isAvailable() returns false stays in the filters list but
 * never appears in that map.
 */
public final class FilterManager
{
    public String tag = FilterManager.class.getSimpleName();
    public String logTag = "rowan";
    public boolean needToInit = true;
    public boolean debug;
    public final Hashtable<String, Integer> availability = new Hashtable<>();
    public final ArrayList<ShaderProgram> filters = new ArrayList<>();

    /**
     * Runs only once until destroy() resets needToInit, so a repeated call neither duplicates list
     * entries nor re-initialises programs. Synchronized so two threads cannot both pass the
     * needToInit check; destroy() is not synchronized and does not share this guard.
     */
    public synchronized void init()
    {
        if (debug)
        {
            Log.w(logTag, logTag + " " + tag + " init needToInit = " + needToInit);
        }
        if (!needToInit)
        {
            return;
        }
        // Cleared before the filters are built, so an exception thrown by one filter's init leaves
        // the manager marked as initialised with a partial list, and later calls return at once.
        needToInit = false;
        filters.add(new BokehBlurFilter());
        filters.add(new BrightnessFilter());
        filters.add(new ColorBorderFilter());
        filters.add(new ColorFilter());
        filters.add(new ColorDriftFilter());
        filters.add(new ContrastFilter());
        filters.add(new EraseFilter());
        filters.add(new GaussianBlurFilter());
        filters.add(new GlitchAFilter());
        filters.add(new GlitchBFilter());
        filters.add(new GroundTileFilter());
        filters.add(new HighlightsFilter());
        filters.add(new LightFilter());
        filters.add(new LocalLightFilter());
        filters.add(new LUT3DFilter());
        filters.add(new MaskFilter());
        filters.add(new MotionBlurFilter());
        filters.add(new NoInputFilter());
        filters.add(new OneInputFilter());
        filters.add(new PixelationFilter());
        filters.add(new PointFilter());
        filters.add(new PointSpriteFilter());
        filters.add(new RadialSpinBlurFilter());
        filters.add(new RadialZoomBlurFilter());
        filters.add(new SaturationFilter());
        filters.add(new ShadowsFilter());
        filters.add(new ShapeFilter());
        filters.add(new SharpnessFilter());
        filters.add(new TwoInputFilter());

        filters.add(new BlendColorBurnFilter());
        filters.add(new BlendColorDodgeFilter());
        filters.add(new BlendDarkenFilter());
        filters.add(new BlendDarkerColorFilter());
        filters.add(new BlendDifferenceFilter());
        filters.add(new BlendDivideFilter());
        filters.add(new BlendExclusionFilter());
        filters.add(new BlendHardLightFilter());
        filters.add(new BlendHardMixFilter());
        filters.add(new BlendLightenFilter());
        filters.add(new BlendLighterColorFilter());
        filters.add(new BlendLinearBurnFilter());
        filters.add(new BlendLinearDodgeFilter());
        filters.add(new BlendLinearLightFilter());
        filters.add(new BlendMultiplyFilter());
        filters.add(new BlendNormalFilter());
        filters.add(new BlendOverlayFilter());
        filters.add(new BlendPinLightFilter());
        filters.add(new BlendScreenFilter());
        filters.add(new BlendSoftLightFilter());
        filters.add(new BlendVividLightFilter());
        filters.add(new BlendMixFilter());
        filters.add(new BlendLayerFilter());
        // Each filter is initialised first, because isAvailable() is read only after init(). A
        // filter whose name repeats an earlier one replaces that entry in availability.
        for (ShaderProgram item : filters)
        {
            item.init();
            if (item.isAvailable())
            {
                availability.put(item.getName(), item.getValue());
            }
            if (isDebug())
            {
                Log.d(logTag, logTag + " " + tag + " " + item.getName() + " can use = " + item.isAvailable());
            }
        }

    }

    /**
     * Destroys every filter and empties both collections, then re-arms init() so the next call
     * builds fresh instances rather than reusing destroyed ones.
     */
    public void destroy()
    {
        if (debug)
        {
            Log.w(logTag, logTag + " " + tag + " destroy needToInit = " + needToInit);
        }
        for (ShaderProgram item : filters)
        {
            item.destroy();
        }
        filters.clear();
        availability.clear();
        needToInit = true;
    }

    public String getTag()
    {
        return tag;
    }

    public String getLogTag()
    {
        return logTag;
    }

    public boolean isDebug()
    {
        return debug;
    }

    /**
     * Returns the live table, not a copy, so callers see it emptied by destroy() and refilled by
     * init().
     */
    public Hashtable<String, Integer> getAvailability()
    {
        return availability;
    }
}
