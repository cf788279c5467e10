package app.sticker.layer;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;

import com.bramerel.edit.free.CameraApp;

import app.photo.editor.sticker.image.util.DisplayUtil;

/**
 * Holds one stroke: its path, draw attributes, mode, size and its own copy of a transform matrix.
 */
public class BrushStroke {

    public static int maxSize = 100;
    public static int margin = 20;
    /**
     * Defaults used until initSizes runs; contentSize is always maxSize minus margin.
     */
    public static int contentSize = 100 - 20;
    public Path path = new Path();
    public DrawAttributes attributes = new DrawAttributes();
    public int mode;
    public int size;
    public Matrix matrix;

    /**
     * The matrix is copied, so later changes to the caller's matrix do not affect this instance.
     */
    public BrushStroke(int mode, int size, Matrix matrix) {
        this.mode = mode;
        this.size = size;
        this.matrix = new Matrix(matrix);
    }

    // Sizes scale with the screen width; maxSize is capped at 40dp
    public static void initSizes(Context context) {
        float screenWidth = DisplayUtil.getScreenWidth(context);
        // Example: a 1080px-wide screen gives margin 27 and maxSize 140 before the 40dp cap.
        margin = (int) (0.025F * screenWidth);
        if ((maxSize = (int) (screenWidth * 0.13F))
                > DisplayUtil.dpToPx(context, 40.0F)) {
            maxSize = DisplayUtil.dpToPx(context, 40.0F);
        }
        // Recomputed after the cap so contentSize matches the final maxSize.
        contentSize = maxSize - margin;
    }

    public static int getPreviewHeight() {
        int width = DisplayUtil.getScreenWidth(CameraApp.getGlobalContext());
        // Height is 19% of screen width; the 50dp limit only applies on screens wider than 720px.
        int height = (int) (width * 0.19f);
        if (width > 720) {
            int limit = DisplayUtil.dpToPx(CameraApp.getGlobalContext(), 50.0F);
            if (height > limit) {
                height = limit;
            }
        }
        return height;
    }

    public BrushStroke copy() {
        BrushStroke copy = new BrushStroke(mode, size, matrix);
        // Path and attributes are copied into the new instance rather than shared, so editing the
        // copy leaves the source unchanged.
        copy.path.addPath(path);
        copy.attributes.set(attributes);
        return copy;
    }

    public void set(BrushStroke other) {
        // Reset first because addPath appends; without it the old path would stay under the new
        // one.
        path.reset();
        path.addPath(other.path);
        mode = other.mode;
        size = other.size;
        // Copies values into the existing matrix, so it must not be null; instances built by the
        // constructor always have one.
        matrix.set(other.matrix);
        attributes.set(other.attributes);
    }
}
