package app.camera.preview.common.edit.filter.view;

import android.content.Context;

import app.ads.core.base.common.widget.toast.ToastUtil;

/** The crop filter that the flip step shows the picture through, made with the app's context. */
public class AppCrop implements ToastUtil {
    public final Context context;

    public AppCrop(Context context) {
        this.context = context;
    }
}
