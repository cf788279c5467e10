package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of page points: each child view is one point, and setSelectPoint(i) marks the i-th as
 * selected (its background selector shows the state) and the others as not.
 */
public final class PointIndicator extends LinearLayout {
    public PointIndicator(Context context) {
        this(context, null);
    }

    public PointIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setSelectPoint(0);
    }

    public final void setSelectPoint(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
