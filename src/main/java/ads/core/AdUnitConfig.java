package ads.core;

import app.ads.camera.module.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Configuration of an ad unit.
 */
public class AdUnitConfig {
    public final String id;
    public final String name;
    public final String url;
    public final long timeout;
    public final Long ttl;

    public AdUnitConfig(String id, String name, String url, long timeout, Long ttl) {
        Intrinsics.checkNotNullParameter(id, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(name, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(url, StringDecryptor.decrypt(""));
        
        this.id = id;
        this.name = name;
        this.url = url;
        this.timeout = timeout;
        this.ttl = ttl;
    }

    /**
     * Gets the name of the ad unit.
     *
     * @return the name of the ad unit
     */
    public final String getName() {
        return name;
    }

    /**
     * Gets the timeout of the configuration.
     *
     * @return the timeout of the configuration
     */
    public final long getTimeout() {
        return timeout;
    }

    /**
     * Gets the ttl value.
     *
     * @return the ttl value, may be null
     */
    public final Long getTtl() {
        return ttl;
    }

    /**
     * Gets the id of the ad unit.
     *
     * @return the id of the ad unit
     */
    public final String getId() {
        return id;
    }

    /**
     * Gets the url of the ad unit.
     *
     * @return the url of the ad unit
     */
    public final String getUrl() {
        return url;
    }
}
