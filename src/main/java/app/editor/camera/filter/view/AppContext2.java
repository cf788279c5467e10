package app.editor.camera.filter.view;

import app.ads.camera.api.VipManager;

/** The app's state the filter list reads: whether the user has VIP rights. */
public class AppContext2 {
    public boolean isVip() {
        return VipManager.INSTANCE.hasVipAccess();
    }
}
