/*
 * Draws a focus indicator made of a ripple circle and a focus ring, both animated by one
 * AnimationManager with a shared stroke paint. onMeasure fits the view to the aspect ratio (with
 * no 16:9 exception) and stores that size as a clip rectangle, which onDraw applies before the
 * manager draws. A touch inside the fitted area moves both circles to the touch point. update then
 * advances the ripple and restarts the ring at the stored radius, making the ring the circle that
 * setRadiusRatio resizes. stop halts whichever circles are still running, and the ripple is
 * re-centred on the clip rectangle at the first draw and on later measures.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;

import app.ripple.animation.AnimationManager;
import app.camera.base.module.ripple.animation.FocusRingAnimation;
import app.ripple.animation.Invalidator;
import app.camera.base.module.ripple.animation.FocusIndicator;
import app.ripple.animation.LinearScale;
import app.ripple.animation.BaseFocusCircle;
import app.ripple.animation.RippleCircle;
import app.camera.base.module.ripple.animation.callback.AnimationCallback;
import app.widget.size.cache.model.AspectRatio;

public class RippleView extends View implements Invalidator, FocusIndicator
{
    public final AnimationManager animationGroup;
    public final LinearScale radiusScale;
    public final float maxRadius;
    public final RippleCircle rippleCircle;
    public final FocusRingAnimation ringCircle;
    public BaseFocusCircle activeCircle;
    public float radius;
    public boolean centerDirty;
    public int viewHeight=0,viewWidth=0;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();
        Paint linePaint = createPaint(resources, R.color.j8);
        // The local minRadius and maxRadius bound radiusScale. The maxRadius field comes from a
        // different dimension and is the default ring radius, restored on every measure.
        float minRadius = resources.getDimensionPixelSize(R.dimen.hi);
        float maxRadius = resources.getDimensionPixelSize(R.dimen.hh);
        this.maxRadius = resources.getDimensionPixelSize(R.dimen.hg);
        radiusScale = new LinearScale(0, 1f, minRadius, maxRadius);

        animationGroup = new AnimationManager(this, new AnimationCallback());
        rippleCircle = new RippleCircle(animationGroup, linePaint,1000, 250);
        ringCircle = new FocusRingAnimation(animationGroup, linePaint, 250);
        // Both circles are added to the manager's list so its draw renders them.
        animationGroup.animations.add(rippleCircle);
        animationGroup.animations.add(ringCircle);
        // Starting dirty makes the first onDraw move the ripple to the centre, once a size is
        // known.
        centerDirty = true;
        radius = this.maxRadius;
    }

    private void setRadius(float radius) {
        long time = animationGroup.getTime();
        // The radius is ignored before update has set an active circle, and for values of 0.1 or
        // less. In both cases the stored radius keeps its old value.
        if (activeCircle != null && radius > 0.1F) {
            activeCircle.setRadius(time, radius);
            this.radius = radius;
        }
    }
    @Nullable public RectF clipRect;
    @Override
    public void onDraw(Canvas canvas) {
        if (centerDirty) {
            centerDirty = false;
            updateCenter();
        }

        if (clipRect != null) {
            // From API 28, apps targeting it have REPLACE rejected by clipRect, so the plain
            // intersecting overload is used there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                canvas.clipRect(clipRect, Region.Op.REPLACE);
            } else {
                canvas.clipRect(clipRect);
            }
        }
        animationGroup.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
        int calculatedHeight = originalHeight;
        int calculatedWidth = originalWidth;

        // set the dimension
        if (aspectRatio == null) {
            setMeasuredDimension(originalWidth, originalHeight);

        } else {
            // With the same 1080x1920 offer at 3:4, the result is 1080x1440. With no ratio the
            // full offered size is kept.
            if (originalWidth < originalHeight * aspectRatio.getWidth() / aspectRatio.getHeight()) {
                calculatedHeight = aspectRatio.getHeight() * originalWidth / aspectRatio.getWidth();
                setMeasuredDimension(originalWidth, aspectRatio.getHeight() * originalWidth / aspectRatio.getWidth());
            } else {
                calculatedWidth = aspectRatio.getWidth() * originalHeight / aspectRatio.getHeight();
                setMeasuredDimension(aspectRatio.getWidth() * originalHeight / aspectRatio.getHeight(), originalHeight);
            }
        }

        viewHeight = calculatedHeight;
        viewWidth = calculatedWidth;
        // The fitted size limits both touches and drawing, and each measure also restores the
        // default ring radius.
        clipRect = new RectF(0, 0, calculatedWidth, calculatedHeight);
        radius = maxRadius;
        // Once the first draw has cleared centerDirty, every later measure re-centres the ripple
        // here.
        if (!centerDirty) {
            updateCenter();
        }
    }

    public AspectRatio aspectRatio;

    @Override
    public void setAspectRatio(AspectRatio ratio) {
        // This only invalidates without requesting layout, so the new ratio applies at the next
        // measure pass.
        aspectRatio = ratio;
        invalidate();
    }
    public void setRadiusRatio(float ratio) {
        // The ratio is clamped first, then mapped through the scale.
        setRadius(radiusScale.scale(radiusScale.clamp(ratio)));
    }

    @Override
    public void onReset() {
        ringCircle.reset();
        rippleCircle.reset();
    }
    public final Paint createPaint(Resources resources, int colorId)
    {

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        int color = resources.getColor(colorId);

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);


        float strokeWidth = resources.getDimension(R.dimen.hj);
        paint.setStrokeWidth(strokeWidth);

        return paint;
    }

    @Override
    public boolean onTouchDown(float x, float y) {
        // Only the far edges are checked. A touch at or beyond the fitted width or height returns
        // false and leaves the circles where they were.
        if (x >= viewWidth || y >= viewHeight) {
            return false;
        }



        this.rippleCircle.setX((int) x);
        this.rippleCircle.setY((int) y);
        this.ringCircle.setX((int) x);
        this.ringCircle.setY((int) y);

        return true;
    }
    public final void updateCenter() {
        Point center = getCenter();
        this.rippleCircle.setX(center.x);
        this.rippleCircle.setY(center.y);
    }
    public final Point getCenter() {
        // Falls back to the view's own centre when there is no clip rectangle or its area is 0.01
        // or less.
        if (clipRect != null && clipRect.width() * clipRect.height() > 0.01f) {
            return new Point((int) clipRect.centerX(), (int) clipRect.centerY());
        }
        return new Point(getWidth() / 2, getHeight() / 2);
    }

    @Override
    public void update() {
        this.animationGroup.invalidate();
        long time = this.animationGroup.getTime();
        // The ripple advances only while it is mid-run, but the ring restarts from 0 to the stored
        // radius on every call.
        if (rippleCircle.isActive() && !rippleCircle.isFinished()) {
            rippleCircle.update(time);
        }
        ringCircle.start(time, 0, radius);
        this.activeCircle = ringCircle;

    }

    @Override
    public void stop() {
        long time = this.animationGroup.getTime();
        // Each circle is stopped only while active and unfinished. The ring also must not be
        // stopped already.
        if (ringCircle.isActive() && !ringCircle.isFinished() && !ringCircle.isStopped()) {
            ringCircle.stop(time);
        }
        if(rippleCircle.isActive() && !rippleCircle.isFinished()) {
            rippleCircle.stop(time);
        }
    }
}
