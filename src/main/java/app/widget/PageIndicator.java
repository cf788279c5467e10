package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.photo.camera.ui.widget.indicator.option.PagerIndicatorOptions;

/** The page indicator of a pager, whose options are read and changed in place. */
public class PageIndicator extends PageIndicatorView {
    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerIndicatorOptions getIndicatorOptions() {
        return mIndicatorOptions;
    }
}
