/*
 * Holds no state and turns a raw response into a paged list of FaceFusionBean items through
 * FaceApi's fusion-image parser. Because it has no fields, callers can reuse the single INSTANCE.
 */
package photo.watermark;

import app.codec.PagedListResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared mapper turning a raw response into an PagedListResponse holding face info.
 */
public final class FaceInfoResultMapper extends Lambda<PagedListResponse<FaceFusionBean>> implements Function1<Object, PagedListResponse<FaceFusionBean>> {
    public static final FaceInfoResultMapper INSTANCE = new FaceInfoResultMapper();

    public FaceInfoResultMapper() {
        super(1);
    }

    @Override
    public final PagedListResponse<FaceFusionBean> invoke(Object it) {
        // A null argument throws here, before the parser is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        return FaceApi.INSTANCE.parseFusionImages(it);
    }
}
