package camera.core.filters;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Identifier;

import java.util.List;


/** A {@link CameraFilter} that filters the cameras using a {@link CameraInfoInternal}. */
public final class CameraInfoFilter implements CameraFilter {

    /**
     * Kept public and final so the filter always matches against the same camera info.
     */
    public final CameraInfoInternal cameraInfo;

    public CameraInfoFilter(CameraInfoInternal cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final List filter(List cameras) {
        // Matching is delegated to CameraInfoMatcher with the stored camera info and the given list.
        return CameraInfoMatcher.filterByCameraInfo(cameraInfo, cameras);
    }

    @NonNull
    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public Identifier getIdentifier() {
        // CameraFilter's default identifier.
        return CameraFilter.super.getIdentifier();
    }
}
