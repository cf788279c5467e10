package photo.watermark;

import android.content.Context;
import android.graphics.Bitmap;

/** The face detector the face check asks (FilterRegistry.faceDetector): its face data and whether a picture holds a face. */
public interface FaceDataDetector {
    /** The faces found in the picture, a JSON array of boxes [x1, y1, x2, y2] as the face server's check reads them; null when none could be read. */
    String faceData(Context context, Bitmap bitmap, boolean withLandmarks);

    boolean hasFace(Bitmap bitmap);
}
