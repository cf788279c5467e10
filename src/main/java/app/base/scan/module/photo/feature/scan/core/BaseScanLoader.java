package app.base.scan.module.photo.feature.scan.core;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

import app.base.scan.module.photo.ScannedFace;
import app.codec.ApiException;
import bolts.Task;

/**
 * Base of the scan loaders: the page's context, the picture and face scanned, the page it reports
 * to, and the last failure (its code and message). By default a run builds the request for the
 * chosen face off the main thread and hands its address to the page; a loader that does its own
 * work overrides execute.
 */
public abstract class BaseScanLoader {
    public WeakReference<Context> context = new WeakReference<>(null);
    public ScanPicture source;
    public ScannedFace face;
    public ScanPageView loader;
    public int errorCode;
    public String errorMessage = "";
    public String recognizedText = "";
    public List<?> faces;
    public boolean cancelled;

    public abstract int getType();

    public abstract String buildUrl(ScannedFace dimension) throws ApiException;

    public abstract int getCacheTime();

    public void execute() {
        ScanPageView loader = getLoader();
        if (loader == null) return;
        setErrorCode(0);
        loader.load();
        final ScannedFace face = this.face;
        Task.callInBackground(() -> buildUrl(face)).continueWith(task -> {
            if (isCancelled()) return null;
            if (task.isFaulted()) {
                Exception e = task.getError();
                setErrorCode(e instanceof ApiException ? ((ApiException) e).getCode() : -1000);
                showError();
            } else {
                loader.onUrl(task.getResult());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** The page is gone: later results are dropped. */
    public void onDestroy() {
        cancelled = true;
    }

    public final void setContext(Context context) {
        this.context = new WeakReference<>(context);
    }

    public final Context getContext() {
        return context.get();
    }

    public final void setSource(ScanPicture source) {
        this.source = source;
    }

    public final ScanPicture getSource() {
        return source;
    }

    public final void setLoader(ScanPageView loader) {
        this.loader = loader;
    }

    public final ScanPageView getLoader() {
        return loader;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final void setRecognizedText(String recognizedText) {
        this.recognizedText = recognizedText;
    }

    public final String getRecognizedText() {
        return recognizedText;
    }

    public final void setFaces(List<?> faces) {
        this.faces = faces;
        if (loader != null) loader.onFaces(faces);
    }

    public final void showError() {
        if (loader != null) loader.onError(errorCode, errorMessage);
    }
}
