package app.cutout.core.ui.widget.banner.options.indicator;

import android.content.Context;

import app.photo.camera.ui.widget.indicator.option.PagerIndicatorOptions;

/** The look of a banner's page indicator: small round dots, the current one white. */
public final class IndicatorOptions {
    private IndicatorOptions() {
    }

    public static PagerIndicatorOptions create(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        PagerIndicatorOptions options = new PagerIndicatorOptions();
        options.setSliderColor(0x66FFFFFF, 0xFFFFFFFF);
        options.setSliderRadius(3 * density, 3 * density);
        options.setSliderGap(6 * density);
        options.setIndicatorStyle(PagerIndicatorOptions.STYLE_CIRCLE);
        return options;
    }
}
