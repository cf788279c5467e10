package ad.flow.nativead.sdk.core.crypto;

import ad.flow.nativead.sdk.core.NetworkException;

/**
 * 加解密单例
 * 将数据的加密和解密委托给 NetworkException 单例提供的上下文对象。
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
     * 加密数据
     * 委托给上下文对象的 encrypt 方法
     * 
     * @param data 需要加密的原始数据
     * @return 加密后的数据字符串
     */
    public String encrypt(String data) {
        // The context is looked up on every call, so whatever context NetworkException holds at
        // that moment is used.
        return NetworkException.getInstance().getContext().encrypt(data);
    }

    /**
     * 解密数据
     * 委托给上下文对象的 decrypt 方法
     * 
     * @param data 需要解密的加密数据字符串
     * @return 解密后的原始数据字符串
     */
    public String decrypt(String data) {
        return NetworkException.getInstance().getContext().decrypt(data);
    }
}
