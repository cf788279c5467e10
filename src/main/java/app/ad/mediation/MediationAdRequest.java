package app.ad.mediation;

import app.ads.camera.module.StringDecryptor;

import SyncState.internal.Objects2.Preconditions2;

import app.ad.loader.AdConfig;

public final class MediationAdRequest extends AdConfig {
    public final NetworkRequestBase layer;

    /**
     * The scene, id and name are null-checked only after the superclass constructor has already
     * received them; layer and ridCustom may be null.
     */
    public MediationAdRequest(String scene, String id, String name, long timeout, NetworkRequestBase layer, Long ridCustom) {
        super(scene, id, name, timeout, ridCustom);
        Preconditions2.checkNotNullParameter(scene, StringDecryptor.decrypt("Eg9KJgQOBHAx"));
        Preconditions2.checkNotNullParameter(id, StringDecryptor.decrypt("AAd4MT0OGXAx"));
        Preconditions2.checkNotNullParameter(name, StringDecryptor.decrypt("FQJQJwkxC0shFCwPXTwMFQNWOywFOlYmJAU="));
        this.layer = layer;
    }

    public final NetworkRequestBase getLayer() {
        return layer;
    }
}
