/*
 * Callbacks through which a share screen supplies image paths and starts a share, optionally
 * finishing afterwards.
 */
package app.config3;

import java.util.ArrayList;

import app.ads.camera.module.config3.bean.ShareAppInfo;

public interface ShareCallbacks {

    void onShareResult(boolean toFinish);

     void setImagePaths(ArrayList<String> imgPaths);

    void share(ShareAppInfo shareAppInfo, String text,boolean shouldFinish);

}
