package org.lorvaria.ssplib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import org.lorvaria.ssplib.util.Util;

import app.ads.camera.module.StringDecryptor;

public class CircularRingView extends View {
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecryptor.decrypt("");
    public static final int UPPER_COLOR_GREY = Color.parseColor(StringDecryptor.decrypt(""));  //上层颜色
    public static final int BOTTOM_COLOR_BLUE = Color.parseColor(StringDecryptor.decrypt(""));   //底层颜色
    public static final int TEXT_COLOR_WHITE = Color.parseColor(StringDecryptor.decrypt("")); //数字颜色
    public static float PAINT_STROKE_WIDTH;

    public float maxProgress = -1;  //最大进度
    public int radius;
    public int distance;

    public float slideAngel; //绘制弧形所需要的角度

    public Paint mUpperPaint;  //上层画笔
    public Paint mFloorPaint;  //底层画笔
    public Paint mCountDownTextPaint;  //中间字体画笔
    public RectF rectF;

    public static final long ANIMATION_DURATION = 2000;
    public int countDownTime = -1;

    public int measureWidth, measureHeight;

    public CircularRingView(Context context) {
        super(context);
        initView();
    }

    public CircularRingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircularRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        PAINT_STROKE_WIDTH = Util.dip2px(getContext(), 2);
        // 底层圆的画笔
        mFloorPaint = new Paint();
        mFloorPaint.setColor(BOTTOM_COLOR_BLUE);
        mFloorPaint.setAntiAlias(true);//抗锯齿
        mFloorPaint.setStyle(Paint.Style.STROKE);//设置画笔样式
        mFloorPaint.setStrokeWidth(PAINT_STROKE_WIDTH);//设置画笔宽度
        mFloorPaint.setStrokeCap(Paint.Cap.ROUND);
        mFloorPaint.setDither(true);//防抖动

        // 绘制进度条的画笔
        mUpperPaint = new Paint();
        mUpperPaint.setStyle(Paint.Style.STROKE);
        mUpperPaint.setStrokeWidth(PAINT_STROKE_WIDTH);
        mUpperPaint.setColor(UPPER_COLOR_GREY);
        mUpperPaint.setStrokeCap(Paint.Cap.ROUND);
        mUpperPaint.setAntiAlias(true);
        mUpperPaint.setDither(true);

        // 绘制中间倒计时时间的画笔
        mCountDownTextPaint = new Paint();
        mCountDownTextPaint.setColor(TEXT_COLOR_WHITE);
        mCountDownTextPaint.setTextSize(Util.dip2px(getContext(), 16));
        mCountDownTextPaint.setStyle(Paint.Style.FILL);
        mCountDownTextPaint.setTextAlign(Paint.Align.CENTER);
        // Paint.FontMetrics是Paint的内部类，用于保存Paint的信息
        Paint.FontMetrics fontMetrics = mCountDownTextPaint.getFontMetrics();
        distance = (int) ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
        mCountDownTextPaint.setAntiAlias(true);
        mCountDownTextPaint.setDither(true);
    }


    private void setProgressStatus(float maxProgress) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, maxProgress / 100 * 360);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                slideAngel = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(measureWidth / 2, measureHeight / 2, radius - PAINT_STROKE_WIDTH, mFloorPaint);

        if (rectF == null) {
            rectF = new RectF(PAINT_STROKE_WIDTH, PAINT_STROKE_WIDTH, measureHeight - PAINT_STROKE_WIDTH, measureWidth - PAINT_STROKE_WIDTH);
        }
        canvas.drawArc(rectF, -90, slideAngel, false, mUpperPaint);
        if (countDownTime != -1) {
            canvas.drawText(String.valueOf(countDownTime), measureWidth / 2, measureHeight / 2 + distance, mCountDownTextPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureWidth = getMeasuredWidth();
        measureHeight = getMeasuredHeight();
        radius = measureWidth / 2;
    }

    public void onProgressUpdate(int progress, boolean isShow) {
        if (maxProgress == -1) {
            return;
        }

        slideAngel = (float) progress / maxProgress * 360 ;

        if (isShow) {
            this.countDownTime = (int) ((maxProgress - progress ) / 1000);
        }
        invalidate();
    }

    public void setMaxProgress(int progress) {
        this.maxProgress = progress;
    }

}
