/*
 * Draws a two-label toggle: a rounded background, a rounded thumb over the left or right half, and
 * a label centered in each half. Colors come from styled attributes and are kept as decimal int
 * strings. A click flips checked, which starts an AnimatorSet that slides the thumb and fades both
 * text colors and the thumb color, then notifies the OnCheckedChangeListener. Size comes only from
 * EXACTLY measure specs, and onMeasure recomputes the thumb travel, paths and text positions that
 * onDraw uses. initAttrs must run before initPaints, because the paints take their first colors
 * and state from the attributes.
 */
package app.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.filter.camera.lite.R;

import app.ads.camera.module.AnimationTypes.AppContext2.ColorStringEvaluator;

public class SwitchView extends View implements View.OnClickListener {
    /**
     * Fallback used for the background and for the unchecked-left and checked-right text colors
     * when those attributes are absent.
     */
    public int defaultColor = Color.parseColor("#FF100f11");

    public OnCheckedChangeListener checkedListener;
    public RectF trackRect;
    public Paint leftTextPaint, rightTextPaint, backgroundPaint, clickPaint;
    public Path trackPath;//往复动画轨迹
    public Path borderPath;//背景区域

    /**
     * Set by onMeasure and computeLayout. viewWidth and viewHeight hold the last EXACTLY measure
     * sizes and stay 0 until one arrives.
     */
    public float leftTextX, rightTextX, leftTextY, rightTextY, viewWidth, viewHeight;

    //末点位置，水平动画，点击区域X坐标
    public float thumbX, thumbTravel, thumbStartX, inset;

    public int backgroundColor;
    public String clickColor;//点击区域
    public int animDuration;

    public String leftText, rightText;

    public boolean checked;

    public AnimatorSet animatorSet;
    public ValueAnimator thumbAnimator;
    public ObjectAnimator leftTextColorAnimator, rightTextColorAnimator, clickColorAnimator;
    //点击区域颜色
    public String checkedClickColor, uncheckedClickColor;
    //选中选未选中状态下文本颜色
    public String checkedTextLeftColor, checkedTextRightColor;
    public String uncheckedTextLeftColor, uncheckedTextRightColor;

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化自定义属性值
        initAttrs(attrs);
        // 初始化画笔
        initPaints();
        //设置点击监听事件
        setOnClickListener(this);
    }

    public String getClickColor() {
        return clickColor;
    }

    public void setClickColor(int color) {
        clickPaint.setColor(color);
    }

    /**
     * The ObjectAnimators call these String setters by property name ("clickColor",
     * "textLeftColor", "textRightColor") with each animated value. The setters only change the
     * paint and leave the stored color fields as they are.
     */
    public void setClickColor(String color) {
        clickPaint.setColor(Color.parseColor(color));
    }

    public String getTextLeftColor() {
        return checkedTextLeftColor;
    }

    public void setTextLeftColor(String color) {
        leftTextPaint.setColor(Color.parseColor(color));
    }

    public String getTextRightColor() {
        return uncheckedTextRightColor;
    }

    public void setTextRightColor(String color) {
        rightTextPaint.setColor(Color.parseColor(color));
    }

    @Override
    public void onClick(View v) {
        setChecked(!this.checked);
    }

    /**
     * 背景路径/点击区域路径
     * 左/右分离文本
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The background is drawn first, then the thumb over it, then the labels last so they stay
        // on top of the thumb.
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawPath(borderPath, backgroundPaint);
        canvas.drawPath(trackPath, clickPaint);
        canvas.drawText(leftText, leftTextX, leftTextY, leftTextPaint);
        canvas.drawText(rightText, rightTextX, rightTextY, rightTextPaint);
    }

    /**
     * 动态设置SwithView的宽和高
     * 水平滚动偏距
     * 文本所在位置，文本垂直居中坐标
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY specs update the size. AT_MOST or UNSPECIFIED keep the previous values,
        // which start at 0, so a size of zero is reported until fixed dimensions arrive.
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = measureWidth;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = measureHeight;
        }
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
        // 计算布局参数
        computeLayout();
    }

    /**
     * 设置状态，通知底部（页面）
     * 更新状态，更新动画
     */
    public void setChecked(boolean checked) {
        // Setting the current state again neither animates nor notifies the listener.
        if (checked == this.checked) {
            return;
        }
        this.checked = checked;
        // The animation starts before the listener call, so the listener already sees the new
        // state through isChecked while the thumb is still moving.
        startAnimation();
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(isChecked());
        }
    }

    public void setOnClickCheckedListener(OnCheckedChangeListener listener) {
        this.checkedListener = listener;
    }

    public int spToPx(float spValue) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10sp at
        // scaledDensity 3 gives 30.5, which becomes 30.
        return (int) (spValue * scale + 0.5f);
    }

    //更新点击区背景
    public final void updateClickColor() {
        if (!isChecked()) {
            // Picks the thumb color for the current state. It is called at paint setup; after
            // that, clickColorAnimator changes the paint.
            setClickColor(Integer.parseInt(uncheckedClickColor));
        } else {
            setClickColor(Integer.parseInt(checkedClickColor));
        }
    }

    //返回滑动选中状态
    public boolean isChecked() {
        return checked;
    }

    //获得属性数据
    public final void initAttrs(@Nullable AttributeSet attrs) {
        // The numeric indexes are positions in the SwitchView styleable array, not resource ids.
        // Each getter returns its default when the attribute is not set.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchView);
        //预定义变量
        backgroundColor = array.getColor(0, defaultColor);
        uncheckedClickColor = String.valueOf(array.getColor(1, Color.rgb(34, 139, 34)));
        checkedClickColor = String.valueOf(array.getColor(3, Color.rgb(34, 139, 34)));
        checkedTextLeftColor = String.valueOf(array.getColor(7, Color.parseColor("#33100f11")));
        uncheckedTextRightColor = String.valueOf(array.getColor(10, Color.parseColor("#33100f11")));
        uncheckedTextLeftColor = String.valueOf(array.getColor(6, defaultColor));
        checkedTextRightColor = String.valueOf(array.getColor(9, defaultColor));
        checked = array.getBoolean(4, false);
        // Both labels must be set in the layout, because computeLayout measures them and onDraw
        // draws them directly.
        leftText = array.getString(5);
        rightText = array.getString(8);
        // The inset defaults to 0, which lets the thumb reach the border.
        inset = array.getDimension(2, dpToPx(0));
        animDuration = array.getInteger(11, 300);
        array.recycle();
    }

    //算子初始化与常规变量初始化
    public final void initPaints() {
        // The animator objects are created once here and given new endpoints on every toggle. The
        // three ObjectAnimators reach this view through their property names.
        animatorSet = new AnimatorSet();
        thumbAnimator = new ValueAnimator();
        leftTextColorAnimator = new ObjectAnimator();
        leftTextColorAnimator.setTarget(this);
        leftTextColorAnimator.setPropertyName("textLeftColor");

        rightTextColorAnimator = new ObjectAnimator();
        rightTextColorAnimator.setTarget(this);
        rightTextColorAnimator.setPropertyName("textRightColor");

        clickColorAnimator = new ObjectAnimator();
        clickColorAnimator.setTarget(this);
        clickColorAnimator.setPropertyName("clickColor");

        trackRect = new RectF();
        trackPath = new Path();
        borderPath = new Path();

        // 背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);

        // 点击区域画笔
        clickPaint = new Paint();
        updateClickColor();
        clickPaint.setAntiAlias(true);

        // 左文本画笔
        leftTextPaint = new Paint();
        leftTextPaint.setTextSize(spToPx(10));
        leftTextPaint.setAntiAlias(true);

        // 右文本画笔
        rightTextPaint = new Paint();
        rightTextPaint.setTextSize(spToPx(10));
        rightTextPaint.setAntiAlias(true);
        // 初始状态选中/非选中的文本颜色
        if (!isChecked()) {
            leftTextPaint.setColor(Integer.parseInt(uncheckedTextLeftColor));
            rightTextPaint.setColor(Integer.parseInt(uncheckedTextRightColor));
        } else {
            rightTextPaint.setColor(Integer.parseInt(checkedTextRightColor));
            leftTextPaint.setColor(Integer.parseInt(checkedTextLeftColor));
        }
    }

    public final int dpToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * d is the horizontal offset of the thumb: 0 puts it on the left half, thumbTravel on the
     * right half.
     */
    public final void updateTrack(float d) {
        buildRoundRect(trackPath, inset, thumbTravel, d);
    }

    /**
     * right is added as the rect width and left as a horizontal offset. Example: with viewWidth
     * 200 and inset 4 the width is 96, so offset 0 gives 4..100 and offset 96 gives 100..196, both
     * spanning inset to viewHeight - inset. A corner radius of half the height makes the ends
     * round.
     */
    public final void buildRoundRect(Path path, float inset, float right, float left) {
        trackRect.set(inset + left, inset, right + inset + left, viewHeight - inset);
        // rewind clears the previous shape, so repeated calls replace the rect instead of adding
        // more.
        path.rewind();
        path.addRoundRect(trackRect, viewHeight / 2, viewHeight / 2, Path.Direction.CW);
    }

    //布局显示样式
    public final void computeLayout() {
        // Each half of the space inside the inset is one thumb position.
        thumbTravel = (viewWidth - inset * 2) / 2;
        if (!isChecked()) {
            updateTrack(0);
        } else {
            updateTrack(thumbTravel);
        }
        buildRoundRect(borderPath, 0, viewWidth, 0);
        // Centers each label in its half. With thumbTravel 96, inset 4 and a 40px label, the left
        // X is 4+28=32 and the right X is 96+4+28=128.
        leftTextX = inset + (thumbTravel - leftTextPaint.measureText(leftText)) / 2;
        rightTextX = thumbTravel + inset + (thumbTravel - rightTextPaint.measureText(rightText)) / 2;
        Paint.FontMetrics fontMetrics = leftTextPaint.getFontMetrics();
        // Places the baseline so the glyph box between ascent and descent is centered on the
        // middle of the view.
        leftTextY = viewHeight / 2 + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
        fontMetrics = rightTextPaint.getFontMetrics();
        rightTextY = viewHeight / 2 + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
        // Resets the animation markers to their rest values for both states.
        thumbX = 0;
        thumbStartX = thumbTravel;
    }

    /**
     * Builds #AARRGGBB, padding each channel to two hex digits and upper-casing it. For example,
     * Color.rgb(34,139,34) gives #FF228B22, a form Color.parseColor accepts in the setters.
     */
    public String toHexColor(int value) {
        StringBuffer sb = new StringBuffer();
        String red, green, blue, alpha;
        alpha = Integer.toHexString(Color.alpha(value));
        red = Integer.toHexString(Color.red(value));
        green = Integer.toHexString(Color.green(value));
        blue = Integer.toHexString(Color.blue(value));
        if (alpha.length() == 1) {
            alpha = "0" + alpha;
        }
        if (red.length() == 1) {
            red = "0" + red;
        }
        if (green.length() == 1) {
            green = "0" + green;
        }
        if (blue.length() == 1) {
            blue = "0" + blue;
        }
        sb.append("#").append(alpha).append(red).append(green).append(blue);
        return sb.toString().toUpperCase();
    }

    //映射动画
    public final void startAnimation() {
        // Cancelling a running set stops the old tweens before new endpoints are written, so a
        // quick second click reverses the thumb from where it is.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        // When checked, the thumb slides from thumbX (0 at rest, or the mid-animation position) to
        // thumbTravel. When unchecked, it slides from thumbStartX (thumbTravel at rest) back to 0.
        // The colors always run from the other state's values to the new state's values.
        if (isChecked()) {
            //平移动画
            thumbAnimator.setFloatValues(thumbX, thumbTravel);
            //文本颜色渐变
            configureAnimator(leftTextColorAnimator, toHexColor(Integer.parseInt(uncheckedTextLeftColor)),
                    toHexColor(Integer.parseInt(checkedTextLeftColor)));//初始色/目标色
            configureAnimator(rightTextColorAnimator, toHexColor(Integer.parseInt(uncheckedTextRightColor)),
                    toHexColor(Integer.parseInt(checkedTextRightColor)));
            configureAnimator(clickColorAnimator, toHexColor(Integer.parseInt(uncheckedClickColor)),
                    toHexColor(Integer.parseInt(checkedClickColor)));
        } else {
            thumbAnimator.setFloatValues(thumbStartX, 0);
            configureAnimator(leftTextColorAnimator, toHexColor(Integer.parseInt(checkedTextLeftColor)),
                    toHexColor(Integer.parseInt(uncheckedTextLeftColor)));
            configureAnimator(rightTextColorAnimator, toHexColor(Integer.parseInt(checkedTextRightColor)),
                    toHexColor(Integer.parseInt(uncheckedTextRightColor)));
            configureAnimator(clickColorAnimator, toHexColor(Integer.parseInt(checkedClickColor)),
                    toHexColor(Integer.parseInt(uncheckedClickColor)));

        }
        //监听动画位置
        thumbAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Any value between the two ends is saved as the thumb position for a later
                // reversal. Reaching either end restores the rest values, 0 and thumbTravel.
                if ((float) animation.getAnimatedValue() != 0 &&
                        (float) animation.getAnimatedValue() != thumbTravel) {
                    thumbX = (float) animation.getAnimatedValue();
                    thumbStartX = (float) animation.getAnimatedValue();
                } else {
                    thumbX = 0;
                    thumbStartX = thumbTravel;
                }
                // Rebuilds the thumb path at the animated offset and requests a redraw on each
                // frame.
                updateTrack((Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        // All four animators run together and share animDuration, which defaults to 300 ms.
        animatorSet.play(thumbAnimator).with(leftTextColorAnimator).with(rightTextColorAnimator).with(clickColorAnimator);
        animatorSet.setDuration(animDuration);
        animatorSet.start();
    }

    /**
     * The endpoints are hex strings, so a ColorStringEvaluator is attached as the evaluator for
     * them.
     */
    public final void configureAnimator(ObjectAnimator animator, Object... values) {
        animator.setObjectValues(values);
        animator.setEvaluator(new ColorStringEvaluator());
    }

    /**
     * 滑动选中切换回调
     */
    public interface OnCheckedChangeListener {
        /**
         * Receives the new state after each change made through setChecked, whether it comes from
         * a click or from code.
         */
        void onCheckedChanged(boolean checked);
    }
}
