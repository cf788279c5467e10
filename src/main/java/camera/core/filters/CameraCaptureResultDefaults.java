/*
 * Copies the flash state reported by a camera capture result into an Exif data builder, and adds
 * nothing else.
 */
package camera.core.filters;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.ExifData;

public final class CameraCaptureResultDefaults {
    public static void populateExifData(CameraCaptureResult result, ExifData.Builder exifBuilder) {
        exifBuilder.setFlashState(result.getFlashState());
    }
}
