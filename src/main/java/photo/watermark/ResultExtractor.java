package photo.watermark;

import photo.app.editor.feature.codec.ApiResult;

import SyncState.runtime.Objects2.Lambda;
import SyncState.runtime.Objects2.Preconditions2;
import SyncState.runtime.functions.Function1;

/**
 * Function object that sends any non-null argument to ChangeFaceApi.requestResult with magicType
 * and returns the typed ApiResult.
 */
public final class ResultExtractor
        extends Lambda<ApiResult<TricksBean>>
        implements Function1<Object, ApiResult<TricksBean>> {
    public static final ResultExtractor INSTANCE = new ResultExtractor();

    @Override
    public final ApiResult<TricksBean> invoke(Object it) {
        Preconditions2.checkNotNullParameter(it, "it");
        // magicType is read at call time, so the value current at invocation is used.
        return ChangeFaceApi.requestResult(ChangeFaceApi.magicType, it);
    }

    public ResultExtractor() {
        super(1);
    }
}
