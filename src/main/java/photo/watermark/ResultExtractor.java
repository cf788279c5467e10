/*
 * Converts a raw server reply into a paged list of TricksBean by delegating to
 * FaceApi.parseFaceImages.
 */
package photo.watermark;

import app.codec.PagedListResponse;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Reads the face server's answer into the typed PagedListResponse of result pictures.
 */
public final class ResultExtractor
        extends Lambda<PagedListResponse<TricksBean>>
        implements Function1<Object, PagedListResponse<TricksBean>> {
    /**
     * Has no fields, so this one shared instance can serve every caller.
     */
    public static final ResultExtractor INSTANCE = new ResultExtractor();

    @Override
    public final PagedListResponse<TricksBean> invoke(Object it) {
        // A null reply fails here with NullPointerException before FaceApi is called.
        Intrinsics.checkNotNullParameter(it, "it");
        return FaceApi.INSTANCE.parseFaceImages(it);
    }

    public ResultExtractor() {
        super(1);
    }
}
