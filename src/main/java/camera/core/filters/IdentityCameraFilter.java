/*
 * Provides one shared camera filter that passes the given cameras through and reports
 * CameraFilter's default identifier.
 */
package camera.core.filters;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;
import androidx.camera.core.impl.Identifier;

import java.util.List;


public final class IdentityCameraFilter implements CameraFilter {
    /**
     * This is the single shared instance, because the private constructor below stops any other
     * from being created.
     */
    public static final IdentityCameraFilter INSTANCE = new IdentityCameraFilter();

    private IdentityCameraFilter() {
    }

    @Override
    public final List filter(List cameras) {
        // CameraFilters.ANY: every camera is kept, unchanged.
        return CameraFilters.ANY.filter(cameras);
    }

    @NonNull
    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public Identifier getIdentifier() {
        // The identifier is CameraFilter's default one.
        return CameraFilter.super.getIdentifier();
    }
}
