package app.graphics.transform.geometry;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ImageRotationMatrices {

    /**
     * Returns a matrix that rotates an image clockwise according to this rotation. The [size] needs
     * to be that of the image to be able to move the image back into the +x/+y quadrant after being
     * rotated if needed.
     */
    public static final BufferHandle rotationMatrix(ImageRotation rotation, CacheKey size) {
        Intrinsics.checkNotNullParameter(rotation,"<this>");
        Intrinsics.checkNotNullParameter(size, "size");


        BufferHandle translateMatrix;

        // Each translation adds back the extent that the rotation pushes into negative
        // coordinates, using height or width depending on which axis ends up on x.
        switch (rotation) {
            case none:
                return BufferHandle.IDENTITY;
            case angle90:
                // A 90 degree turn moves the old height onto the x axis, so the shift along x is
                // the height.
                translateMatrix = BufferHandle.Companion.translate(size.getHeight(), 0f);
                break;
            case angle180:
                // A 180 degree turn negates both axes, so the shift is width along x and height
                // along y.
                translateMatrix = BufferHandle.Companion.translate(size.getWidth(), size.getHeight());
                break;
            case angle270:
                // A 270 degree turn moves the old width onto the y axis, so the shift along y is
                // the width.
                translateMatrix = BufferHandle.Companion.translate(0f, size.getWidth());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The rotation is multiplied before the translation, so swapping the operands of times
        // changes the result.
        return rotationMatrix(rotation).multiply(translateMatrix);
    }

    /**
     * Returns a matrix that rotates an image clockwise according to this rotation.
     * Call this if you have already translated the image back to +x/+y.
     */
    public static final BufferHandle rotationMatrix(ImageRotation rotation) {
        Intrinsics.checkNotNullParameter(rotation,"<this>");

        BufferHandle matrix;

        // The rows match the right and down vectors listed on each rotation constant; the last two
        // values are a zero translation.
        switch (rotation) {
            case none:
                matrix = new BufferHandle(1f, 0f, 0f, 1f, 0f, 0f);
                break;
            case angle90:
                matrix = new BufferHandle(0f, 1f, -1f, 0f, 0f, 0f);
                break;
            case angle180:
                matrix = new BufferHandle(-1f, 0f, 0f, -1f, 0f, 0f);
                break;
            case angle270:
                matrix = new BufferHandle(0f, -1f, 1f, 0f, 0f, 0f);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return matrix;
    }
}
