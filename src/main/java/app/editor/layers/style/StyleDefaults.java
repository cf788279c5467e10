/*
 * Supplies default FilterSettings. One flag picks between a set where nearly every option is
 * switched on and a set where every passed option is off. Each call builds a new tree of option
 * objects, so a caller may change the result without altering later defaults.
 */
package app.editor.layers.style;

import app.editor.layers.model.FlagOptions;
import app.editor.layers.model.TemperatureFlags;
import app.editor.layers.model.ContrastFlags;
import app.editor.layers.model.ToggleTripleWithDefaults;
import app.editor.layers.model.ToggleLabels;
import app.editor.layers.model.BrightnessFlags;
import app.editor.layers.model.ContourToggle;
import app.editor.layers.model.Lut3dOptions;
import app.editor.layers.model.CartoonOptions;
import app.editor.layers.model.SizeOptions;
import app.editor.layers.model.FilterSettings;
import app.editor.layers.model.MaskToggle;
import app.editor.layers.model.EffectOptions;
import app.editor.layers.model.PictureOptions;
import app.editor.layers.model.LayerAdjustments;

public final class StyleDefaults {
    public static final StyleDefaults INSTANCE = new StyleDefaults();

    /**
     * With bright true, every boolean passed is true except the two SizeOptions flags and the
     * fourth PictureOptions flag, which are false in both branches; the non-boolean arguments are
     * the same in both branches.
     */
    public final FilterSettings filterSettings(boolean bright) {
        if (bright) {
            return new FilterSettings(true, new SizeOptions(false, false), new PictureOptions(true, true, true, false, 8, null), new CartoonOptions(true, true), new FlagOptions(true, true, true, true), new Lut3dOptions(true, true, true), new EffectOptions(true, true, true, true, true, true, true, true, true), new LayerAdjustments(new BrightnessFlags(true, true), new ContrastFlags(true, true), new MaskToggle(true, true), new TemperatureFlags(true, true, true), new ContourToggle(true, true), null, null, null, 224, null), new ToggleLabels(true, true, null, null, 12, null), new ToggleTripleWithDefaults(true, true, true));
        }
        // Same structure as the bright branch with every boolean false, so the two results differ
        // only in their flag values and this is also the result for any call that does not ask for
        // the bright set.
        return new FilterSettings(false, new SizeOptions(false, false), new PictureOptions(false, false, false, false, 8, null), new CartoonOptions(false, false), new FlagOptions(false, false, false, false), new Lut3dOptions(false, false, false), new EffectOptions(false, false, false, false, false, false, false, false, false), new LayerAdjustments(new BrightnessFlags(false, false), new ContrastFlags(false, false), new MaskToggle(false, false), new TemperatureFlags(false, false, false), new ContourToggle(false, false), null, null, null, 224, null), new ToggleLabels(false, false, null, null, 12, null), new ToggleTripleWithDefaults(false, false, false));
    }
}
