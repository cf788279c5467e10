package app.ads.camera.module.dialog;

import android.content.Context;

/**
 * The notice prompt under the names the effect lists call: agree / cancel, and its text set by
 * resource; the prompt itself is the base dialog's.
 */
public class NoticeDialog extends app.core.module.base.dialog.NoticeDialog {

    public interface NoticeDialogListener {
        void onAgree();

        void onCancel();
    }

    public NoticeDialog(Context context) {
        super(context);
    }

    public void setListener(NoticeDialogListener listener) {
        setListener(new app.core.module.base.dialog.NoticeDialog.NoticeDialogListener() {
            @Override
            public void onConfirm() {
                listener.onAgree();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    public void setNoticeText(int resId) {
        setMessage(resId);
    }
}
