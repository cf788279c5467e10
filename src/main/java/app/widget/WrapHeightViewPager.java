package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class WrapHeightViewPager extends ViewPager {

    public WrapHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //下面遍历所有子View的尺寸
        int height = 0;
        int decorHeight = 0;
        // Each child is re-measured with its own height parameter against the parent spec. The
        // pager then takes the tallest page height plus the heights of top/bottom decor children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec,
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            int h = child.getMeasuredHeight();
            ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
            int vgrav = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (lp.isDecor && (vgrav == Gravity.TOP || vgrav == Gravity.BOTTOM)) {
                decorHeight += h;
            } else if (h > height) {
                height = h;
            }
        }
        // With no children the pager height is 0. Padding is not added.
        setMeasuredDimension(getMeasuredWidth(), height + decorHeight);
    }
}
