package app.ui.camera.sticker.material.data.remote.callback;

import app.ui.camera.sticker.material.data.error.ErrorCode;

/** The answer of a sticker store request: the data and whether more follows, or the error. */
public interface LoadCallback<T> {
    void onSuccess(T data, boolean hasMore);

    void onError(ErrorCode code);
}
