/*
 * Draws a pulsing ripple behind its centered content: two ring child views grow tenfold and fade
 * out over two seconds each, the second one second behind the first. Colour, fill or stroke,
 * radius and stroke width come from XML attributes in init, which builds the rings and one
 * AnimatorSet. startAnimation and stopAnimation share that set and the running flag, so repeated
 * calls to either do nothing.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.camera.module.AnimationTypes.util.DisplayDensity;
import app.ads.camera.module.AnimationTypes.util.RippleRingView;

public class RippleAnimationView extends RelativeLayout {

    /**
     * The two ring views in creation order; stopAnimation reverses this order in place.
     */
    public List<RippleRingView> rippleViews;
    public int style;
    public int strokeWidth;
    public Paint paint;
    public int rippleColor;
    public AnimatorSet animatorSet;
    public int radius;
    /**
     * Set only by startAnimation and cleared only by stopAnimation; the animators never change it,
     * since they repeat forever.
     */
    public boolean running = false;

    public RippleAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public final void init(Context context, AttributeSet attrs) {

        DisplayDensity.init(context);
        rippleViews = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Attributes are read by styleable index: 0 colour, 1 style, 2 radius, 3 stroke width,
        // each with a default when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.filter.camera.lite.R.styleable.RippleAnimationView);
        rippleColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.c1));
        style = typedArray.getInt(1, 0);
        // Style 0 fills, 1 strokes; any other value leaves the paint's default style.
        if (style == 0)
            paint.setStyle(Paint.Style.FILL);
        else if (style == 1)
            paint.setStyle(Paint.Style.STROKE);
        radius = typedArray.getInt(2, 54);
        strokeWidth = typedArray.getInt(3, 2);
        typedArray.recycle();

        paint.setStrokeWidth(DisplayDensity.getDisplay().dp(strokeWidth));
        paint.setColor(rippleColor);
        // Each ring is a square of radius plus stroke width in dp, e.g. the defaults 54 + 2 give
        // 56 dp, centered in this layout.
        LayoutParams rippleParams = new LayoutParams(DisplayDensity.getDisplay().dp(radius + strokeWidth), DisplayDensity.getDisplay().dp(radius + strokeWidth));
        rippleParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);

        List<Animator> animatorList = new ArrayList<>();
        //相当于两个波纹
        for (int i = 0; i < 2; i++) {

            RippleRingView rippleView = new RippleRingView(this);
            addView(rippleView, rippleParams);
            rippleViews.add(rippleView);

            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, SCALE_X, 1f, 10f);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleXAnimator.setDuration(2000);
            // A start delay is applied only before the first run, not on repeats, so ring 1 stays
            // 1000 ms (half a cycle) behind ring 0 forever and a new ring starts every second.
            scaleXAnimator.setStartDelay(i * 1000);
            animatorList.add(scaleXAnimator);

            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, SCALE_Y, 1f, 10f);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setStartDelay(i * 1000);
            scaleYAnimator.setDuration(2000);
            animatorList.add(scaleYAnimator);

            ObjectAnimator alphaXAnimator = ObjectAnimator.ofFloat(rippleView, ALPHA, 1f, 0f);
            alphaXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaXAnimator.setStartDelay(i * 1000);
            alphaXAnimator.setDuration(2000);
            animatorList.add(alphaXAnimator);

        }

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        // Set on the AnimatorSet, so it applies to all six child animators.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());


    }


    public void startAnimation() {
        if (!running) {
            for (RippleRingView rippleView : rippleViews) {
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
            running = true;

        }
    }

    public boolean isRunning() {
        return running;
    }

    public void stopAnimation() {
        if (running) {
            Collections.reverse(rippleViews);
            // end() moves every animator to its end value, leaving each ring at scale 10 and alpha
            // 0.
            animatorSet.end();
            running = false;

        }
    }

}
