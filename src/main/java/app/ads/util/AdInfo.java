package app.ads.util;

import androidx.annotation.NonNull;

import app.ads.camera.module.StringDecryptor;

/**
 * Just a Model class describing the data associated with the current Ad object.
 */
public class AdInfo {

    /**
     * Ad Id
     */
    @NonNull
    public String id;

    /**
     * Ad name
     */
    @NonNull
    public String name;

    /** The error code the reward flow reports: the id. */
    public String code;

    public AdInfo(String id, String name) {
        this.id = id;
        this.name = name;
        this.code = id;
    }

    /**
     * Only id and network are kept; network is stored as the name, and adId and name are
     * discarded.
     */
    public AdInfo(final String id, final String network, final String adId, final String name) {
        this.id = id;
        this.name = network;
        this.code = id;
    }

    @Override
    public String toString() {
        return new StringBuilder(StringDecryptor.decrypt("JBhLOh8iBV0wFgwPSiYMBg8Ecg==")).append(name).append('\'')
                .append(StringDecryptor.decrypt("TUpaOgkEVx4=")).append(id).append('\'').append('}').toString();
    }
}
