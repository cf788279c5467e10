/*
 * Draws a magnified view at twice the scale of a supplied bitmap around a touch point, framed by a
 * white square border and marked by a centred circle with a translucent fill and a white outline.
 * Nothing is drawn until setBitmap supplies a bitmap; setTouchPosition stores the point and
 * requests a redraw. The static size field is shared by every instance: the constructor sets it
 * from 160dp, then onMeasure replaces it with the measured width. graffitiView is stored but never
 * read in this class.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.immersive.DataSource2;
import app.media.DensityUtil;
import app.main.module.ui.graffiti.CutoutBrushView;

public class MagnifierView extends View {

    public Paint ringPaint;

    public static int size = 160;

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();// 动态显示原始View的bitmap中的一块矩形区域，主要就是通过matrix对bitmap切换
    public int touchX, touchY;
    public Paint circlePaint;
    public final int borderWidth;

    public int centerBlueRadius;

    public CutoutBrushView graffitiView;

    public MagnifierView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // size is static, so each new instance overwrites the value that every other instance
        // uses.
        size = DensityUtil.dpToPx(getContext(), 160f);
        borderWidth = DensityUtil.dpToPx(getContext(), 1f);
        //放大倍数为2
        matrix.setScale(2f, 2f);
        //这里是画放大镜边框的设置
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(DensityUtil.dpToPx(context, 2f));

        //这里是画放大镜上小圆圈的设置
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        centerBlueRadius = (int) DataSource2.spToPx(getContext(), 9f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is used, so the border and the centring offset assume a square view.
        size = getMeasuredWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // Clears the scale set in the constructor, so postScale starts from the identity.
            matrix.reset();
            //matrix关键性的一步，缩放矩阵
            matrix.postScale(2, 2, touchX * 2 - size / 2f, touchY * 2 - size / 2f);
            canvas.drawBitmap(bitmap, matrix, null);        //绘制放大镜图片
            canvas.drawRect(0, 0, size, size, ringPaint);        //绘制外边框
            drawCenterCircle(canvas);
        }
    }

    public final void drawCenterCircle(Canvas canvas) {
        // The one paint switches between fill and stroke, so its style, width and colour are reset
        // on every call.
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(0);
        circlePaint.setColor(Color.parseColor("#66FFFFFF"));
        // The circle is centred on getWidth/getHeight rather than on size; its radius starts at
        // 9sp.
        canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, centerBlueRadius, circlePaint);

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(borderWidth);
        circlePaint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, centerBlueRadius, circlePaint);
    }

    public void setTouchPosition(float x, float y) {
        touchX = (int) x;
        touchY = (int) y;
        invalidate();
    }

    /**
     * No invalidate here, so a new bitmap appears only on the next redraw, such as the one
     * setTouchPosition triggers.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Also does not redraw; the new radius shows on the next draw.
     */
    public void setCenterBlueRadius(int centerBlueRadius) {
        this.centerBlueRadius = centerBlueRadius;
    }

    public void setGraffitiView(CutoutBrushView graffitiView) {
        this.graffitiView = graffitiView;
    }
}
