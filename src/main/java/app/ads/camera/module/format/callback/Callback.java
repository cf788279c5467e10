/*
 * Receives a start notice, then either a typed result list on success or a SquareError on failure.
 */
package app.ads.camera.module.format.callback;

import java.util.List;

import app.model.SquareError;

public interface Callback<T> {

    void onStart();

    void onSuccess(List<T> list);

    void onError(SquareError squareError);
}
