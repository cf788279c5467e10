package app.core.base.ui.result;

import android.app.Activity;

import app.ads.camera.module.score.ResultPageLauncher;
import app.widget.size.cache.model.ImageInfo;

/**
 * Hands a saved picture on: to the page that asked for it when the host was started for a
 * result, else to the result page with the picture and its copy.
 */
public final class AlbumSaver {
    /** A host that can hand the saved picture back to the page that started it. */
    public interface ResultHost {
        /** True when the picture went back to the caller. */
        boolean deliverResult(String path, String copyPath);
    }

    private AlbumSaver() {
    }

    public static void saveToAlbum(Activity activity, String path, String copyPath, ImageInfo statistic, String puzzleType) {
        if (activity instanceof ResultHost && ((ResultHost) activity).deliverResult(path, copyPath)) {
            return;
        }
        ResultPageLauncher.startEditor(activity, path, copyPath, statistic, puzzleType, 1, false);
    }
}
