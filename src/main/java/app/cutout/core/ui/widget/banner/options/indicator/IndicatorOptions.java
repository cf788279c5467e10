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

    /** The home banner's indicator; {@code roundRect}: the current page a longer bar. */
    public static PagerIndicatorOptions createDefault(Context context, boolean roundRect) {
        PagerIndicatorOptions options = create(context);
        if (roundRect) {
            options.setIndicatorStyle(PagerIndicatorOptions.STYLE_ROUND_RECT);
        }
        return options;
    }

    /** The home category tags' indicator, on a light background: grey dots, the current one dark. */
    public static PagerIndicatorOptions createCategory(Context context, boolean roundRect, int mask, Object marker) {
        PagerIndicatorOptions options = createDefault(context, roundRect);
        options.setSliderColor(0x33000000, 0xFF333333);
        return options;
    }

    /** The template home's dots: the default ones (the mask's bits name the arguments left at their default). */
    public static PagerIndicatorOptions create(Context context, boolean roundRect, int mask, Object marker) {
        return createDefault(context, roundRect);
    }
}
