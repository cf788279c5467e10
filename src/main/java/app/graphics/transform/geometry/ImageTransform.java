/*
 * Pairs a mirror mode with a clockwise rotation and turns them into one affine matrix for an image
 * of a given size. toMatrix gets a size-aware matrix from each helper and multiplies them. equals,
 * hashCode and toString all use both fields, so two transforms with the same pair behave as the
 * same value.
 */
package app.graphics.transform.geometry;

import kotlin.jvm.internal.Intrinsics;

/**
 * A set of transformations applied to an image. The application order is
 * mirror, rotation.
 */
public final class ImageTransform {
    public final MirrorMode mirror;

    public final ImageRotation rotation;

    public ImageTransform(MirrorMode mirror, ImageRotation rotation) {
        Intrinsics.checkNotNullParameter(mirror,"mirror");
        Intrinsics.checkNotNullParameter(rotation,"rotation");
        this.mirror = mirror;
        this.rotation = rotation;
    }

    /**
     * Computes the matrix that applies the mirror and then the rotation to an image of the given size.
     */
    public final BufferHandle toMatrix(CacheKey size) {
        Intrinsics.checkNotNullParameter(size,"size");

        // Each helper folds in a translation by the image size that moves the flipped or rotated
        // image back into the +x/+y quadrant. The mirror matrix is the left operand, and matrix
        // products do not commute, so swapping the operands changes the result.
        BufferHandle mirrorMatrix = MirrorTransforms.mirrorMatrix(mirror, size);
        BufferHandle rotationMatrix = ImageRotationMatrices.rotationMatrix(rotation, size);
        return mirrorMatrix.multiply(rotationMatrix);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }else if (!(o instanceof ImageTransform)){
            return false;
        }else{
            ImageTransform imageTransform = (ImageTransform) o;
            if (mirror != imageTransform.mirror){
                return false;
            }else{
                return rotation == imageTransform.rotation;

            }

        }

    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, which keeps hashCode consistent with
        // equals.
        int result = mirror.hashCode();
        result = result * 31 + this.rotation.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ImageTransform(mirror=" + this.mirror + ", rotation=" + this.rotation + ')';
    }


}
