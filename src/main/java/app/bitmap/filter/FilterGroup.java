package app.bitmap.filter;

import android.content.Context;

import engine.graphics.gl.filter.ToastUtil;

/**
 * A cartoon look as a group: the colour table of the named file, set with one named parameter at
 * a level; setParam goes to the table.
 */
public class FilterGroup extends ToastUtil {
    public final BitmapColorFilter lut;
    public final int level;
    public final String paramKey;
    public final boolean inverted;
    public final int passes;

    public FilterGroup(Context context, String lutName, int level, String paramKey, boolean inverted, int passes) {
        this.lut = new BitmapColorFilter(context, lutName);
        this.level = level;
        this.paramKey = paramKey;
        this.inverted = inverted;
        this.passes = passes;
        addInput(lut);
        setOutput(lut);
    }

    @Override
    public void setParam(String key, float value) {
        super.setParam(key, value);
        lut.setParam(key, value);
    }
}
