package app.music;

import android.app.Activity;
import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Saves a music photo from the editor: the photo and the chosen music (a picked audio file, or the
 * template's own) go with the template into a work folder, the work is recorded and the finish
 * page opens.
 */
public final class MusicVideoSaver {
    public static final MusicVideoSaver INSTANCE = new MusicVideoSaver();

    private MusicVideoSaver() {
    }

    /**
     * Without a template or a photo nothing is saved; the callback still runs, so the caller's
     * loading state ends.
     */
    public void save(Activity activity, MusicInfo music, String pickedMusicPath, String photoPath, Function0<Unit> callback) {
        if (music == null || TextUtils.isEmpty(photoPath)) {
            if (callback != null) {
                callback.invoke();
            }
            return;
        }
        music.setPath(photoPath);
        music.setNumericId(TextUtils.isEmpty(pickedMusicPath) ? music.getUrl() : pickedMusicPath);
        TemplateLoader.INSTANCE.prepare(activity, music, music.getMusicPath(), photoPath, callback);
    }
}
