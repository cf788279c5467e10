package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.photo.camera.ui.widget.indicator.option.PagerIndicatorOptions;

/**
 * A row of page sliders under a pager; the slider of the current page is drawn in the checked
 * colour (and, in the round-rect style, longer).
 */
public class PageIndicatorView extends View {
    public PagerIndicatorOptions mIndicatorOptions = new PagerIndicatorOptions();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mIndicatorOptions.setSliderRadius(3 * density, 3 * density);
        mIndicatorOptions.setSliderGap(6 * density);
    }

    public void setIndicatorOptions(PagerIndicatorOptions options) {
        if (options != null) {
            mIndicatorOptions = options;
            requestLayout();
            invalidate();
        }
    }

    public PagerIndicatorOptions getMIndicatorOptions() {
        return mIndicatorOptions;
    }

    /** Marks {@code position} as the current page. */
    public void onPageSelected(int position) {
        mIndicatorOptions.setCurrentPage(position);
        invalidate();
    }

    public void notifyDataChanged() {
        reset();
    }

    public void refresh() {
        reset();
    }

    /** Lays out and draws again after the options changed. */
    public void reset() {
        requestLayout();
        invalidate();
    }

    private boolean isRoundRect() {
        return mIndicatorOptions.getIndicatorStyle() == PagerIndicatorOptions.STYLE_ROUND_RECT;
    }

    private float sliderWidth(boolean checked) {
        PagerIndicatorOptions o = mIndicatorOptions;
        float radius = checked ? o.getCheckedRadius() : o.getNormalRadius();
        return isRoundRect() ? radius * 2 : Math.max(o.getNormalRadius(), o.getCheckedRadius()) * 2;
    }

    private float sliderHeight() {
        PagerIndicatorOptions o = mIndicatorOptions;
        return isRoundRect() ? o.getNormalRadius() * 2 : Math.max(o.getNormalRadius(), o.getCheckedRadius()) * 2;
    }

    private float contentWidth() {
        int count = mIndicatorOptions.getPageCount();
        if (count <= 0) {
            return 0;
        }
        return sliderWidth(true) + sliderWidth(false) * (count - 1) + mIndicatorOptions.getSliderGap() * (count - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(sliderHeight()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PagerIndicatorOptions o = mIndicatorOptions;
        int count = o.getPageCount();
        if (count <= 1) {
            return;
        }
        int current = ((o.getCurrentPage() % count) + count) % count;
        float height = sliderHeight();
        float left = (getWidth() - contentWidth()) / 2f;
        float top = (getHeight() - height) / 2f;
        for (int i = 0; i < count; i++) {
            boolean checked = i == current;
            float width = sliderWidth(checked);
            paint.setColor(checked ? o.getCheckedColor() : o.getNormalColor());
            if (isRoundRect()) {
                rect.set(left, top, left + width, top + height);
                canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
            } else {
                float radius = checked ? o.getCheckedRadius() : o.getNormalRadius();
                canvas.drawCircle(left + width / 2f, top + height / 2f, radius, paint);
            }
            left += width + o.getSliderGap();
        }
    }
}
