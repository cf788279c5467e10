package app.cache7;

import android.os.SystemClock;

import androidx.annotation.AnyThread;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import app.cache.base.CloudManager;
import app.cache5.FileStore;
import app.cache.util.AppFacade;

/**
 * 文件同步的静态入口，调用都转发给 {@link CacheSyncImpl}。
 */
public final class CacheSync {
    /**
     * 单例
     */
    public final static CacheSyncImpl INSTANCE = new CacheSyncImpl();
    /** The same instance, under the name some callers read. */
    public final static CacheSyncImpl instance = INSTANCE;

    /**
     * 文件更新监听
     */
    public interface CloudFileListener {
        void onCloudFileUpdated(String name);
    }

    /**
     * 更新事件监听
     */
    public interface UpdateListener {
        void onUpdate(String name, Map<String, String> map);
    }

    /**
     * 任务结果回调
     */
    public interface TaskCallback {
        void onSuccess();
        void onFailure();
    }

    public final static class CacheSyncImpl {

        /**
         * 添加更新监听
         */
        @AnyThread
        public void addUpdateListener(UpdateListener listener) {
            SystemClock.elapsedRealtime();
            CloudManager.INSTANCE.addUpdateListener(listener);
        }

        /**
         * 移除更新监听，listener 为空时直接返回
         */
        @AnyThread
        public void removeUpdateListener(UpdateListener listener, String... names) {
            if (null == listener) {
                return;
            }
            SystemClock.elapsedRealtime();
            CloudManager.INSTANCE.removeUpdateListener(listener, names);
        }

        /**
         * 设置延迟
         */
        @AnyThread
        public void setDelay(long slow) {
            CloudManager.INSTANCE.setDelay(slow);
        }

        /**
         * 设置任务结果回调
         */
        @AnyThread
        public void setCallback(TaskCallback callback) {
            CloudManager.INSTANCE.setCallback(callback);
        }

        /**
         * 通知文件已更新，receiver 为空时直接返回
         */
        @AnyThread
        public void notifyFileUpdated(CloudFileListener receiver, String... name) {
            if (null == receiver) {
                return;
            }
            CloudManager.INSTANCE.notifyFileUpdated(receiver, name);
        }

        /**
         * 获取重试延迟
         */
        @AnyThread
        public int getRetryDelay(CloudFileDownloadException e, int retries) {
            return CloudManager.INSTANCE.getRetryDelay(e, retries);
        }

        /**
         * 打开文件流
         * @param name 文件名
         */
        @AnyThread
        public InputStream openStream(String name) {
            return FileStore.openStream(AppFacade.getContext(), name);
        }

        /** Same as {@link #openStream}. */
        @AnyThread
        public InputStream notifyFileUpdated(String name) {
            return openStream(name);
        }

        /** Same as {@link #openStream}. */
        @AnyThread
        public InputStream read(String name) {
            return openStream(name);
        }

        /** Same as {@link #openStream}. */
        @AnyThread
        public InputStream open(String name) {
            return openStream(name);
        }

        /** Same as {@link #openStream}. */
        @AnyThread
        public InputStream openInputStream(String name) {
            return openStream(name);
        }

        /** Same as {@link #openStream}: the downloaded copy, else the one shipped in the assets. */
        @AnyThread
        public InputStream openAsset(String name) {
            return openStream(name);
        }

        /** Same as {@link #getProperty}. */
        @AnyThread
        public String getPropertyString(String name, String key, String defaultValue) {
            return getProperty(name, key, defaultValue);
        }

        /** A key of the attribute file (as {@link #getInt}), as text. */
        @AnyThread
        public String getString(String key, String defaultValue) {
            return getProperty(CloudManager.ATTRIBUTE_FILE, key, defaultValue);
        }

        /**
         * 获取文件
         */
        @AnyThread
        public File getFile(String name) {
            return FileStore.getFile(AppFacade.getContext(), name);
        }

        /**
         * 读取配置
         * @param defaultValue 默认值
         */
        @AnyThread
        public String getProperty(String name, String key, String defaultValue) {
            SystemClock.elapsedRealtime();
            return CloudManager.INSTANCE.getProperty(name, key, defaultValue);
        }

        /**
         * 读取存储的配置
         */
        @AnyThread
        public int getStoredInt(String name, String key, int defaultValue) {
            SystemClock.elapsedRealtime();
            return CloudManager.INSTANCE.getStoredInt(name, key, defaultValue);
        }

        /**
         * 读取存储的配置
         */
        @AnyThread
        public long getStoredLong(String name, String key, long defaultValue) {
            SystemClock.elapsedRealtime();
            return CloudManager.INSTANCE.getStoredLong(name, key, defaultValue);
        }

        /**
         * 读取存储的配置
         */
        @AnyThread
        public String getStoredString(String name, String key) {
            SystemClock.elapsedRealtime();
            return CloudManager.INSTANCE.getStoredString(name, key);
        }

        /** Same as {@link #getStoredInt}. */
        @AnyThread
        public int getInt(String name, String key, int defaultValue) {
            return getStoredInt(name, key, defaultValue);
        }

        /** Same as {@link #getProperty}. */
        @AnyThread
        public String getString(String name, String key, String defaultValue) {
            return getProperty(name, key, defaultValue);
        }

        /**
         * 读取配置
         * @param defaultValue 默认值
         */
        @AnyThread
        public int getInt(String key, int defaultValue) {
            SystemClock.elapsedRealtime();
            return CloudManager.INSTANCE.getInt(key, defaultValue);
        }

        /**
         * 读取配置
         * @param defaultValue 默认值
         */
        @AnyThread
        public long getLong(String key, long defaultValue) {
            SystemClock.elapsedRealtime();
            return CloudManager.INSTANCE.getLong(key, defaultValue);
        }

        /**
         * 预加载配置，传入的是数组副本
         */
        @AnyThread
        public void prefetch(String... name) {
            CloudManager.INSTANCE.prefetch(Arrays.copyOf(name, name.length));
        }
    }

    /**
     * 通知文件已更新
     */
    @AnyThread
    public static void notifyFileUpdated(CloudFileListener receiver, String... name) {
        INSTANCE.notifyFileUpdated(receiver, name);
    }

    /**
     * 获取重试延迟
     */
    @AnyThread
    public static int getRetryDelay(CloudFileDownloadException e, int count) {
        return INSTANCE.getRetryDelay(e, count);
    }

    /**
     * 读取配置
     */
    @AnyThread
    public static String getProperty(String name, String key, String defaultValue) {
        return INSTANCE.getProperty(name, key, defaultValue);
    }

    /**
     * 读取存储的配置
     */
    @AnyThread
    public static int getStoredInt(String name, String key, int defaultValue) {
        return INSTANCE.getStoredInt(name, key, defaultValue);
    }

    /**
     * 读取存储的配置
     */
    @AnyThread
    public static long getStoredLong(String name, String key, long defaultValue) {
        return INSTANCE.getStoredLong(name, key, defaultValue);
    }

    /**
     * 读取存储的配置
     */
    @AnyThread
    public static String getStoredString(String name, String key) {
        return INSTANCE.getStoredString(name, key);
    }

    /**
     * 读取配置
     */
    @AnyThread
    public static int getInt(String name, String key, int defaultValue) {
        return getStoredInt(name, key, defaultValue);
    }

    @AnyThread
    public static int getInt(String key, int defaultValue) {
        return INSTANCE.getInt(key, defaultValue);
    }

    /**
     * 读取配置
     */
    @AnyThread
    public static long getLong(String key, long defaultValue) {
        return INSTANCE.getLong(key, defaultValue);
    }

    /**
     * 打开文件流
     */
    @AnyThread
    public static InputStream openStream(String name) {
        return INSTANCE.openStream(name);
    }

    /**
     * 获取文件
     */
    @AnyThread
    public static File getFile(String name) {
        return INSTANCE.getFile(name);
    }

    /** A key of the attribute file, as text. */
    public static String getString(String key, String defaultValue) {
        return INSTANCE.getString(key, defaultValue);
    }

    public static String getString(String name, String key, String defaultValue) {
        return INSTANCE.getProperty(name, key, defaultValue);
    }

    public static long getLong(String name, String key, long defaultValue) {
        return INSTANCE.getStoredLong(name, key, defaultValue);
    }
}
