package app.feature.cutout.ui.material.data.repo.cutout;

import app.sdk.core.feature.content.loader.error.ErrorCode;

/** The answer of a sticker panel request: the data with whether more pages follow, or why it failed. */
public interface DataCallback<T> {
    void onError(ErrorCode code);

    void onData(T data, boolean hasMore);
}
