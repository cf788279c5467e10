/*
 * Opens MusicPhotoPreviewActivity with the MusicInfo, the source string and hasSave as extras.
 * With hasSave it starts for a result under request code 2, which needs an Activity context;
 * otherwise it starts plainly.
 */
package app.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.music.MusicPhotoPreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MusicPreviewLauncher {

    public static final void launch(Context context, MusicInfo musicInfo, String str, boolean hasSave) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "fromSource");
        Intent intent = new Intent(context, MusicPhotoPreviewActivity.class);
        intent.putExtra("form_source", str);
        intent.putExtra("MUSIC_RECORD", musicInfo);
        intent.putExtra("HAS_SAVE", hasSave);
        if (!hasSave) {
            context.startActivity(intent);
        } else {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            // A non-Activity context cannot receive a result, so nothing is started.
            if (activity == null) {
                return;
            }
            activity.startActivityForResult(intent, 2);
        }
    }

    /**
     * When bit 8 of defaultsMask is set, hasSave is forced to false.
     */
    public static void launch(Context context, MusicInfo musicInfo, String str, boolean hasSave, int defaultsMask, Object obj) {
        launch(context, musicInfo, str, (defaultsMask & 8) != 0 ? false : hasSave);
    }
}
