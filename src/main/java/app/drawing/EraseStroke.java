package app.drawing;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One erase stroke: its path on the stage, the width it was drawn with, the stage matrix of the
 * layer when it was drawn, and its edge (0 soft, 1 hard).
 */
public class EraseStroke {
    public Path path = new Path();
    public Matrix matrix = new Matrix();
    public float strokeWidth;
    public int maskMode = 1;

    public EraseStroke() {
    }

    public EraseStroke(Path path, Matrix matrix, float strokeWidth, int maskMode) {
        this.path.set(path);
        this.matrix.set(matrix);
        this.strokeWidth = strokeWidth;
        this.maskMode = maskMode;
    }

    public EraseStroke copy() {
        EraseStroke copy = new EraseStroke();
        copy.copyFrom(this);
        return copy;
    }

    public void copyFrom(EraseStroke other) {
        path.set(other.path);
        matrix.set(other.matrix);
        strokeWidth = other.strokeWidth;
        maskMode = other.maskMode;
    }
}
