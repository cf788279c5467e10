package app.ui.deeplink.tracking;

import android.app.Activity;

import app.config.loader.model.EditorLauncher;

public class DeepLinkHelper {

    /**
     * Passes null as the final launcher argument.
     */
    /** Leaves the page opened from a link: the page closes (with the result when asked). */
    public static void close(Activity activity, boolean withResult) {
        if (withResult) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    public static void openEditor(Activity activity, boolean z) {
        EditorLauncher.INSTANCE.openMain(activity, z, null);
    }

    /**
     * Always passes true as the flag, unlike openEditor, where the caller chooses it.
     */
    public static void openEditorWithArgs(Activity activity, String categoryId, String thumbUrl, String deepLink) {
        EditorLauncher.INSTANCE.openEditor(activity, true, categoryId, thumbUrl, deepLink);
    }
}
