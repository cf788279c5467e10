package photo.watermark;

import app.core.photo.edit.codec.ApiResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared mapper turning a raw response into an ApiResult of face locations.
 */
public final class FaceLocationListMapper extends Lambda<ApiResult<ActivityRouter>> implements Function1<Object, ApiResult<ActivityRouter>> {
    public static final FaceLocationListMapper INSTANCE = new FaceLocationListMapper();

    public FaceLocationListMapper() {
        super(1);
    }

    @Override
    public final ApiResult<ActivityRouter> invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Identical to FaceLocationResultMapper's parse; null input fails the check above.
        return ChangeFaceApi.parseFaceLocations(ChangeFaceApi.INSTANCE, it);
    }
}
