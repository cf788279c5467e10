package app.camera.preview.common.edit.filter.view;

import android.content.Context;

import app.ads.core.base.common.widget.toast.CaptureCropFilter;

/** The crop filter that the flip step shows the picture through, made with the app's context. */
public class AppCrop implements CaptureCropFilter {
    public final Context context;

    public AppCrop(Context context) {
        this.context = context;
    }
}
