package app.ads.camera.module.nativead;

import app.ads.camera.module.nativead.provider.ContextProvider;

/**
 * What the host app tells the offline ads: where their context comes from, whether ads may show
 * on this device, and the raw animation shown while an ad loads.
 */
public interface AdSource {
    ContextProvider getContextProvider();

    boolean isSupported();

    int getRawRes();
}
