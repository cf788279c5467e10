/*
 * A FrameLayout that stretches a decoded bitmap over a work rectangle fitted to the picture's
 * aspect. In modes 101 and 102 it clears a circle or a rotated band around a movable centre inside
 * an offscreen layer, so the picture stays covered everywhere but there. Touch drags the centre
 * with one finger, and with two fingers it also rotates and rescales the radius or band height.
 * drawBlurImage and moveCenterIfInside read workRect, which is built by updateWorkRect from init
 * or setRatio. The overlay shows while touching and hides 300 ms after a lift, and each lift
 * notifies the listener.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;

public class BlurRegionLayout extends FrameLayout {
    /**
     * Pixel distance along either axis beyond which a single-finger move counts as a jump rather
     * than a drag.
     */
    private static final int MOVE_SLOP = 80;
    /**
     * Jump events are ignored until the counter passes this value, so the fourth counted jump is
     * the first one followed.
     */
    private static final int MOVE_COUNT = 3;
    
    /**
     * Radius in pixels of the clear circle in mode 101, kept within minRadius..maxRadius by
     * setRadius.
     */
    public int radius = 0;
    /**
     * Full height of the clear band in mode 102, centred on centerY before rotation.
     */
    public int lineHeight = 100;
    
    public float centerX;
    public float centerY;
    /**
     * Rotation of the band in degrees, applied about the centre by drawLineBlur.
     */
    public float angle;
    /**
     * Finger angle minus the current angle at the second pointer's down, so angle is always the
     * current finger angle minus this value.
     */
    public float startAngle;
    public Bitmap blurImage;
    public Rect workRect;
    public Rect srcRect;
    public Rect lineRect;
    public int moveCount = 0;
    public float lastX;
    public float lastY;
    /**
     * Gates all drawing in onDraw, and is set by touches, setMode and setEnable.
     */
    public boolean enabled = false;
    /**
     * Pointer distance at the last handled two-finger event; each move scales by the ratio to it.
     */
    public double lastPinchDistance;
    public PorterDuffXfermode clearXfermode;
    public Paint paint;
    public int mode;
    /**
     * Masked action of the latest event, read by the delayed hide task posted on ACTION_UP.
     */
    public int lastAction;
    public int minRadius;
    public int maxRadius;
    public int defaultRadius;
    /**
     * Picture height over width, used by updateWorkRect to fit the work area; 1 means square.
     */
    public float aspect;
    /**
     * Tells updateWorkRect to recompute defaults, limits and centre from the current width once.
     */
    public boolean needsInit;

    public OnMoveListener listener;

    @FunctionalInterface
    public interface OnMoveListener {
        void onMoveEnd();
    }

    public BlurRegionLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        aspect = 1;
        srcRect = new Rect();
        lineRect = new Rect();
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        paint = new Paint();
        setWillNotDraw(false);
    }

    public float getAngle() {
        return angle;
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.listener = listener;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getRadius() {
        return radius;
    }

    public Rect getWorkRect() {
        return workRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Mode 1 paints the whole picture, while 101 and 102 paint it with a hole; every other
        // mode paints nothing.
        switch (mode) {
            case 1:
                if (enabled) {
                    paint.setXfermode(null);
                    drawBlurImage(canvas, paint);
                }
                break;
            case 101:
                if (enabled) {
                    drawCircleBlur(canvas);
                }
                break;
            case 102:
                if (enabled) {
                    drawLineBlur(canvas);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Modes 0 and 1 decline events so they reach other views, and every other mode consumes
        // them all, which keeps MOVE and UP coming after DOWN.
        switch (mode) {
            case 0:
            case 1:
                return false;
            default:
                boolean isDown;
                lastAction = event.getActionMasked();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        if (listener != null) {
                            listener.onMoveEnd();
                        }
                        // The hide runs only if no newer event arrived: a new touch within 300 ms
                        // changes lastAction from ACTION_UP (1), so enabled stays true.
                        postDelayed(() -> {
                            enabled = lastAction != 1;
                            invalidate();
                        }, 300);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        enabled = true;
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        if (event.getPointerCount() > 1) {
                            lastX = (event.getX(0) + event.getX(1)) / 2;
                            lastY = (event.getY(0) + event.getY(1)) / 2;
                            lastPinchDistance = pinchDistance(event);
                            // The current angle is subtracted so rotation continues from where it
                            // stopped, including an angle set by restoreState.
                            startAngle = pinchAngle(event) - angle;
                            // The centre is moved only when the midpoint lies in the work area.
                            moveCenterIfInside(lastX, lastY);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (event.getPointerCount() == 1) {
                            // A jump is a change of more than MOVE_SLOP in x or y since the last
                            // followed position.
                            isDown = Math.abs(lastY - event.getY()) > MOVE_SLOP ||
                                    Math.abs(lastX - event.getX()) > MOVE_SLOP;
                            //小幅移动直接跟随，大幅跳动需累计多次才跟随
                            if (!isDown || ++moveCount > MOVE_COUNT) {
                                lastX = event.getX();
                                lastY = event.getY();
                                // The centre only follows inside workRect, and the jump counter is
                                // cleared only after a successful move.
                                if (moveCenterIfInside(lastX, lastY)) {
                                    invalidate();
                                    moveCount = 0;
                                }
                            }
                        } else if (event.getPointerCount() >= 2) {
                            double pinchDistance = pinchDistance(event);
                            lastX = (event.getX(0) + event.getX(1)) / 2;
                            lastY = (event.getY(0) + event.getY(1)) / 2;
                            // With fingers going from 200 to 220 px apart, scale is 1.1, so a
                            // radius of 150 becomes 165 before clamping.
                            if (moveCenterIfInside(lastX, lastY)) {
                                angle = pinchAngle(event) - startAngle;
                                float scale = (float) (pinchDistance / lastPinchDistance);
                                switch (mode) {
                                    case 101:
                                        setRadius(Math.round(getRadius() * scale));
                                        break;
                                    case 102:
                                        setLineHeight(Math.round(getLineHeight() * scale));
                                        break;
                                    default:
                                        break;
                                }
                                // The baseline advances every event, so scaling is incremental
                                // rather than relative to the pinch start.
                                lastPinchDistance = pinchDistance;
                                invalidate();
                            } else {
                                // Updating the baseline while outside keeps the scale from jumping
                                // when the midpoint comes back inside.
                                lastPinchDistance = pinchDistance;
                            }
                        }
                        break;
                    default:
                        break;
                }
                return true;
        }
    }

    public void setBlurType(int type) {
        // Switches mode and briefly flashes the overlay so the new shape is visible.
        setMode(type, true);
    }

    public void setDefaultRadius(int defaultRadius) {
        this.defaultRadius = defaultRadius;
        // The band height is twice the radius, so the band's default matches the circle's
        // diameter.
        radius = defaultRadius;
        lineHeight = defaultRadius * 2;
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLineHeight(int lineHeight) {
        // Clamped to minRadius..2*maxRadius; with width 1080 that is 108..1080, so 2000 becomes
        // 1080.
        if (lineHeight < minRadius) {
            this.lineHeight = minRadius;
        } else if(lineHeight > (maxRadius * 2)){
            this.lineHeight = maxRadius * 2;
        }else {
            this.lineHeight = lineHeight;
        }
        invalidate();
    }

    public void setRadius(int radius) {
        // Until updateWorkRect has set the limits, both are 0, so any positive value becomes 0
        // here.
        if (radius < minRadius) {
            this.radius = minRadius;
        } else if(radius > maxRadius){
            this.radius = maxRadius;
        }else {
            this.radius = radius;
        }
        invalidate();
    }

    /**
     * 设置模式，autoHide 时短暂显示后隐藏
     */
    public void setMode(int mode, boolean autoHide) {
        // With autoHide, the hide fires 500 ms later unconditionally, even if a touch has
        // re-enabled the overlay meanwhile.
        this.mode = mode;
        if (autoHide) {
            enabled = true;
            invalidate();
            postDelayed(() -> {
                enabled = false;
                invalidate();
            }, 500);
        }
    }

    public void reset() {
        // Integer halves of the current size, so before layout both are 0. Mode 0 stops drawing
        // and lets touches pass through.
        this.centerX = getWidth() / 2;
        this.centerY = getHeight() / 2;
        this.lastX = centerX;
        this.lastY = centerY;
        this.radius = defaultRadius;
        this.lineHeight = defaultRadius * 2;
        this.angle = 0.0f;
        this.startAngle = 0f;
        this.moveCount = 0;
        this.mode = 0;
    }

    public final boolean moveCenterIfInside(float centerX, float centerY) {
        // Coordinates are truncated to int, and Rect.contains excludes the right and bottom edges.
        if (workRect.contains((int) centerX, (int) centerY)) {
            this.centerX = centerX;
            this.centerY = centerY;
            return true;
        }
        return false;
    }

    public void init(float aspect) {
        // Set before reset so the following updateWorkRect reapplies size-based defaults.
        needsInit = true;
        this.aspect = aspect;
        reset();
        // The bitmap is decoded once and kept across init calls until release or clearBlur drops
        // it.
        if (blurImage == null) {
            blurImage = BitmapFactory.decodeResource(getResources(), R.drawable.a58);
        }
        // Cleared so updateWorkRect rebuilds the area for the new aspect.
        workRect = null;
        updateWorkRect();
    }

    public void restoreState(int centerX, int centerY, int radius, int lineHeight, float angle) {
        this.centerX = centerX;
        this.centerY = centerY;
        // Zero radius or band height keeps the current value; given values are not clamped and no
        // redraw is requested.
        if (radius != 0) {
            this.radius = radius;
        }
        if (lineHeight != 0) {
            this.lineHeight = lineHeight;
        }
        this.angle = angle;
    }

    public final double pinchDistance(MotionEvent event) {
        // Only pointers 0 and 1 are used, and any further fingers are ignored.
        float x = Math.abs(event.getX(0) - event.getX(1));
        float y = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt((x * x) + (y * y));
    }

    public final void drawCircleBlur(Canvas canvas) {
        // 新建图层 做合成处理
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // 先画背景
        paint.setXfermode(null);
        drawBlurImage(canvas, paint);
        // 在画个圆形
        paint.setXfermode(clearXfermode);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Restoring composites the holed layer onto the view.
        canvas.restoreToCount(sc);
    }

    public final float pinchAngle(MotionEvent event) {
        //两指连线的角度
        float angle;
        float selfX = event.getX(0) - event.getX(1);
        float selfY = event.getY(0) - event.getY(1);
        // atan2 gives the direction from pointer 1 to pointer 0 in degrees within -180..180, so a
        // crossing at ±180 changes the value by 360 with no visible change.
        angle = (float) Math.toDegrees(Math.atan2(selfY, selfX));
        return angle;
    }

    public final void drawLineBlur(Canvas canvas) {
        // The larger side, doubled on both sides, makes the band wide enough to cross the whole
        // view at any rotation.
        int tmpWidth = getWidth() > getHeight() ? getWidth() : getHeight();
        // 新建图层 做合成处理
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // 先画背景
        paint.setXfermode(null);
        drawBlurImage(canvas, paint);
        // Rotating only after the picture is drawn keeps the picture upright and turns just the
        // band.
        canvas.rotate(angle, centerX, centerY);
        paint.setXfermode(clearXfermode);
        lineRect.set(-2 * tmpWidth, (int) (centerY - lineHeight / 2), 2 * tmpWidth, (int) (centerY + lineHeight / 2));
        canvas.drawRect(lineRect, paint);
        canvas.restoreToCount(sc);
    }

    public void release() {
        if (blurImage != null) {
            // After recycling, drawBlurImage skips drawing until init decodes the resource again.
            blurImage.recycle();
            blurImage = null;
        }
    }

    public final void updateWorkRect() {
        if (workRect == null) {
            workRect = new Rect();
            // Example: a 1080x1920 view with aspect 4/3 has ratio 1.78 > 1.33, so the else branch
            // insets top and bottom by (1920 - 1440) / 2 = 240 each. Narrower ratios inset left
            // and right instead.
            if ((float) (getBottom() - getTop()) / (float) (getRight() - getLeft()) <= aspect) {
                workRect.left = (int) (getLeft() + ((getRight() - getLeft()) - (float) (getBottom() - getTop()) / aspect) / 2);
                workRect.right = (int) (getRight() - ((getRight() - getLeft()) - (float) (getBottom() - getTop()) / aspect) / 2);
                workRect.top = getTop();
                workRect.bottom = getBottom();
            } else {
                workRect.top = (int) (getTop() + ((getBottom() - getTop()) - (float) (getRight() - getLeft()) * aspect) / 2);
                workRect.bottom = (int) (getBottom() - ((getBottom() - getTop()) - (float) (getRight() - getLeft()) * aspect) / 2);
                workRect.left = getLeft();
                workRect.right = getRight();
            }
        }


        if (needsInit) {
            // With width 1080 this gives radius 360, band 720, limits 108..540 and centre at half
            // the size.
            setDefaultRadius(getWidth() / 3);
            centerX = getWidth() / 2;
            centerY = getHeight() / 2;
            lastX = centerX;
            lastY = centerY;
            minRadius = getWidth() / 10;
            maxRadius = getWidth() / 2;
            needsInit = false;
        }
    }


    public final void drawBlurImage(Canvas canvas, Paint paint) {
        if (blurImage == null) return;
        // The whole bitmap is stretched into workRect, so its shape follows the area rather than
        // its own size.
        srcRect.set(0, 0, blurImage.getWidth(), blurImage.getHeight());
        canvas.drawBitmap(blurImage, srcRect, workRect, paint);
    }

    /** Drops the blurred picture. */
    public void clearBlur() {
        // Unlike release, the bitmap is not recycled, and the next init decodes a fresh one.
        blurImage = null;
        invalidate();
    }

    /** The picture's height over its width. */
    public void setRatio(float ratio) {
        aspect = ratio;
        // An area is rebuilt only if one already exists; otherwise init builds it later with this
        // aspect.
        if (workRect != null) {
            workRect = null;
            updateWorkRect();
        }
        requestLayout();
    }
}
