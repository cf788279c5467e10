/*
 * Draws a rule-of-thirds grid: two horizontal and two vertical lines that split a rectangle into
 * nine equal cells. The view always measures to a lazily supplied display size. Each draw
 * recomputes the rectangle from the mode and ratio set through setAspect: it either covers the
 * whole display or fits the ratio inside it and centres it. The paint, the display size and the
 * fitting height are each created on first use and then kept.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mmxjandroid.txcameracts.R;

import app.widget.size.cache.model.AspectRatio;
import app.ui.immersive.DataSource2;
import app.camera.camera1.ViewportHeightTask;
import app.camera.camera1.PaintFactory;
import app.camera.camera1.SizeFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class AspectGridView extends View {
    /**
     * Created on first use by PaintFactory and styled once in initPaint.
     */
    public final Lazy paint;
    /**
     * Height that the ratio rectangle is fitted against in onDraw, produced by a
     * ViewportHeightTask given this view.
     */
    public final Lazy heightOutFilter;
    public final Lazy displaySize;

    /**
     * 宽度
     */
    public int viewWidth;
    /**
     * 高度
     */
    public int viewHeight;
    /**
     * x轴的偏移量
     */
    public int offsetX;
    /**
     * y轴的偏移量
     */
    public int offsetY;

    /**
     * 比例模式
     */
    public int aspectMode;
    @Nullable
    /** 比例 */
    public AspectRatio aspectRatio;

    private final Paint getMPaint() {
        return (Paint) this.paint.getValue();
    }

    private final int getMHeightOutFilter() {
        return ((Number) this.heightOutFilter.getValue()).intValue();
    }

    private final Size getMDisplaySize() {
        return (Size) this.displaySize.getValue();
    }

    /**
     * Gives other classes access to the lazily created display size.
     */
    public static final Size getDisplaySize(AspectGridView view) {
        return view.getMDisplaySize();
    }

    /** The content view of the window the grid is shown in; the grid itself while detached. */
    public static final View getContentView(AspectGridView view) {
        View content = view.getRootView().findViewById(android.R.id.content);
        return content != null ? content : view.getRootView();
    }


    @Override
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getMDisplaySize().getWidth();
        viewHeight = getMDisplaySize().getHeight();
        // A mode of 0, a null ratio, or a ratio equal to the one built from the display size all
        // fall through to a grid over the whole display.
        if (this.aspectMode != 0 && aspectRatio != null
                && !Intrinsics.areEqual(aspectRatio, AspectRatio.of(getMDisplaySize().getWidth(), getMDisplaySize().getHeight()))) {
            // Compares the display width with the width the ratio would need at the full fitting
            // height. Example: width 1080, fitting height 1920, ratio 1:1 gives 1920 > 1080, so
            // the grid is 1080x1080 with offsetY (1920-1080)/2 = 420. Integer division truncates
            // each step.
            if (viewWidth < getMHeightOutFilter() * aspectRatio.getWidth() / aspectRatio.getHeight()) {
                viewHeight = viewWidth * aspectRatio.getHeight() / aspectRatio.getWidth();
                offsetX = 0;
                offsetY = (getMHeightOutFilter() - viewHeight) / 2;
            } else {
                // Example: ratio 1:2 on the same display gives a width of 1920*1/2 = 960 and a
                // height of 1920, with offsetX (1080-960)/2 = 60.
                viewWidth = getMHeightOutFilter() * aspectRatio.getWidth() / aspectRatio.getHeight();
                viewHeight = getMHeightOutFilter();
                offsetX = (getMDisplaySize().getWidth() - viewWidth) / 2;
                offsetY = 0;
            }
        } else {
            viewWidth = getMDisplaySize().getWidth();
            viewHeight = getMDisplaySize().getHeight();
            offsetX = 0;
            offsetY = 0;
        }
        // Each line sits at one or two thirds of the rectangle, shifted by the offsets so the grid
        // stays centred.
        if (canvas != null) {
            canvas.drawLine((float) offsetX + 0.0F, (float) offsetY + (float) viewHeight / 3.0F, (float) offsetX + (float) viewWidth, (float) offsetY + (float) viewHeight / 3.0F, getMPaint());
        }
        if (canvas != null) {
            canvas.drawLine((float) offsetX + 0.0F, (float) offsetY + (float) viewHeight / 3.0F * (float) 2, (float) offsetX + (float) viewWidth, (float) offsetY + (float) viewHeight / 3.0F * (float) 2, getMPaint());
        }
        if (canvas != null) {
            canvas.drawLine((float) offsetX + (float) viewWidth / 3.0F, (float) offsetY + 0.0F, (float) offsetX + (float) viewWidth / 3.0F, (float) offsetY + (float) viewHeight, getMPaint());
        }
        if (canvas != null) {
            canvas.drawLine((float) offsetX + (float) viewWidth / 3.0F * (float) 2, (float) offsetY + 0.0F, (float) offsetX + (float) viewWidth / 3.0F * (float) 2, (float) offsetY + (float) viewHeight, getMPaint());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides whatever super chose, so the parent's measure specs are ignored and the view
        // is always the display size.
        setMeasuredDimension(getMDisplaySize().getWidth(), getMDisplaySize().getHeight());
    }

    public final void setAspect(int aspectModel, @Nullable AspectRatio aspectRatio) {
        this.aspectMode = aspectModel;
        this.aspectRatio = aspectRatio;
        // postInvalidate may be called from any thread; the queued redraw picks up the new mode
        // and ratio in onDraw.
        postInvalidate();
    }

    public final void initPaint() {
        getMPaint().setColor(ContextCompat.getColor(getContext(), R.color.d8));
        getMPaint().setAntiAlias(true);
        getMPaint().setStrokeWidth(DataSource2.dpToPx(getContext(), 1.0f));
    }

    public AspectGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = LazyKt.lazy(PaintFactory.INSTANCE);
        this.heightOutFilter = LazyKt.lazy(new ViewportHeightTask(this));
        this.displaySize = LazyKt.lazy(SizeFactory.INSTANCE);
        // The three lazies must be assigned first, because the display size is read here and
        // initPaint styles the lazy paint.
        this.viewWidth = this.getMDisplaySize().getWidth();
        this.viewHeight = this.getMDisplaySize().getHeight();
        initPaint();
    }

}
