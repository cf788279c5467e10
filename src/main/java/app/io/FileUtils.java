package app.io;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** File, stream and process helpers of the crash reporter. */
public final class FileUtils {

    /** Where a report comes from: a Java crash, a native crash, or a throwable the app reported itself. */
    public enum Kind {
        JAVA, NATIVE, REPORTED
    }

    private FileUtils() {
    }

    /** The name of this process, or null when it can't be told. */
    public static String currentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) return name;
        }
        try {
            byte[] raw = readAll(new FileInputStream("/proc/self/cmdline"));
            int end = 0;
            while (end < raw.length && raw[end] != 0) end++;
            String name = new String(raw, 0, end, StandardCharsets.UTF_8).trim();
            return name.isEmpty() ? null : name;
        } catch (IOException e) {
            return null;
        }
    }

    /** The package name a report of this kind is filed under. */
    public static String getAppPackage(String packageName, Kind kind) {
        if (packageName == null || kind == Kind.JAVA) return packageName;
        return packageName + ":" + kind.name().toLowerCase(java.util.Locale.US);
    }

    public static void write(byte[] data, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    public static void deleteRecursively(File file) throws IOException {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteRecursively(child);
        }
        if (!file.delete()) throw new IOException("cannot delete " + file);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** Copies the whole input into the output and closes the input; false when reading or writing failed. */
    public static boolean copy(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(in);
        }
    }

    public static void copyFile(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
    }

    /** Hex MD5 of the text's UTF-8 bytes. */
    public static String hashOf(String text) {
        return text == null ? null : hashOf(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Hex MD5 of the bytes. */
    public static String hashOf(byte[] data) {
        if (data == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The app's version code, or -1. */
    public static int versionOf(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    /** The crash files' root folder (the app's private crash folder). */
    public static String getRootDir() {
        return app.cache8.CacheDirs.getPrivateDir(app.cache.util.AppFacade.getContext()).getAbsolutePath();
    }

    /** The memory the system has free, in bytes. */
    public static long getFreeMemory(Context context) {
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.availMem;
    }

    /** The first signing certificate's bytes. */
    public static byte[] getSignatureBytes(android.content.pm.Signature[] signatures) {
        return signatures[0].toByteArray();
    }

    public static String md5(byte[] data) {
        return hashOf(data);
    }

    /** Hex MD5 of the file's bytes, or null when it can't be read. */
    public static String fileMd5(File file) {
        try {
            return hashOf(readAll(new FileInputStream(file)));
        } catch (IOException e) {
            return null;
        }
    }

    /** The file's text (UTF-8), or null when it can't be read. */
    public static String readText(File file) {
        try {
            return new String(readAll(new FileInputStream(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            closeQuietly(in);
        }
    }

    /** Turns a report's stored file path into one that is valid where the report is read. */
    public interface PathContext {
        String resolve(String path);
    }

    public static String resolvePath(String path, PathContext context) {
        return path == null || context == null ? path : context.resolve(path);
    }
}
