package app.effects.filter.styles.dual;

import android.content.Context;

import app.bitmap.filter.BitmapColorFilter;
import engine.graphics.gl.filter.ToastUtil;

/** A cartoon look of two colour tables in a row (files lh5gRrL4N, then jzKhYwnM7). */
public class DualLookupFilter extends ToastUtil {
    public final BitmapColorFilter first;
    public final BitmapColorFilter second;

    public DualLookupFilter(Context context) {
        first = new BitmapColorFilter(context, "lh5gRrL4N");
        second = new BitmapColorFilter(context, "jzKhYwnM7");
        first.connect(second);
        addInput(first);
        addFilter(second);
        setOutput(second);
    }
}
