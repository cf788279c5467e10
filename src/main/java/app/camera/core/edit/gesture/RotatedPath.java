package app.camera.core.edit.gesture;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One doodle stroke as the doodle view (DoodleView) records it: its pen, shape, width and
 * colour, and the path at the rotation it was drawn at; turning it follows the recorded path of
 * app.camera.gesture.RotatedPath.
 */
public class RotatedPath {
    public DoodleView.Pen pen;
    public DoodleView.StringDecoder shape;
    public float strokeWidth;
    public PenColor penColor;
    public int rotation;
    public app.camera.gesture.RotatedPath geometry;

    public static RotatedPath create(DoodleView.Pen pen, DoodleView.StringDecoder shape, float strokeWidth,
                                     PenColor penColor, Path path, int rotation, float pivotX, float pivotY) {
        RotatedPath stroke = new RotatedPath();
        stroke.pen = pen;
        stroke.shape = shape;
        stroke.strokeWidth = strokeWidth;
        stroke.penColor = penColor;
        stroke.rotation = rotation;
        stroke.geometry = app.camera.gesture.RotatedPath.create(null, null, strokeWidth, null, path, rotation,
                pivotX, pivotY);
        return stroke;
    }

    public Path getPath(int rotation) {
        return geometry.getPath(rotation);
    }

    public Matrix getMatrix(int rotation) {
        return geometry.getMatrix(rotation);
    }
}
