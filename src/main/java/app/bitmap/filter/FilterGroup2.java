package app.bitmap.filter;

import android.content.Context;

import app.bitmap.FilterKeys;

/** A cartoon look of one colour table at a level, its contrast the parameter. */
public class FilterGroup2 extends FilterGroup {
    public FilterGroup2(Context context, String lutName, int level) {
        super(context, lutName, level, FilterKeys.CONTRAST, false, 1);
    }
}
