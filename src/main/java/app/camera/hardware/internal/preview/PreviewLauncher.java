package app.camera.hardware.internal.preview;

import android.app.Activity;

import java.util.ArrayList;

import app.ads.camera.module.config3.bean.PickShareLauncher;

/**
 * 预览页启动器。
 */
public class PreviewLauncher {
    public static void launch(Activity activity,
                              ArrayList<String> paths,
                              boolean multiMode,
                              String rootDir,
                              int initialIndex) {
        // Passes all arguments straight to PickShareLauncher.start without checks.
        PickShareLauncher.start(activity, paths, multiMode, rootDir, initialIndex);
    }

    /** Same as {@link #launch}: the image assistant's share picker. */
    public static void showAd(Activity activity, ArrayList<String> paths, boolean multiMode, String rootDir,
                              int initialIndex) {
        launch(activity, paths, multiMode, rootDir, initialIndex);
    }
}
