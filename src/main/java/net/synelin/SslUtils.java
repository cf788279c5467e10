/*
 * Shared helpers for the session and address caches. It provides a synchronized CRC32 over one
 * shared checksum for naming keys and files, the cache directory under the app's files dir, limits
 * read from app config, and a check that disables caching. replaceSessionCache reaches through an
 * SSLSocketFactory's private fields by reflection, below Android P only. It clears a session map
 * and installs an A17 or A24 session cache, depending on API level. Fields found on the first call
 * are kept in static fields and reused later.
 */
package net.synelin;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.Nullable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.zip.CRC32;

import javax.net.ssl.SSLSocketFactory;

import org.A17;
import org.A24;

import app.ads.camera.module.StringDecryptor;
import lib.cache.util.common.HeaderIcons;

/**
 * 配置类
 */
@SuppressLint("LongLogTag")
public class SslUtils {

    /**
     * A single shared instance; crc32 is synchronized so that reset, update and getValue from two
     * threads cannot interleave.
     */
    public static CRC32 checksum = new CRC32();


    /**
     * 针对字符串 基于crc32算法生成一个uid
     *
     * @param bytes 字符串
     */
    public static synchronized long crc32(byte[] bytes) {
        checksum.reset();
        checksum.update(bytes);
        return checksum.getValue();
    }

    /**
     * 获取文件 不存在自动返回新文件
     *
     * @param fileName 文件名
     * @return 操作的文件
     */
    @Nullable
    public static File getFile(String fileName) {
        // A null name, such as a null session key, gives a null file.
        if (fileName == null) {
            return null;
        }
        File dir = getCacheDir();
        // The directory is created when needed, so callers can open an output stream on the
        // returned file directly.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * 是否停用缓存功能 距上次时间不足20秒时直接返回true 否则根据配置项判断
     *
     * @return boolean 是否停用
     */
    public static boolean isDisabled() {
        // Within 20 seconds of AppFacade.getLastCheckTime(), caching counts as disabled; for
        // example, 5 s after the check this returns true. After that, a config entry equal to a
        // fixed value disables it.
        if ((System.currentTimeMillis() - app.cache.util.AppFacade.getLastCheckTime()) > 20 * 1000) {
            return StringDecryptor.decode("").equals(app.cache.util.AppFacade.getConfig(StringDecryptor.decode(""), StringDecryptor.decode("")));
        }
        return true;
    }

    /**
     * 获取允许的最大缓存数值 同一域名最多缓存的ip数量 最大为10 最小为1
     *
     * @return int 配置的最大允许缓存数值
     */
    public static int getMaxCacheSize() {
        try {
            int maxSize = Integer.parseInt(app.cache.util.AppFacade.getConfig(StringDecryptor.decode(""), String.valueOf(10)));
            // Clamped to 1..10: config "0" gives 1, "25" gives 10, and non-numeric text falls back
            // to 10.
            return Math.max(1, Math.min(10, maxSize));
        } catch (NumberFormatException ignored) {
            return 10;
        }
    }

    /**
     * 获取最大文件数量
     *
     * @return int 返回最大文件数量
     */
    public static int getMaxFileCount() {
        // SessionStore starts pruning once this many matching files exist.
        return 50;
    }

    /**
     * 返回安全存储路径
     *
     * @return file对象
     */
    public static File getCacheDir() {
        // A fixed subdirectory of Context.getFilesDir.
        File dir = app.cache.util.AppFacade.getContext().getFilesDir();
        return new File(dir, StringDecryptor.decode(""));
    }

    /**
     * Each of these three fields is found on the first call, on that call's object classes, and
     * reused on later calls.
     */
    public static Field sslParametersField;
    public static Field sessionContextField;
    public static Field sessionCacheField;

    /**
     * 替换掉现有的session缓存
     *
     * @param sslSocketFactory ssl连接套接字
     */
    public static void replaceSessionCache(SSLSocketFactory sslSocketFactory) {
        // Does nothing on Android P (API 28) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }
        // Any reflection error is swallowed; steps done before it, such as clearing the map, stay
        // done.
        try {
            if (sslParametersField == null) {
                sslParametersField = sslSocketFactory.getClass().getDeclaredField(HeaderIcons.decode(new byte[]{}));
                sslParametersField.setAccessible(true);
            }
            Object sslParameters = sslParametersField.get(sslSocketFactory);

            if (sessionContextField == null) {
                sessionContextField = sslParameters.getClass().getDeclaredField(HeaderIcons.decode(new byte[]{}));
                sessionContextField.setAccessible(true);
            }
            Object sslSessionContext = sessionContextField.get(sslParameters);

            // 清空数据
            Field sessionsField = sslSessionContext.getClass().getDeclaredField(StringDecryptor.decode(""));
            sessionsField.setAccessible(true);
            Map session = (Map) sessionsField.get(sslSessionContext);
            session.clear();

            if (sessionCacheField == null) {
                sessionCacheField = sslSessionContext.getClass().getDeclaredField(HeaderIcons.decode(new byte[]{}));
                sessionCacheField.setAccessible(true);
            }
            Object sslSessionCache = sessionCacheField.get(sslSessionContext);
            // Below KitKat (API 19) an A17 is installed, and otherwise an A24; the instanceof
            // checks stop repeated calls from replacing the cache, though the map above is still
            // cleared each time.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                if (sslSessionCache instanceof A17) {
                    return;
                }
                sessionCacheField.set(sslSessionContext, new A17());

            } else {
                if (sslSessionCache instanceof A24) {
                    return;
                }
                sessionCacheField.set(sslSessionContext, new A24());

            }
            sslSessionCache = sessionCacheField.get(sslSessionContext);
        } catch (Exception e) {
        }
    }
}
