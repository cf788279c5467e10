package app.cache.lru;

import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

import app.ads.camera.module.StringDecryptor;

import app.library.model.CacheEntry;
import app.analytics.page.NavHistory;

// 缓存基类，实现核心的 LRU 缓存逻辑
public abstract class CacheBase {
    // 基于LRU的缓存
    // 缓存对象
    // 加载基于 LRU（最近最少使用）算法的缓存
    public final LruCache<String, CacheEntry> cache = new LruCache<String, CacheEntry>(32) {
        @Override
        public int sizeOf(String key, CacheEntry value) {
            // 以当前缓存总大小作为条目大小
            return cache.size();
        }
    };

    // 缓存清理方法
    // 清理无效缓存
    public Map<String, CacheEntry> evictStale(NavHistory history) {
        // 集合
        Map<String, CacheEntry> items = new HashMap<>();
        // 遍历
        for (String id : history.getKeys()) {
            // 获取缓存
            CacheEntry entry = cache.get(id);

            // 检查是否存在
            // 检查是否有缓存项存在
            if (entry == null) {
                // 处理缓存删除
                cache.remove(id);
                continue;
            }
            // 检查缓存是否可用并处理缓存
            if (!handleEntry(id, entry, history)) {
                // 缓存处理
                // 设置标签和状态
                stamp(history, entry);
                // 添加集合
                items.put(id, entry);
            }
        }
        // 返回结果集合
        return items;
    }

    // 恢复缓存方法
    // 恢复缓存项
    public void restore(Map<String, CacheEntry> entries) {
        // 遍历是否存在遗留缓存
        for (String id : entries.keySet()) {
            // 获取遗留缓存
            CacheEntry item = entries.get(id);

            // 检查是否有遗留缓存
            if (item == null) {
                 continue;
             }

            // 检查缓存是否有效
            // 检查缓存有效性
            // 是否无效
            if (item.getTtl() <= 0
                || item.getBookSets() == null
                // 是否为空
                || item.getBookSets().isEmpty()) {
                // 跳过无效数据
                continue;
            }
            // 恢复缓存项
            cache.put(id, item);
        }
    }

    // 处理具体的缓存项逻辑，已删除时返回 true
    public final boolean handleEntry(String id, CacheEntry entry, NavHistory history) {
        // 判断缓存是否过期
        if (entry.isValid()) {
            // 判断是否需要。清理缓存
            // 判断待处理
            if (history.pending) {
                // 处理缓存删除
                cache.remove(id);
                return true;
            }
            // 设置缓存状态
            entry.setDirty(true);
            // 设置更新状态
            // 设置待处理状态
            history.setPending(true);
        }
        return false;
    }

    // 为缓存项设置标签和状态
    public final void stamp(NavHistory history, CacheEntry entry) {
        // 设置标签
        entry.setKey(history.getName());
        // 设置状态
        // 利用 setLabel 方法标记状态
        entry.setLabel(StringDecryptor.decrypt(""));
    }

    static {
        // 解密结果未使用
        StringDecryptor.decrypt("");
    }
}
