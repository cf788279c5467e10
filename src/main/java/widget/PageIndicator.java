package widget;

import android.content.Context;
import android.util.AttributeSet;

import app.photo.camera.ui.widget.indicator.option.PagerIndicatorOptions;

/** The template home's page dots: the built page indicator, its options read under this name. */
public class PageIndicator extends app.widget.PageIndicatorView {
    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerIndicatorOptions getIndicatorOptions() {
        return getMIndicatorOptions();
    }
}
