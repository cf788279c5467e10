/*
 * Holds no state and turns a raw response into a paged list of TricksBean items through FaceApi's
 * face-image parser, the same call FaceLocationResultMapper makes. Callers can share the single
 * INSTANCE.
 */
package photo.watermark;

import app.codec.PagedListResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared mapper turning a raw response into an PagedListResponse of face locations.
 */
public final class FaceLocationListMapper extends Lambda<PagedListResponse<TricksBean>> implements Function1<Object, PagedListResponse<TricksBean>> {
    public static final FaceLocationListMapper INSTANCE = new FaceLocationListMapper();

    public FaceLocationListMapper() {
        super(1);
    }

    @Override
    public final PagedListResponse<TricksBean> invoke(Object it) {
        // A null argument throws here, before the parser is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        return FaceApi.INSTANCE.parseFaceImages(it);
    }
}
