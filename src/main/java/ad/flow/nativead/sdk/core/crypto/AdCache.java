package ad.flow.nativead.sdk.core.crypto;

import ad.flow.nativead.NetworkException;

/**
 * 广告位映射单例
 * 将广告位名称到广告单元 id 与缓存 key 的映射委托给 NetworkException 单例提供的上下文对象。
 */
public class AdCache {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a half-built instance.
     */
    public static volatile AdCache instance;

    public static AdCache getInstance() {
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    /**
     * 广告单元 id
     * 委托给上下文对象的 encrypt 方法
     * 
     * @param data 广告位名称
     * @return 该广告位的广告单元 id
     */
    public String getUnitId(String data) {
        // The context is looked up on every call, so whatever context NetworkException holds at
        // that moment is used.
        return NetworkException.getInstance().getContext().encrypt(data);
    }

    /**
     * 缓存 key
     * 委托给上下文对象的 decrypt 方法
     * 
     * @param data 广告位名称
     * @return 该广告位的缓存 key
     */
    public String getCacheKey(String data) {
        return NetworkException.getInstance().getContext().decrypt(data);
    }

    /** The placement's value in the placement mapping: its ad unit id, as {@link #getUnitId}. */
    public String getValue(String data) {
        return getUnitId(data);
    }

    /** The interstitial loading dialog's names: a placement's ad unit id, and its slot (the same id). */
    public String getAdUnitId(String data) {
        return getUnitId(data);
    }

    public String getAdSlot(String data) {
        return getUnitId(data);
    }

    /** The ad unit id of a placement name, as {@link #getUnitId}. */
    public String getUnitAdId(String data) {
        return getUnitId(data);
    }
}
