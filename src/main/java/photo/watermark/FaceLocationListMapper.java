package photo.watermark;

import app.codec.ApiResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared mapper turning a raw response into an ApiResult of face locations.
 */
public final class FaceLocationListMapper extends Lambda<ApiResult<TricksBean>> implements Function1<Object, ApiResult<TricksBean>> {
    public static final FaceLocationListMapper INSTANCE = new FaceLocationListMapper();

    public FaceLocationListMapper() {
        super(1);
    }

    @Override
    public final ApiResult<TricksBean> invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Identical to FaceLocationResultMapper's parse; null input fails the check above.
        return FaceApi.INSTANCE.parseFaceImages(it);
    }
}
