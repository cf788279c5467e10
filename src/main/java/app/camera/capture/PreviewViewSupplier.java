/*
 * Wraps the caller's preview-view provider as a Kotlin no-argument function so CameraController
 * can pass it to LazyKt.lazy; invoke simply delegates to that provider.
 */
package app.camera.capture;

import app.widget.CameraPreviewView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewViewSupplier extends Lambda<CameraPreviewView> implements Function0<CameraPreviewView> {
    public final Function0<CameraPreviewView> previewViewProvider;

    @Override
    public final CameraPreviewView invoke() {
        return this.previewViewProvider.invoke();
    }

    public PreviewViewSupplier(Function0<CameraPreviewView> previewViewProvider) {
        // The 0 passed to Kotlin's Lambda base is the function's arity.
        super(0);
        this.previewViewProvider = previewViewProvider;
    }
}
