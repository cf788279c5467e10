package app.feature.common.module.agreement.check.common;

import android.app.Activity;
import android.content.Context;

import app.core.common.util.face.app.FaceConsentRequest;
import app.cutout.graffiti.page.CutoutWarningDialog;

/**
 * Asks for consent to the face features with the face warning dialog and passes the answer to the
 * request's listener: agree, cancel, back (a refusal) or dismiss.
 */
public final class FaceRecognizer {

    private FaceRecognizer() {
    }

    /** Returns false when the asking page is gone and nothing was shown. */
    public static boolean start(final FaceConsentRequest record) {
        Context context = record == null ? null : record.getContext();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return false;
        }
        CutoutWarningDialog dialog = CutoutWarningDialog.create(context);
        dialog.setListener(new CutoutWarningDialog.AppContext2() {
            @Override
            public void onDismiss() {
                CutoutWarningDialog.Callback callback = record.getListener();
                if (callback != null) {
                    callback.onDismiss();
                }
            }

            @Override
            public void onBack() {
                CutoutWarningDialog.Callback callback = record.getListener();
                if (callback != null) {
                    callback.onRefuse();
                }
            }

            @Override
            public void onAgree() {
                CutoutWarningDialog.Callback callback = record.getListener();
                if (callback != null) {
                    callback.onAgree();
                }
            }

            @Override
            public void onCancel() {
                CutoutWarningDialog.Callback callback = record.getListener();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();
        return true;
    }
}
