/*
 * Keeps a recorded path with its rotation and pivot, plus touchTool, layer, offset and listener,
 * using the same rotation logic as RotatedPath. create fills every field; getPath rotates a copy
 * for another display rotation.
 */
package app.camera.gesture;

import android.graphics.Matrix;
import android.graphics.Path;

public class RotatedPathAlt implements EmptyTag {
    public ToolMode.TouchTool touchTool;
    public ToolMode.Shape layer;
    public float offset;
    public PathListener indexListener;
    public Path path;
    public float pivotX;
    public float pivotY;

    public int baseRotation = 0;
    public Matrix cachedMatrix = new Matrix();

    public static RotatedPathAlt create (ToolMode.TouchTool touchTool, ToolMode.Shape layer, float offset, PathListener indexListener, Path path, int baseRotation, float pivotX, float pivotY) {

        RotatedPathAlt rotatedPath = new RotatedPathAlt();
        rotatedPath.touchTool = touchTool;
        rotatedPath.layer = layer;
        rotatedPath.offset = offset;
        rotatedPath.indexListener = indexListener;
        rotatedPath.path = path;
        rotatedPath.baseRotation = baseRotation;
        rotatedPath.pivotX = pivotX;
        rotatedPath.pivotY = pivotY;

        return rotatedPath;
    }

    /**
     * Ignores the rotation and returns the same cachedMatrix instance each time.
     */
    public Matrix getMatrix(int rotation) {
        if (cachedMatrix == null) return null;
        return cachedMatrix;
    }

    // Returns the stored path turned from its recorded rotation to the requested one.
    public Path getPath(int rotation) {
        // Equal rotations return the stored path itself rather than a copy.
        if (rotation - baseRotation == 0) return path;

        Path compensatedPath = new Path(path);
        Matrix pathMatrix = new Matrix();
        float correctPivotX = pivotX;
        float correctPivotY = pivotY;
        // For a recording at 90 or 270 degrees the pivot's x and y are exchanged before rotating.
        if (baseRotation == 90 || baseRotation == 270) {
            correctPivotX = pivotY;
            correctPivotY = pivotX;
        }
        pathMatrix.setRotate(rotation - baseRotation, correctPivotX, correctPivotY);

        // A 90 or 270 degree difference also shifts by (py - px, px - py); pivot (100, 400) from 0
        // to 270 shifts by (300, -300).
        if (Math.abs(rotation - baseRotation) == 90 || Math.abs(rotation- baseRotation) == 270) {
            pathMatrix.postTranslate(correctPivotY - correctPivotX, -(correctPivotY - correctPivotX));
        }

        compensatedPath.transform(pathMatrix);
        return compensatedPath;
    }
}
