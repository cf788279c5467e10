package app.ads.camera.module.startup.bitmap2;

import android.content.Context;

import com.mmxjandroid.txcameracts.R;

import ad.flow.nativead.AdManager;
import app.ads.camera.module.nativead.AdSource;
import app.ads.camera.module.nativead.provider.ContextProvider;
import app.ads.camera.module.bridge.Options;
import app.bitmap2.DefaultWindowController;
import app.ads.camera.module.offline.AdConfig;
import app.ads.camera.api.DeviceChecker;

public class OfflineAdInitializer {
    /**
     * Any exception during setup is swallowed, so a failure leaves offline ads off with no sign of
     * the error.
     */
    public static void init(final Context context) {
        //初始化离线广告
        try {
            final AdManager.Builder builder = AdManager.getInstance(context);
            builder.setStyle(DefaultWindowController.INSTANCE);
            builder.setBridge(new Options());
            builder.setSource(new AdSource() {
                @Override
                public ContextProvider getContextProvider() {
                    return AdConfig.getInstance(context);
                }

                @Override
                public boolean isSupported() {
                    return DeviceChecker.isAllowed();
                }

                @Override
                public int getRawRes() {
                    return R.raw.i;
                }
            });
            // Setup is only applied when show() is called, after style, bridge and source are set.
            builder.show();
        } catch (Exception e) {
        }
    }
}
