/*
 * An overlay that either shows a loading animation with optional percent or message text, or flies
 * a bitmap from a layer's position to a target rectangle. startTransition builds a start and an
 * end matrix, then a 0 to 100 animator blends their values into drawMatrix, which onDraw uses with
 * a fading paint. At 100 the bitmap is dropped and hideAnimated pulses the target view before the
 * overlay hides itself. reset and the early return in showLoading together decide when a new
 * loading state can appear.
 */
package app.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.mmxjandroid.txcameracts.R;

import app.drawing.erase.BaseLayer;

public class TransitionView extends LinearLayout {
    public View contentView;
    public TextView percentText;
    public View hintGroup;

    public LottieAnimationView loadingAnimation;

    public LottieAnimationView secondAnimation;
    public View stubView;
    public View cancelButton;
    /**
     * Drawn by onDraw only while non-null; the transition clears it at progress 100.
     */
    public Bitmap animBitmap;
    /**
     * Runs from 0 to 100 during a transition and drives both the paint alpha and the matrix blend.
     */
    public int progress;
    public Paint paint;
    public Matrix startMatrix;
    public Matrix endMatrix;
    /**
     * Rewritten on each animation frame from tempValues, so only one transition's values are held
     * at a time.
     */
    public Matrix drawMatrix = new Matrix();

    public TransitionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Left and top come from the window location and right and bottom add the size, e.g. location
     * (10, 40) with size 100x50 gives Rect(10, 40, 110, 90).
     */
    public static Rect getWindowRect(View view) {
        int locations[] = new int[2];
        view.getLocationInWindow(locations);
        Rect rect = new Rect(locations[0],
                locations[1],
                locations[0] + view.getWidth(),
                locations[1] + view.getHeight());
        return rect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is created on first draw and reused, keeping its last alpha between frames.
        if (paint == null) {
            paint = new Paint();
        }
        if (animBitmap != null) {
            // Alpha falls with progress, from 255 at the start to 155 at 100, so the bitmap only
            // partly fades before it is cleared.
            paint.setAlpha(255 - progress);
            canvas.drawBitmap(animBitmap, drawMatrix, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While visible the overlay consumes every touch, so views beneath it get none.
        if (getVisibility() == VISIBLE) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public TransitionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.p3, this);

        // A LinearLayout skips onDraw by default; without this the transition bitmap would never
        // be drawn.
        setWillNotDraw(false);
        contentView = findViewById(R.id.a8y);
        percentText = findViewById(R.id.b11);
        hintGroup = findViewById(R.id.a8q);
        loadingAnimation = findViewById(R.id.a8z);
        stubView = findViewById(R.id.aip);
        cancelButton = findViewById(R.id.aio);
        secondAnimation = findViewById(R.id.a92);

        loadingAnimation.setImageAssetsFolder("anim");
        loadingAnimation.setAnimation(R.raw.i);
        secondAnimation.setImageAssetsFolder("anim");
        secondAnimation.setAnimation(R.raw.p);

    }

    public void setCancelListener(OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }


    public void reset() {
        setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        hintGroup.setVisibility(View.GONE);
        percentText.setVisibility(View.GONE);
        percentText.setText("");
        setBackgroundColor(getResources().getColor(R.color.sh));
        // Cancels only a running animation; the loading animation's own visibility is left as is
        // and showLoading sets it again.
        if (loadingAnimation.isAnimating()) {
            loadingAnimation.cancelAnimation();
        }
    }

    public final void hideAnimated(final View targetView) {
        contentView.setVisibility(GONE);
        hintGroup.setVisibility(GONE);
        loadingAnimation.setVisibility(GONE);

        final ValueAnimator valueAnimator;
        // Scale goes 1.0 up to 1.75, down to 0.65 and back to 1.0 over 900 ms, a single pulse
        // since the repeat count is 0.
        valueAnimator = ValueAnimator.ofFloat(1.0f, 1.75f, 0.65f, 1.0f);
        valueAnimator.setDuration(900);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(valueAnimatorValue -> {
            float value = (float) valueAnimatorValue.getAnimatedValue();
            targetView.setScaleX(value);
            targetView.setScaleY(value);
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                targetView.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The overlay hides on both end and cancel, so an interrupted pulse still leaves
                // it gone.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    @NonNull
    public PointF createCenter(Bitmap bitmap) {
        PointF center = new PointF();
        setCenter(center, bitmap);
        return center;
    }

    public void setMessage(String messageId) {
        percentText.setText(messageId);
    }

    /**
     * Sets center to the bitmap's middle, maps it through matrix using the caller's arrays of at
     * least two floats, and writes the result back, e.g. a 200x100 bitmap and a translate of (30,
     * 20) give (130, 70).
     */
    public void mapCenter(Matrix matrix, @NonNull PointF center, @NonNull float[] dst, @NonNull float[] src, Bitmap bitmap) {
        setCenter(center, bitmap);
        src[0] = center.x;
        src[1] = center.y;
        matrix.mapPoints(dst, src);
        center.set(dst[0], dst[1]);
    }

    /**
     * Reused on every frame to avoid allocation; startValues and endValues are fixed once per
     * transition.
     */
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final float[] tempValues = new float[9];

    public void startTransition(View targetView, Bitmap bitmap, BaseLayer layer, Matrix originMatrix, Rect startRect, Rect endRect, int duration) {
        // Either rect being null makes the call a no-op, and the overlay is not made visible.
        if (startRect == null || endRect == null) {
            return;
        }
        setVisibility(VISIBLE);


        // The center comes from the layer's bitmap, not the drawn bitmap; only its y is shifted by
        // startRect.top.
        PointF point = getMappedCenter(originMatrix, layer.getBitmap());
        point.y += startRect.top;

        startMatrix = new Matrix();
        // The start matrix is a pure translation that centers the drawn bitmap on that point, so
        // its scale value is 1.
        startMatrix.postTranslate(point.x - bitmap.getWidth() / 2, point.y - bitmap.getHeight() / 2);
        startMatrix.getValues(startValues);
        animBitmap = bitmap;
        // The factor makes the bitmap's height match endRect, e.g. height 200 into a 50-high rect
        // gives 0.25, divided by the start scale of 1.
        float scaleX = endRect.height() * 1f / bitmap.getHeight();
        startMatrix.getValues(startValues);
        float a = startValues[0];
        endMatrix = new Matrix(startMatrix);
        endMatrix.postScale(scaleX / a, scaleX / a, point.x, point.y);

        // After scaling about the point, the bitmap's center is moved onto endRect's center.
        endMatrix.postTranslate(endRect.centerX() - point.x, endRect.centerY() - point.y);
        endMatrix.getValues(endValues);

        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(0);

        animator.addUpdateListener(animation -> {
            progress = (int) animation.getAnimatedValue();
            // At 100 the bitmap is cleared before the last matrix is set, so the final frame draws
            // nothing and the pulse on targetView starts.
            if (100 == progress) {
                animBitmap = null;
                hideAnimated(targetView);
            }
            // blend the start and end matrix values by the current progress
            tempValues[0] = (startValues[0] * (100 - progress) / 100f + endValues[0] * progress / 100f);
            tempValues[1] = (startValues[1] * (100 - progress) / 100f + endValues[1] * progress / 100f);
            tempValues[2] = (startValues[2] * (100 - progress) / 100f + endValues[2] * progress / 100f);
            tempValues[3] = (startValues[3] * (100 - progress) / 100f + endValues[3] * progress / 100f);
            tempValues[4] = (startValues[4] * (100 - progress) / 100f + endValues[4] * progress / 100f);
            tempValues[5] = (startValues[5] * (100 - progress) / 100f + endValues[5] * progress / 100f);
            // Entries 6 and 7 are never written, so they stay 0 and the matrix stays affine.
            tempValues[8] = (startValues[8]);
            drawMatrix.setValues(tempValues);
            invalidate();
        });
        animator.start();
    }


    public void showLoading(boolean showText) {
        // Returns when already visible, so switching text on or off, or showing loading during a
        // transition, needs reset first.
        if (getVisibility() == VISIBLE) {
            return;
        }
        setVisibility(VISIBLE);
        contentView.setVisibility(VISIBLE);
        loadingAnimation.setVisibility(VISIBLE);
        if (showText) {
            hintGroup.setVisibility(VISIBLE);
            percentText.setVisibility(VISIBLE);
        } else {
            hintGroup.setVisibility(GONE);
            percentText.setVisibility(GONE);
        }
        // The loading background replaces the colour that reset applies.
        setBackgroundColor(getResources().getColor(R.color.h9));
        if (!loadingAnimation.isAnimating()) {
            loadingAnimation.playAnimation();
        }
    }


    @NonNull
    public PointF getMappedCenter(Matrix matrix, Bitmap bitmap) {
        PointF center = createCenter(bitmap);
        float[] dst = new float[2];
        float[] src = new float[2];
        mapCenter(matrix, center, dst, src, bitmap);
        return center;
    }

    public final void setCenter(@NonNull PointF center, Bitmap bitmap) {
        center.set(bitmap.getWidth() * 1F / 2, bitmap.getHeight() * 1F / 2);
    }

    public void setPercent(int percent) {
        percentText.setText(percent + "%");
    }

    /** The view's place in its window (the same as {@link #getWindowRect}). */
    public static Rect getViewRect(View view) {
        return getWindowRect(view);
    }

    public void setText(String text) {
        setMessage(text);
    }

    /** Hides the overlay and stops its loading animation. */
    public void hide() {
        reset();
    }

    /** The capture of a cut layer flies from the layer to the target view (see startTransition). */
    public void playCaptureAnimation(View targetView, Bitmap bitmap, app.drawing.erase.BaseLayer layer,
                                     Matrix originMatrix, Rect startRect, Rect endRect, int duration) {
        // Wraps the layer's bitmap in a new BitmapLayer and passes it on; the other arguments go
        // through unchanged.
        startTransition(targetView, bitmap, new app.drawing.erase.BitmapLayer(new app.camera.preview.EditorLayerElement(), layer.getBitmap()),
                originMatrix, startRect, endRect, duration);
    }

    /** Hides the loading shown by {@link #showLoading} (see {@link #reset}). */
    public void hideLoading() {
        reset();
    }
}
