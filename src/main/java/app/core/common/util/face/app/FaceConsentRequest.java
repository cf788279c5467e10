package app.core.common.util.face.app;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.cutout.graffiti.page.CutoutWarningDialog;

/**
 * One request for the user's consent to the face features: the page that asks and who hears the
 * answer.
 */
public final class FaceConsentRequest {
    private final WeakReference<Context> contextRef;
    private CutoutWarningDialog.Callback listener;

    private FaceConsentRequest(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static FaceConsentRequest getInstance(Context context) {
        return new FaceConsentRequest(context);
    }

    /** The asking page, or null once it is gone. */
    public Context getContext() {
        return contextRef.get();
    }

    public void setListener(CutoutWarningDialog.Callback listener) {
        this.listener = listener;
    }

    public CutoutWarningDialog.Callback getListener() {
        return listener;
    }
}
