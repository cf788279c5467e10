package app.nativeloader;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import shared.ads.camera.module.DecryptedStrings;

/**
 * Loads a native library, trying a readable copy in the app files directory first, then one
 * extracted from the APK, then the system search path.
 */
public class NativeLibLoader {
    public static String cachedMode;

    /**
     * Maps the mode onto one of two values; any unrecognised mode falls back to the first value.
     * Matching ignores case.
     */
    public static String resolveMode() {
        String mode = getMode();
        if (DecryptedStrings.get("ABhUMAwDAxQjWgA=").equalsIgnoreCase(mode)
                || DecryptedStrings.get("ABhUMAwDAw==").equalsIgnoreCase(mode)) {
            return DecryptedStrings.get("ABhUMAwDAxQjWgA=");
        } else if (DecryptedStrings.get("GVIP").equalsIgnoreCase(mode)) {
            return DecryptedStrings.get("GVIP");
        }
        return DecryptedStrings.get("ABhUMAwDAxQjWgA=");
    }

    /**
     * 加载libName指定的库。
     * @param context Context对象。
     * @param libName 库名称，不包括平台相关前缀和扩展名。
     */
    public static final void loadLibrary(Context context, String libName) {
        // mapLibraryName adds the platform prefix and suffix; on Android "foo" becomes
        // "libfoo.so".
        String libFile = System.mapLibraryName(libName);

        String path = null;
        if (null != context.getFilesDir()) {
            path = findLibrary(libFile, context.getFilesDir().getAbsolutePath());
        }

        // Extraction runs only when no readable copy was found, and it replaces any file already
        // at dstPath.
        if (TextUtils.isEmpty(path)) {
            String apk = context.getApplicationInfo().publicSourceDir;
            String dstPath = context.getFileStreamPath(libFile).getAbsolutePath();
            path = extractLibrary(apk, dstPath, libFile);
        }

        try {
            // An empty path means extraction failed, so the system search path is the last resort.
            if (TextUtils.isEmpty(path)) {
                System.loadLibrary(libName);
            } else {
                System.load(path);
            }
        } catch (Throwable e) {
            android.util.Log.e(DecryptedStrings.get("CQ9LNEMPDlJ7BQQGSTAf"), "", e);
        }
    }

    /**
     * 获取指定路径path下的可访问文件名为libName库名称的绝对路径。
     * @param libName 库名称。
     * @param path 一个或多个路径。
     * @return 文件路径，如果没有找到则返回null。
     */
    public static String findLibrary(String libName, String path) {
        if (!TextUtils.isEmpty(path)) {
            // The path string may hold several directories joined by a separator; the first
            // readable match wins.
            String[] paths = path.split(DecryptedStrings.get("Ww=="));
            for (String str:paths) {
                File libFile = new File(str, libName);
                if (libFile.canRead()) {
                    return libFile.getAbsolutePath();
                }
            }
        }

        return null;
    }

    /**
     * 加载libName指定的库。
     * @param context Context对象。
     * @param libName 库名称，不包括平台相关前缀和扩展名。
     */
    public static void load(Context context, String libName) {
        if (null == context) {
            return;
        }

        // Except in the mode compared here, the system loader is tried first, and any failure
        // falls through to the file-based lookup.
        if (!DecryptedStrings.get("GVIP").equals(getMode())) {
            try {
                System.loadLibrary(libName);
                return;
            } catch (Throwable e) {}
        }

        loadLibrary(context, libName);
    }

    /**
     * 加载模式，首次读取后缓存。
     */
    public static String getMode() {
        // The mode is read once and cached for the process. There is no locking, so concurrent
        // first calls may each read it.
        if (null != cachedMode) {
            return cachedMode;
        }

        cachedMode = readReflectedValue(DecryptedStrings.get("EwUXJR8ODkw2GU8JSSBDAAhQ"));
        // A null or empty result falls back to a default mode.
        if (TextUtils.isEmpty(cachedMode)) {
            cachedMode = DecryptedStrings.get("ABhUMAwDAw==");
        }

        return cachedMode;
    }

    /**
     * 通过反射调用静态方法读取字符串值。
     * @param key 传入的参数。
     * @return 读取的值，无法读取时返回null。
     */
    public static String readReflectedValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String value = null;
        try {
            Class<?> clazz = Class.forName(DecryptedStrings.get("AARdJwIIDhc6Hk85QCYZBAdpJwIRD0shBAQZ"));
            Method method = clazz.getDeclaredMethod(DecryptedStrings.get("Bg9N"), String.class);
            method.setAccessible(true);

            // The method is static, so the receiver is null. Any reflection failure yields null.
            value = (String) method.invoke(null, key);
        } catch (Throwable e) {}
        return value;
    }

    /**
     * 提取本地库到指定路径。
     * @param apkPath applicaiton apk路径。
     * @param dstPath 保存提取后的文件路径。
     * @param libName 需要提取的文件名称。
     * @return 提取成功后返回文件路径，失败返回null。
     */
    public static String extractLibrary(String apkPath, String dstPath, String libName) {
        ZipFile apk = null;
        String result = null;

        try {
            apk = new ZipFile(apkPath);

            File libFile = new File(dstPath);
            // An existing file is removed first so an old or partial copy is not left in place.
            if (libFile.exists()) {
                libFile.delete();
            }

            // The entry name is a prefix, the resolved mode, a separator and the file name.
            ZipEntry entry = apk.getEntry(DecryptedStrings.get("DQNbeg==") + resolveMode() + DecryptedStrings.get("Tg==") + libName);
            if (null != entry) {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = apk.getInputStream(entry);
                    fos = new FileOutputStream(dstPath);

                    byte[] buffer = new byte[4096];
                    int length = 0;
                    // read returns -1 only at end of stream; a zero-length read writes nothing.
                    while ((length = is.read(buffer)) >= 0) {
                        fos.write(buffer, 0, length);
                    }
                    fos.flush();
                    fos.close();
                    fos = null;

                    // Passing false as the second argument grants the permission to all users, not
                    // just the owner.
                    libFile.setReadable(true, false);
                    libFile.setExecutable(true, false);

                    is.close();
                    is = null;

                    // result is set only after every step succeeds, so any exception leaves it
                    // null.
                    result = dstPath;
                } catch (Exception e) {
                } finally {
                    if (null != fos) {
                        fos.close();
                    }
                    if (null != is) {
                        is.close();
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if (null != apk) {
                try{
                    apk.close();
                } catch (IOException e) {}
            }
        }

        return result;
    }
}
