package camera.core.filters;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;
import androidx.camera.core.impl.Identifier;

import java.util.List;

import camera.core.common.IdentifierDefaults;

/**
 * Stateless filter shared through INSTANCE; the private constructor keeps callers from making
 * other instances.
 */
public final class IdentityCameraFilter implements CameraFilter {
    public static final IdentityCameraFilter INSTANCE = new IdentityCameraFilter();

    private IdentityCameraFilter() {
    }

    @Override
    public final List filter(List cameras) {
        // The result comes from CameraFilters and is returned unchanged.
        return CameraFilters.जणजुणडणज(cameras);
    }

    @NonNull
    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public Identifier getIdentifier() {
        // The identifier comes from IdentifierDefaults for this instance.
        return IdentifierDefaults.getIdentifier(this);
    }
}
