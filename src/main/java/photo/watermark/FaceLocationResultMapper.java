package photo.watermark;

import app.codec.ApiResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared mapper turning a raw response into an ApiResult of face locations.
 */
public final class FaceLocationResultMapper extends Lambda<ApiResult<TricksBean>> implements Function1<Object, ApiResult<TricksBean>> {
    public static final FaceLocationResultMapper INSTANCE = new FaceLocationResultMapper();

    public FaceLocationResultMapper() {
        super(1);
    }

    @Override
    public final ApiResult<TricksBean> invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Same parse as FaceLocationListMapper; either can be passed where this mapping is needed.
        return FaceApi.INSTANCE.parseFaceImages(it);
    }
}
