/*
 * Clips a View's drawing to a rounded rectangle or circle inside its padding, and can draw a
 * border along that outline. init reads the XML attributes and creates the paint, path and region.
 * onSizeChanged stores the view size in bounds and rebuilds path through updatePath. draw then
 * paints the border and erases the pixels outside path from the canvas it is given. Call these in
 * that order, because the later methods use the objects made in init and the size set in
 * onSizeChanged. refreshStrokeColor resolves the stroke ColorStateList against the view's current
 * states and passes the result to a StrokeColorView.
 */
package app.roundangle.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.ArrayList;

import static app.roundangle.widget.Styleable.RoundAngleAttrs;
import static app.roundangle.widget.Styleable.RoundAngleAttrs_clip_background;
import static app.roundangle.widget.Styleable.RoundAngleAttrs_round_as_circle;
import static app.roundangle.widget.Styleable.RoundAngleAttrs_round_corner;
import static app.roundangle.widget.Styleable.RoundAngleAttrs_round_corner_bottom_left;
import static app.roundangle.widget.Styleable.RoundAngleAttrs_round_corner_bottom_right;
import static app.roundangle.widget.Styleable.RoundAngleAttrs_round_corner_top_left;
import static app.roundangle.widget.Styleable.RoundAngleAttrs_round_corner_top_right;
import static app.roundangle.widget.Styleable.RoundAngleAttrs_stroke_color;
import static app.roundangle.widget.Styleable.RoundAngleAttrs_stroke_width;

public class RoundAngleHelper {
    public Paint paint;
    public RectF bounds;
    public Path path;
    public Region clipRegion;

    public boolean roundAsCircle = false;
    /**
     * Only a stateful list is re-resolved in refreshStrokeColor; otherwise its default color is
     * used once, in init.
     */
    public ColorStateList strokeColor;
    public int strokeWidth;
    public boolean clipBackground;
    /**
     * Holds four (x, y) radius pairs in the order TL, TR, BR, BL, which is the layout
     * Path.addRoundRect expects.
     */
    public float[] cornerRadii = new float[8];

    /**
     * Color the border is painted with in draw; it is white when no stroke_color is set.
     */
    public int defaultColor;

    public OnStateChangeListener listener;
    public boolean flag;
    /**
     * Fallback color for getColorForState when the current states match no entry in the list.
     */
    public int defaultStrokeColor;

    public interface OnStateChangeListener {
        void onStateChanged(View view, boolean checked);
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, RoundAngleAttrs);
        roundAsCircle = a.getBoolean(RoundAngleAttrs_round_as_circle, false);
        strokeColor = a.getColorStateList(RoundAngleAttrs_stroke_color);
        if (strokeColor != null) {
            defaultColor = strokeColor.getDefaultColor();
            defaultStrokeColor = strokeColor.getDefaultColor();
        } else {
            defaultColor = 0xffffffff;
            defaultStrokeColor = 0xffffffff;
        }
        strokeWidth = a.getDimensionPixelSize(RoundAngleAttrs_stroke_width, 0);
        clipBackground = a.getBoolean(RoundAngleAttrs_clip_background, false);
        int corner = a.getDimensionPixelSize(RoundAngleAttrs_round_corner, 0);
        // Each corner falls back to round_corner, so round_corner=10 and top_left=20 give 20 for
        // the top-left corner and 10 for the other three.
        int cornerTL = a.getDimensionPixelSize(RoundAngleAttrs_round_corner_top_left, corner);
        int cornerTR = a.getDimensionPixelSize(RoundAngleAttrs_round_corner_top_right, corner);
        int cornerBL = a.getDimensionPixelSize(RoundAngleAttrs_round_corner_bottom_left, corner);
        int cornerBR = a.getDimensionPixelSize(RoundAngleAttrs_round_corner_bottom_right, corner);
        a.recycle();

        // Each corner uses the same radius for x and y, so corners are circular arcs and not
        // elliptical ones.
        this.cornerRadii[0] = this.cornerRadii[1] = cornerTL;
        this.cornerRadii[2] = this.cornerRadii[3] = cornerTR;
        this.cornerRadii[4] = this.cornerRadii[5] = cornerBR;
        this.cornerRadii[6] = this.cornerRadii[7] = cornerBL;

        bounds = new RectF();
        path = new Path();
        clipRegion = new Region();

        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setAntiAlias(true);
    }

    public void onSizeChanged(View view, int w, int h) {
        // bounds always starts at (0, 0), so its width and height are the full view size, padding
        // included.
        this.bounds.set(0, 0, w, h);
        updatePath(view);
    }

    public void draw(Canvas canvas) {
        if (strokeWidth > 0) {
            // 先擦除描边区域，再用描边颜色绘制
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(0xffffffff);
            // The stroke is centred on the path, so half of it lies outside and is erased by the
            // clip step below; doubling the width leaves strokeWidth visible inside the outline.
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);

            // Clears the band under the stroke first, so a translucent border color is not blended
            // with the content beneath it.
            canvas.drawPath(path, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(defaultColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }

        // SDK <= 27 用 DST_IN 绘制路径本身，更高版本用 DST_OUT 绘制路径以外的区域
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);

        if(Build.VERSION.SDK_INT <= 27) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            // DST_IN keeps the destination only where the filled path covers it, so everything
            // outside the outline turns transparent.
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            Path extPath = new Path();
            extPath.addRect(0, 0, (int)bounds.width(), (int)bounds.height(), Path.Direction.CW);
            // extPath becomes the view rectangle minus the outline, so DST_OUT erases exactly the
            // area outside the shape.
            extPath.op(path, Path.Op.DIFFERENCE);

            canvas.drawPath(extPath, paint);
        }
    }

    public void refreshStrokeColor(View view) {
        // Views that do not implement StrokeColorView are ignored, so the view has nowhere to
        // receive the new color.
        if(view instanceof StrokeColorView) {
            ArrayList<Integer> stateList = new ArrayList<Integer>();
            if (view instanceof Checkable) {
                stateList.add(android.R.attr.state_checkable);
                if (((Checkable) view).isChecked()) {
                    stateList.add(android.R.attr.state_checked);
                }
            }

            if (view.isEnabled()) {
                stateList.add(android.R.attr.state_enabled);
            }

            if (view.isFocused()) {
                stateList.add(android.R.attr.state_focused);
            }

            if (view.isPressed()) {
                stateList.add(android.R.attr.state_pressed);
            }

            if (view.isHovered()) {
                stateList.add(android.R.attr.state_hovered);
            }

            if (view.isSelected()) {
                stateList.add(android.R.attr.state_selected);
            }

            if (view.isActivated()) {
                stateList.add(android.R.attr.state_activated);
            }

            if (view.hasWindowFocus()) {
                stateList.add(android.R.attr.state_window_focused);
            }

            // For a non-stateful list the state set is built and then discarded, and nothing
            // changes.
            if (strokeColor != null && strokeColor.isStateful()) {
                int[] stateSet = new int[stateList.size()];
                for (int i = 0; i < stateList.size(); i++) {
                    stateSet[i] = stateList.get(i);
                }
                // The local variable hides the field, so this.strokeColor is needed to reach the
                // ColorStateList.
                int strokeColor = this.strokeColor.getColorForState(stateSet, defaultStrokeColor);
                ((StrokeColorView) view).setStrokeColor(strokeColor);
            }
        }
    }

    public void updatePath(View view) {
        int width = (int) bounds.width();
        int height = (int) bounds.height();
        // Padding shrinks the shape: with a 200x100 view and padding 10 on every side, pathBounds
        // is (10, 10, 190, 90).
        RectF pathBounds = new RectF();
        pathBounds.left = view.getPaddingLeft();
        pathBounds.top = view.getPaddingTop();
        pathBounds.right = width - view.getPaddingRight();
        pathBounds.bottom = height - view.getPaddingBottom();

        // Reset is needed because updatePath reuses the same Path on every size change and would
        // otherwise pile up shapes.
        this.path.reset();

        if (roundAsCircle) {
            // The radius is half the shorter side of pathBounds, so 180x80 gives 40 and the circle
            // fits inside the padding.
            float radius = (pathBounds.width() >= pathBounds.height() ? pathBounds.height(): pathBounds.width()) / 2;
            // The centre uses the full view size, not pathBounds, so uneven padding moves the
            // circle away from the middle of the padded area.
            PointF center = new PointF(width / 2, height / 2);
            if (Build.VERSION.SDK_INT <= 27) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                path.moveTo(0, 0);
                path.moveTo(width, height);
            } else {
                float startX = pathBounds.left;
                float startY = center.y - radius;
                path.moveTo(startX, startY);
                path.addCircle(center.x, startY + radius, radius, Path.Direction.CW);
            }

        } else {
            // The padded rectangle gets the per-corner radii from cornerRadii.
            path.addRoundRect(pathBounds, this.cornerRadii, Path.Direction.CW);
        }

        Region region = new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom);
        // Fills clipRegion with the area of path, limited to the padded rectangle.
        clipRegion.setPath(path, region);
    }
}
