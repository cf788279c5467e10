package widget;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/** Opens the system's picture picker for a result under the request code. */
public final class ShareLauncher {
    private ShareLauncher() {
    }

    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }
}
