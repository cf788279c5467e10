package app.shared.core.support.callback.ui;

import java.util.List;

import app.model.SquareError;

/** A list load: started, failed, or its items. */
public interface ListLoadCallback<T> {
    void onStart();

    void onError(SquareError error);

    void onSuccess(List<T> list);
}
