/*
 * Builds one instance of each shader filter in a fixed order, compiles them during init, and
 * records the ones that come out ready under their names so callers can look them up. init runs
 * only once until destroy releases every filter, empties both collections and re-arms the
 * needToInit flag, so calling init after destroy rebuilds the whole set. The debug flag affects
 * nothing but log output. Both getters for the lookup table hand back the same live map.
 */
package app.effects.image.filter;

import android.util.Log;

import app.effects.image.filter.blend.ColorBurnBlendFilter;
import app.effects.image.filter.blend.ColorDodgeBlendFilter;
import app.effects.image.filter.blend.DarkenBlendFilter;
import app.effects.image.filter.blend.DarkerColorBlendFilter;
import app.effects.image.filter.blend.DifferenceBlendFilter;
import app.effects.image.filter.blend.DivideBlendFilter;
import app.effects.image.filter.blend.ExclusionBlendFilter;
import app.effects.image.filter.blend.HardLightBlendFilter;
import app.effects.image.filter.blend.HardMixBlendFilter;
import app.effects.image.filter.blend.BlendLayerFilter;
import app.effects.image.filter.blend.LightenBlendFilter;
import app.effects.image.filter.blend.LighterColorBlendFilter;
import app.effects.image.filter.blend.LinearBurnBlendFilter;
import app.effects.image.filter.blend.BlendLinearDodgeFilter;
import app.effects.image.filter.blend.LinearLightBlendFilter;
import app.effects.image.filter.blend.BlendMixFilter;
import app.effects.image.filter.blend.MultiplyBlendFilter;
import app.effects.image.filter.blend.NormalBlendFilter;
import app.effects.image.filter.blend.OverlayBlendFilter;
import app.effects.image.filter.blend.PinLightBlendFilter;
import app.effects.image.filter.blend.ScreenBlendFilter;
import app.effects.image.filter.blend.SoftLightBlendFilter;
import app.effects.image.filter.blend.VividLightBlendFilter;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Owns one instance of every shader filter. After init, availability maps each usable filter's
 * name to its value; a filter whose isReady() returns false stays in the filters list but
 * never appears in that map.
 */
public final class FilterManager
{
    public String tag = FilterManager.class.getSimpleName();
    public String logTag = "rowan";
    /**
     * Guards init: true at construction and after destroy, false once init has started, so a
     * second init call returns before it can add duplicate filters.
     */
    public boolean needToInit = true;
    /**
     * Defaults to false; when set, init and destroy log their progress and init logs each filter's
     * readiness.
     */
    public boolean debug;
    /**
     * Hashtable rejects null keys and values, so a filter reporting a null name or state would
     * make put throw NullPointerException inside init.
     */
    public final Hashtable<String, Integer> availability = new Hashtable<>();
    /**
     * Kept in insertion order, which is also the order in which init compiles the filters and
     * destroy releases them.
     */
    public final ArrayList<ShaderProgram> filters = new ArrayList<>();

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
        // Cleared before any filter is built, so if a constructor or compile throws part way
        // through, later init calls still return early until destroy resets the flag.
        needToInit = false;
        filters.add(new BokehBlurFilter());
        filters.add(new BrightnessAdjustFilter());
        filters.add(new ColorBorderFilter());
        filters.add(new SolidColorFilter());
        filters.add(new ColorDriftFilter());
        filters.add(new ContrastEffectFilter());
        filters.add(new EraseFilter());
        filters.add(new GaussianBlurEffectFilter());
        filters.add(new GlitchAFilter());
        filters.add(new GlitchBFilter());
        filters.add(new GroundTileFilter());
        filters.add(new HighlightsToneFilter());
        filters.add(new LightFilter());
        filters.add(new LocalLightFilter());
        filters.add(new LUT3DFilter());
        filters.add(new MaskShaderFilter());
        filters.add(new MotionBlurFilter());
        filters.add(new NoInputColorFilter());
        filters.add(new OneInputFilter());
        filters.add(new QuadPixelationFilter());
        filters.add(new PointProgram());
        filters.add(new PointSpriteFilter());
        filters.add(new RadialSpinBlurFilter());
        filters.add(new RadialZoomBlurFilter());
        filters.add(new SaturationAdjustFilter());
        filters.add(new ShadowsFilter());
        filters.add(new ShapeMaskBlendFilter());
        filters.add(new LaplacianSharpenFilter());
        filters.add(new TwoInputShaderFilter());

        filters.add(new ColorBurnBlendFilter());
        filters.add(new ColorDodgeBlendFilter());
        filters.add(new DarkenBlendFilter());
        filters.add(new DarkerColorBlendFilter());
        filters.add(new DifferenceBlendFilter());
        filters.add(new DivideBlendFilter());
        filters.add(new ExclusionBlendFilter());
        filters.add(new HardLightBlendFilter());
        filters.add(new HardMixBlendFilter());
        filters.add(new LightenBlendFilter());
        filters.add(new LighterColorBlendFilter());
        filters.add(new LinearBurnBlendFilter());
        filters.add(new BlendLinearDodgeFilter());
        filters.add(new LinearLightBlendFilter());
        filters.add(new MultiplyBlendFilter());
        filters.add(new NormalBlendFilter());
        filters.add(new OverlayBlendFilter());
        filters.add(new PinLightBlendFilter());
        filters.add(new ScreenBlendFilter());
        filters.add(new SoftLightBlendFilter());
        filters.add(new VividLightBlendFilter());
        filters.add(new BlendMixFilter());
        filters.add(new BlendLayerFilter());
        // Each filter is initialised first, because isReady() is read only after compile(). A
        // filter whose name repeats an earlier one replaces that entry in availability.
        for (ShaderProgram item : filters)
        {
            item.compile();
            if (item.isReady())
            {
                // Only ready filters get an entry, and the value stored is whatever getState()
                // reports after compile.
                availability.put(item.getName(), item.getState());
            }
            // isDebug() reads the same debug field checked at the top of init.
            if (isDebug())
            {
                Log.d(logTag, logTag + " " + tag + " " + item.getName() + " can use = " + item.isReady());
            }
        }

    }

    public void destroy()
    {
        if (debug)
        {
            Log.w(logTag, logTag + " " + tag + " destroy needToInit = " + needToInit);
        }
        // Every filter is released before the list is cleared, since clearing drops the manager's
        // references to them.
        for (ShaderProgram item : filters)
        {
            item.release();
        }
        filters.clear();
        availability.clear();
        // Re-arming the flag lets the next init rebuild and recompile the whole set from scratch.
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

    /** The linked programs by filter name: the availability map. */
    public Hashtable<String, Integer> getPrograms()
    {
        // Returns the same live map as getAvailability, not a copy, so callers see its entries
        // disappear when destroy clears it.
        return availability;
    }

    public Hashtable<String, Integer> getAvailability()
    {
        return availability;
    }
}
