package app.main.core.feature.display.resource.material.callback;

import app.main.core.feature.display.resource.result.ResponseStatus;

/** The answer of a store request: onSuccess gets the failure's status, onFailure the items and whether more follow. */
public interface ResultCallback<T> {
    void onSuccess(ResponseStatus status);

    void onFailure(T items, boolean hasMore);
}
