package photo.watermark;

import app.core.photo.edit.codec.ApiResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared mapper turning a raw response into an ApiResult of face locations.
 */
public final class FaceLocationResultMapper extends Lambda<ApiResult<ActivityRouter>> implements Function1<Object, ApiResult<ActivityRouter>> {
    public static final FaceLocationResultMapper INSTANCE = new FaceLocationResultMapper();

    public FaceLocationResultMapper() {
        super(1);
    }

    @Override
    public final ApiResult<ActivityRouter> invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Same parse as FaceLocationListMapper; either can be passed where this mapping is needed.
        return ChangeFaceApi.parseFaceLocations(ChangeFaceApi.INSTANCE, it);
    }
}
