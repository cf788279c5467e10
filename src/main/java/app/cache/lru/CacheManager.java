package app.cache.lru;

public class CacheManager extends CacheBase {

    public static CacheManager instance = null;

    public static CacheManager getInstance() {
        // 单例判断
        if (instance == null) {
            // 加锁
            synchronized (CacheManager.class) {
                // 单例
                if (instance == null) {
                    // 创建
                    instance = new CacheManager();
                }
            }
        }
        // 返回结果
        return instance;
    }
}
