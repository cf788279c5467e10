package app.graphics.transform.geometry;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class OrientationTransforms {

    /**
     * Picks one of two fixed tables; each result pairs a flip with a rotation.
     */
    public static final ImageTransform toCutoutSticker(Orientation $this$toCutoutSticker, boolean mirrored) {
        Intrinsics.checkNotNullParameter($this$toCutoutSticker, "<this>");
        return mirrored ? mirroredCutout($this$toCutoutSticker) : unmirroredCutout($this$toCutoutSticker);
    }

    public static final ImageTransform unmirroredCutout(Orientation $this$unmirroredCutout) {
        Intrinsics.checkNotNullParameter($this$unmirroredCutout, "<this>");
        // Each orientation with a MIRRORED suffix gets a horizontal flip; the ones without get
        // none.
        switch ($this$unmirroredCutout) {
            case UP:
                return new ImageTransform(MirrorMode.none, ImageRotation.none);
            case UP_MIRRORED:
                return new ImageTransform(MirrorMode.horizontal, ImageRotation.none);
            case DOWN:
                return new ImageTransform(MirrorMode.none, ImageRotation.angle180);
            case DOWN_MIRRORED:
                return new ImageTransform(MirrorMode.horizontal, ImageRotation.angle180);
            case LEFT_MIRRORED:
                return new ImageTransform(MirrorMode.horizontal, ImageRotation.angle270);
            case RIGHT:
                return new ImageTransform(MirrorMode.none, ImageRotation.angle270);
            case RIGHT_MIRRORED:
                return new ImageTransform(MirrorMode.horizontal, ImageRotation.angle90);
            case LEFT:
                return new ImageTransform(MirrorMode.none, ImageRotation.angle90);
            // Reached only if Orientation gains a constant not listed here; a null argument fails
            // earlier at the parameter check.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final ImageTransform mirroredCutout(Orientation $this$mirroredCutout) {
        Intrinsics.checkNotNullParameter($this$mirroredCutout, "<this>");
        // Each entry is the unmirrored entry with the flip toggled and the rotation changed by 180
        // degrees: UP becomes horizontal + 180, LEFT goes from 90 to 270.
        switch ($this$mirroredCutout) {
            case UP:
                return new ImageTransform(MirrorMode.horizontal, ImageRotation.angle180);
            case UP_MIRRORED:
                return  new ImageTransform(MirrorMode.none, ImageRotation.angle180);
            case DOWN:
                return new ImageTransform(MirrorMode.horizontal, ImageRotation.none);
            case DOWN_MIRRORED:
                return new ImageTransform(MirrorMode.none, ImageRotation.none);
            case LEFT_MIRRORED:
                return new ImageTransform(MirrorMode.none, ImageRotation.angle90);
            case RIGHT:
                return new ImageTransform(MirrorMode.horizontal, ImageRotation.angle90);
            case RIGHT_MIRRORED:
                return new ImageTransform(MirrorMode.none, ImageRotation.angle270);
            case LEFT:
                return new ImageTransform(MirrorMode.horizontal, ImageRotation.angle270);
            // Reached only for an Orientation constant missing from this switch.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
