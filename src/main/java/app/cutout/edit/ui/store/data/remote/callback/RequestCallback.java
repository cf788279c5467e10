package app.cutout.edit.ui.store.data.remote.callback;

import app.ui.camera.sticker.material.data.error.ErrorCode;

/** The answer of a sticker panel request: the data and whether it is empty, or the error. */
public interface RequestCallback<T> {
    void onError(ErrorCode errorType);

    void onSuccess(T data, boolean isEmpty);
}
