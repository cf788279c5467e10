package app.ads.camera.module.res;

import com.mmxjandroid.txcameracts.R;

/** Colours of the filter strip. */
public final class FilterStripColors {
    public static final int common_normal_text_color = R.color.common_normal_text_color;
    public static final int common_unavailable_text_color = R.color.common_unavailable_text_color;
    public static final int cut_filter_original = R.color.cut_filter_original;
    public static final int transparent = R.color.transparent;
}
