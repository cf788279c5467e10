/*
 * Configures two face resource components from a Context in turn. FaceResourceConfig gets a data
 * handler and an Options host, and MaterialConfigHolder gets an Options host and the default
 * material style. Each one's build call comes after its setters.
 */
package app.ads.camera.module.startup.init;

import android.content.Context;

import app.ads.camera.module.bridge.Options;
import app.core.face.resource.material.FaceResourceConfig;
import app.core.face.resource.material.MaterialConfigHolder;
import app.ads.camera.module.startup.bitmap2.DefaultMaterialConfigStyle;
import app.ads.camera.module.storage.StorageInitializer;

public class FaceMaterialSetup {

    // Each setup swallows its own failure so that the other one still runs.
    public static void init(Context context) {
        try {
            FaceResourceConfig.Config sdk = FaceResourceConfig.init(context);
            // Each data value the config hands to this handler goes straight to
            // StorageInitializer.init.
            sdk.setHandler(data -> {
                StorageInitializer.init(data);
            });
            sdk.setHost(new Options());
            sdk.build();
        } catch (Exception e) {

        }

        try {
            MaterialConfigHolder.Config stsContext = MaterialConfigHolder.init(context);
            stsContext.setHost(new Options());
            stsContext.setStyle(DefaultMaterialConfigStyle.INSTANCE);
            stsContext.setHost(new Options());
            stsContext.build();
        } catch (Exception e) {

        }
    }

}
