package app.widget.size.cache.model.core.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;

import androidx.annotation.Nullable;

import app.ads.camera.module.StringDecryptor;

public class SafeDialogUtils {
    static {
        StringDecryptor.decrypt("JQNYOQIGP008ARI=");
    }

    public static void dismissSafely(@Nullable Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            // 1003: attached dialog window type
            if (window.getAttributes().type == 1003) {
                Context context = dialog.getContext();
                if (context instanceof ContextWrapper)
                    context = ((ContextWrapper) context).getBaseContext();
                if (context instanceof Activity && ((Activity)context).isFinishing()) {
                    return;
                }
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog.setOnDismissListener(null);
                dialog.setOnShowListener(null);
                dialog.setOnKeyListener(null);
                dialog.setOnCancelListener(null);
            }
        } catch (Throwable e) {}
    }

    public static boolean showSafely(@Nullable Dialog dialog) {
        if (dialog == null) {
            return false;
        }
        try {
            if (dialog.getWindow().getAttributes().type == 1003) {
                Context context = dialog.getContext();
                if (context instanceof ContextWrapper)
                    context = ((ContextWrapper) context).getBaseContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            if (!dialog.isShowing()) {
                dialog.show();
                return true;
            } else {
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
    }
}
