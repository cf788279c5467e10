package camera.core.filters;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.List;

/** The matching of {@link CameraInfoFilter}. */
final class CameraInfoMatcher {
    private CameraInfoMatcher() {
    }

    /** The cameras of the list that are the given camera, by the camera's own selector. */
    @SuppressWarnings("unchecked")
    static List filterByCameraInfo(CameraInfoInternal cameraInfo, List cameras) {
        return cameraInfo.getCameraSelector().filter((List<CameraInfo>) cameras);
    }
}
