package app.config3;

import java.util.ArrayList;

import app.ui.loading.overlay.ItemConsumer;
import app.ads.camera.module.config3.bean.ShareAppInfo;

public interface ShareAppsListener extends ItemConsumer<ShareCallbacks> {

    void onAppsLoaded(ArrayList<ShareAppInfo> appLists);
}
