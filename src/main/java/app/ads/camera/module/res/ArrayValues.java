package app.ads.camera.module.res;

import com.mmxjandroid.txcameracts.R;

/** Arrays of the filter strip. */
public final class ArrayValues {
    public static final int cut_filter_array = R.array.cut_filter_array;
}
