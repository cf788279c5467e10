package app.ads.camera.module.startup.init;

import android.content.Context;

import app.ads.camera.module.bridge.Options;
import app.core.face.resource.material.BaseInfoProvider;
import app.ads.camera.module.material.TapItem;
import app.ads.camera.module.storage.StorageInitializer;

/**
 * Holds no codec logic; it only wires two helpers at startup, each in its own try block.
 */
public class Base64Codec {

    // Each setup swallows its own failure so that the other one still runs.
    public static void init(Context context) {
        try {
            BaseInfoProvider.Client sdk = BaseInfoProvider.getInstance(context);
            // The registered callback forwards the data to StorageInitializer; it is set before
            // init() so it exists when init runs.
            sdk.register(data -> {
                StorageInitializer.init(data);
            });
            sdk.setOptions(new Options());
            sdk.init();
        } catch (Exception e) {

        }

        try {
            TapItem.Helper stsContext = TapItem.getInstance(context);
            stsContext.setOptions(new Options());
            // Options is set both before and after the initializer; the later instance is the one
            // left in place.
            stsContext.setInitializer(AdStyle.INSTANCE);
            stsContext.setOptions(new Options());
            stsContext.init();
        } catch (Exception e) {

        }
    }

}
