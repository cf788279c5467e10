package app.core.face.resource.material.api.model.face;

import app.core.face.resource.material.api.face.MaterialServerException;

/** Hears one material server request on the main thread: its body (and whether it came whole), or its error. */
public interface MaterialRequestCallback<T> {
    void onSuccess(T body, boolean result);

    void onError(MaterialServerException e);
}
