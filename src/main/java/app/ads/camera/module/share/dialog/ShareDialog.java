package app.ads.camera.module.share.dialog;

import app.ads.camera.module.config3.bean.ShareAppInfo;

/** The share targets' dialog; its callback hears the target picked, or that "more" was. */
public class ShareDialog {
    public interface ShareCallback {
        void onShare(ShareAppInfo target);

        void onShareFinished();
    }
}
