package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bramerel.edit.free.edit.SnapEditActivity;

/**
 * The ways into the photo editor from result and share pages: each opens the editor
 * ({@link SnapEditActivity}) on the picture, telling it where the picture came from; with a
 * request code from an activity the editor answers it with the saved picture.
 */
public final class EditV2Activity {
    public static final String EXTRA_FINISH_MAIN = "finish_main";

    private EditV2Activity() {
    }

    public static Intent newIntent(Context context, String photoPath, String fromSource) {
        Intent intent = SnapEditActivity.newIntent(context, photoPath);
        intent.putExtra(SnapEditActivity.EXTRA_FROM, fromSource);
        return intent;
    }

    public static void startEditActivity(Context context, String path, String text, String customTag, int width, int height, String pageTag) {
        context.startActivity(newIntent(context, path, pageTag));
    }

    public static void openEdit(Activity activity, int requestCode, String photoFrom, String photoPath, String pageCode) {
        activity.startActivityForResult(newIntent(activity, photoPath, photoFrom), requestCode);
    }

    public static void launchEdit(Context context, String photoFrom, String photoPath, String pageCode, int requestCode) {
        Intent intent = newIntent(context, photoPath, photoFrom);
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public static void launchEditDefault(Context context, String photoFrom, String photoPath, String pageCode, int requestCode) {
        launchEdit(context, photoFrom, photoPath, pageCode, requestCode);
    }

    /** As launchEdit; with {@code finishMain} the editor closes the app's pages under it once done. */
    public static void launchAutoFinish(Context context, String photoFrom, String photoPath, String srcTag, int requestCode, boolean finishMain) {
        Intent intent = newIntent(context, photoPath, photoFrom);
        intent.putExtra(EXTRA_FINISH_MAIN, finishMain);
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
