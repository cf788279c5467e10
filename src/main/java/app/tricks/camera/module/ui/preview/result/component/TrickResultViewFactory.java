package app.tricks.camera.module.ui.preview.result.component;

import android.app.Activity;

/** Makes the result view of a trick. */
public final class TrickResultViewFactory {
    private TrickResultViewFactory() {
    }

    public static TrickResultView create(Activity activity, String type, String menuId, String gender) {
        return new TrickResultView(activity, type, menuId, gender);
    }
}
