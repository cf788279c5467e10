/*
 * Holds the centre, size, radius and shape of a highlight region, either computed from a target
 * view's window position or set directly, together with the usable screen height. The edge and
 * radius getters pad the region by offset × scale for drawing around it.
 */
package app.gesture.guide;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RevealParams {

    public int centerX;
    public int centerY;
    public int height;
    public int width;
    public int radius;
    public boolean hasTarget;

    public ShapeType shape;

    public final int screenHeight;

    public int getCenterX() {
        return centerX;
    }

    public float getLeftX(int offset, double scale) {
        // Halving uses integer division, so a width of 101 counts as 50. Example: centerX 200,
        // width 100, offset 10, scale 1.5 gives 200 − 50 − 15 = 135.
        return (float) (centerX - (width / 2) - offset * scale);
    }

    public int getCenterY() {
        return centerY;
    }

    public float getTopY(int offset, double scale) {
        return (float) (centerY - (height / 2) - offset * scale);
    }

    public RevealParams(
            @NonNull final Activity activity,
            final ShapeType shape,
            @Nullable final View targetView,
            final double scale,
            final boolean fullScreen
    ) {
        //attempt to determine reveal size & position from target view if there is one
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Full-screen keeps the whole display height; otherwise the status bar height is
        // subtracted.
        int screenHeight = displayMetrics.heightPixels - (fullScreen ? 0 : ScreenUtils.getStatusBarHeight(activity));

        this.screenHeight = screenHeight;

        if (targetView != null) {
            // Only full-screen on API 21 or later skips the status bar shift; every other case
            // moves centerY up by the status bar height.
            int statusBarHeight = (fullScreen && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? 0 : ScreenUtils.getStatusBarHeight(activity);
            int[] loc = new int[2];
            targetView.getLocationInWindow(loc);
            width = targetView.getWidth();
            height = targetView.getHeight();
            this.shape = shape;
            centerX = loc[0] + width / 2;
            centerY = loc[1] + height / 2 - statusBarHeight;
            // The radius is half the diagonal times scale. A 100×60 view gives hypot 116.6,
            // truncated to 116, halved to 58, and times 1.2 gives 69.6, stored as 69.
            int diameter = (int) Math.hypot(targetView.getWidth(), targetView.getHeight());
            int adjustedRadius = (int) ((diameter / 2) * scale);
            radius = adjustedRadius;
            hasTarget = true;
        } else {
            // Without a view, shape stays null and every coordinate stays 0 until setCircle or
            // setRoundRect is called.
            hasTarget = false;
        }
    }

    /**
     * Leaves width and height unchanged, so the edge getters still use their earlier values.
     */
    public void setCircle(int centerX, int centerY, int radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.shape = ShapeType.CIRCLE;
        this.hasTarget = true;
    }

    public void setRoundRect(int centerX, int centerY, int width, int height) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        this.shape = ShapeType.ROUNDED_RECTANGLE;
        this.hasTarget = true;
    }

    public float getRadiusOffset(int offset, double scale) {
        // The stored radius already includes the constructor's scale; only the offset is scaled
        // here.
        int adjustedRadius = radius;
        return (float) (adjustedRadius + offset * scale);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getBottomY(int offset, double scale) {
        return (float) (centerY + (height / 2) + offset * scale);
    }

    public float getRightX(int offset, double scale) {
        return (float) (centerX + (width / 2) + offset * scale);
    }

    public boolean hasTarget() {
        return hasTarget;
    }

    public ShapeType getShape() {
        return shape;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
