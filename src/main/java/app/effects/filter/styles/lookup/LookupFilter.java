package app.effects.filter.styles.lookup;

import android.content.Context;

import app.bitmap.filter.FilterGroup;
import app.bitmap.FilterKeys;

/** A cartoon look over the colour table of file fNogvpjfC. */
public class LookupFilter extends FilterGroup {
    public LookupFilter(Context context) {
        super(context, "fNogvpjfC", 1, FilterKeys.STRENGTH, false, 1);
    }
}
