package app.feature.camera.edit.user.vip;

import app.ads.camera.api.VipManager;

/** The edit menus' view of the membership: the app's own vip state. */
public final class DownloadTask {
    public static final DownloadTask INSTANCE = new DownloadTask();

    private DownloadTask() {
    }

    public boolean isVip() {
        return VipManager.INSTANCE.isVip();
    }
}
