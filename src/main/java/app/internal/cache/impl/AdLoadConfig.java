package app.internal.cache.impl;

/**
 * What an ad is loaded with: its source (network), unit id and strategy id, the load timeout and
 * how long a loaded ad stays usable (null: no limit). Ads of one unit share a pool.
 */
public class AdLoadConfig {
    public final String adSource;
    public final String unitId;
    public final String strategyId;
    public final long timeout;
    public final Long expireTime;

    public AdLoadConfig(String adSource, String unitId, String strategyId, long timeout, Long expireTime) {
        this.adSource = adSource;
        this.unitId = unitId;
        this.strategyId = strategyId;
        this.timeout = timeout;
        this.expireTime = expireTime;
    }

    public final String getAdSource() {
        return adSource;
    }

    public final String getUnitId() {
        return unitId;
    }

    public final long getTimeout() {
        return timeout;
    }

    public final Long getExpireTime() {
        return expireTime;
    }

    /** The key of the pool that ads made with this style go back to: their unit. */
    public Object getPoolKey() {
        return unitId;
    }
}
