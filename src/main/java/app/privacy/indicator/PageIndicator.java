/*
 * Draws one dot per ViewPager page, plus a separately coloured dot that slides between them as the
 * user scrolls. onMeasure derives the dot spacing and possibly the width, and calculatePositions
 * centres the row. The scroll callbacks move the selected dot, which onDraw paints last over the
 * row. The setters take resource IDs and must run before the view is attached, because initPaints
 * reads the colours only then.
 */
package app.privacy.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.viewpager.widget.ViewPager;

public class PageIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * The distance between neighbouring dot centres, set in onMeasure as the diameter plus the
     * gap.
     */
    public float dotStep;
    public Paint dotPaint;
    public float centerY;


    public int pageCount;
    public int dotColor;
    public float edgePadding;

    /**
     * The centre x of the first dot.
     */
    public float startX;

    public float dotGap;
    public float dotRadius;
    public int selectedColor;
    public float selectedRadius;
    public Paint selectedPaint;
    /**
     * A value of 0 means not yet placed, and onDraw then puts the dot on the first position.
     */
    public float selectedCx;
    public float selectedCy;
    public int viewWidth;
    public int viewHeight;

    public PageIndicator(Context context) {
        super(context);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for(int page = 0; page < pageCount; page++){
            canvas.drawCircle(startX + dotStep * page, centerY, dotRadius, dotPaint);
        }
        // A zero coordinate is treated as unset, so the selected dot starts on the first dot.
        if(selectedCx == 0){
            selectedCx = startX;
        }
        if(selectedCy == 0){
            selectedCy = centerY;
        }
        canvas.drawCircle(selectedCx, selectedCy, selectedRadius, selectedPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, radius 4 and gap 8 give a step of 16.
        dotStep = dotRadius * 2 + dotGap;
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        // The width is sized only when the parent gives an upper limit and there are at least two
        // dots. For example, 3 pages, radius 4, step 16 and padding 10 give 8 + 32 + 20 = 60.
        if((wMode == MeasureSpec.AT_MOST) && pageCount > 1){
            int desiredW = (int) (dotRadius * 2 + dotStep * (pageCount - 1) + edgePadding * 2);
            setMeasuredDimension(desiredW, MeasureSpec.getSize(heightMeasureSpec));
        }
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        calculatePositions();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // For example, position 1 at offset 0.5 with step 16 puts the dot at startX + 16 + 8,
        // halfway towards the third dot.
        float translateX = positionOffset * dotStep;
        // the last page has no next dot to move towards
        if(position == pageCount - 1){
            translateX = 0;
        }
        selectedCx = startX + position * dotStep + translateX;
        invalidate();

    }

    @Override
    public void onPageSelected(int position) {
        // Snaps straight to the chosen dot, which drops any partial scroll offset.
        selectedCx = startX + position * dotStep;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Uses the width and height stored in onMeasure, not w and h.
        calculatePositions();
    }

    public final void calculatePositions() {

        float distance = dotStep * (pageCount - 1);
        // Centres the span from the first to the last dot centre. For example, width 60 and span
        // 32 give startX 14, which is the radius plus the edge padding.
        startX = (viewWidth - distance) / 2;
        centerY = viewHeight / 2F;
    }


    public PageIndicator setCount(int count) {
        if(pageCount == count){
            return this;
        }
        pageCount = count;
        // A single page or none needs no indicator, so the view is hidden.
        if(pageCount < 2){
            setVisibility(GONE);
        }else{
            // Layout is requested again only if the view has already been measured, so that the
            // width and positions match the new count.
            if(viewHeight > 0){
                requestLayout();
            }
            setVisibility(VISIBLE);
        }
        return this;
    }

    public PageIndicator setDotGap(@DimenRes int dotGap) {
        // A resource ID of 0 means no change. The same rule holds in each setter below.
        if(dotGap == 0){
            return this;
        }
        // The spacing is recomputed only in the next onMeasure, so changing the gap or radius
        // takes effect after layout.
        this.dotGap = getResources().getDimension(dotGap);
        return this;
    }

    public PageIndicator setDotRadius(@DimenRes int dotRadius) {
        if(dotRadius == 0){
            return this;
        }
        this.dotRadius = getResources().getDimension(dotRadius);
        return this;
    }

    public PageIndicator setEdgePadding(@DimenRes int edgePadding) {
        if(edgePadding == 0) {
            return this;
        }
        this.edgePadding = getResources().getDimension(edgePadding);
        return this;
    }

    public PageIndicator setDotColor(@ColorRes int dotColor) {
        if (dotColor == 0){
            return this;
        }
        this.dotColor = getResources().getColor(dotColor);
        return this;
    }

    public PageIndicator setSelectedColor(@ColorRes int selectedColor) {
        if(selectedColor == 0){
            return this;
        }
        this.selectedColor = getResources().getColor(selectedColor);
        return this;
    }

    public PageIndicator setSelectedRadius(@DimenRes int selectedRadius) {
        if(selectedRadius == 0) {
            return this;
        }
        this.selectedRadius = getResources().getDimension(selectedRadius);
        return this;
    }

    public PageIndicator setLayoutParamsIfNotNull(ViewGroup.LayoutParams params) {
        if (params == null){
            return this;
        }
        setLayoutParams(params);
        return this;
    }

    public final void initPaints(){
        // The colours are copied in here, so later calls to setDotColor or setSelectedColor do not
        // repaint until the view is attached again.
        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(dotColor);

        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColor);
    }
}
