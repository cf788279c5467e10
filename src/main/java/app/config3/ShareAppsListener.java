package app.config3;

import java.util.ArrayList;

import app.ui.loading.overlay.Callback2;
import app.ads.camera.module.config3.bean.ShareAppInfo;

public interface ShareAppsListener extends Callback2<ShareCallbacks> {

    void onAppsLoaded(ArrayList<ShareAppInfo> appLists);
}
