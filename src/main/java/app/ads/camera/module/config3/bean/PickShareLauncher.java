package app.ads.camera.module.config3.bean;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import app.widget.PickShareActivity;

/**
 * share app
 */
public class PickShareLauncher {


    /**
     * Does nothing when activity or path is null, so the caller gets no result callback for
     * requestCode in that case.
     */
    public static void start(Activity activity, ArrayList<String> path, boolean pickFrame, String packageName,
                             int requestCode) {
        if (activity == null || path == null) {
            return;
        }
        Intent intent = PickShareActivity.newIntent(activity, path, pickFrame, packageName);
        activity.startActivityForResult(intent, requestCode);

    }

}
