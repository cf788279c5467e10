package app.effects.filter.styles.brightness;

import android.content.Context;

import app.bitmap.filter.FilterGroup;
import app.bitmap.FilterKeys;

/** A cartoon look over the colour table of file VKCdgIjDZ. */
public class BrightnessFilter extends FilterGroup {
    public BrightnessFilter(Context context) {
        super(context, "VKCdgIjDZ", 1, FilterKeys.STRENGTH, false, 1);
    }
}
