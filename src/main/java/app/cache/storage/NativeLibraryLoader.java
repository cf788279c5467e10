/*
 * Loads a native library by name, falling back to a copy in the app's files directory or to one
 * extracted from the app's own archive. On an "x86" ABI the fallback runs at once, and on any
 * other ABI System.loadLibrary is tried first. The fallback looks for the mapped file name in the
 * files directory. If that fails, it extracts lib/armeabi-v7a/<name> from publicSourceDir into
 * that directory and loads it with System.load, or it calls System.loadLibrary when no path was
 * found. The static cachedAbi keeps the ABI after the first lookup.
 */
package app.cache.storage;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibraryLoader {
    /**
     * Set by the first getCpuAbi call and returned from then on; while it is null, each call reads
     * the system property again.
     */
    public static String cachedAbi = null;

    /**
     * Load native lib
     */
    public static boolean loadNativeLibrary(Context context, String libName) {
        // Stays false for a null context, so no load is attempted.
        boolean isLoaded = false;
        if (null != context) {
            // Skips the default loader first, though tryLoadLibrary still ends with
            // System.loadLibrary when neither a found nor an extracted path exists.
            if ("x86".equals(getCpuAbi())) {
                isLoaded = tryLoadLibrary(context, libName);
            } else {
                try {
                    System.loadLibrary(libName);
                    isLoaded = true;
                } catch (Throwable e) {
                    // Throwable also catches UnsatisfiedLinkError, so a missing library leads to
                    // the file-based fallback.
                    isLoaded = tryLoadLibrary(context, libName);
                }
            }
        }
        return isLoaded;
    }

    public static String getCpuAbi() {
        if (cachedAbi != null){
            return cachedAbi;
        }

        String abi = getSystemProperty("ro.product.cpu.abi");
        // A null result from a reflection failure also becomes "armeabi", and that default is
        // cached.
        if (TextUtils.isEmpty(abi)){
            abi = "armeabi";
        }
        cachedAbi = abi;
        return abi;
    }

    // Copies lib/<abi>/<libName> out of the archive to filePath; returns null on failure.
    public static String extractLibrary(String zipFile, String filePath, String libName) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
            File outFile = new File(filePath);
            // Any older copy is removed before the entry lookup, so a missing entry leaves no file
            // at filePath.
            if (outFile.exists()) {
                outFile.delete();
            }
            // Uses getTargetAbi rather than getCpuAbi, so libName "libfoo.so" gives
            // "lib/armeabi-v7a/libfoo.so".
            ZipEntry entry = zip.getEntry("lib/" + getTargetAbi() + "/" + libName);
            if (entry == null) {
                return null;
            }
            InputStream inputStream = null;
            FileOutputStream stream = null;
            try {
                inputStream = zip.getInputStream(entry);
                stream = new FileOutputStream(filePath);
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    stream.write(buffer, 0, read);
                }
                stream.flush();
                stream.close();
                // Passing false for ownerOnly grants read and execute to every user, not just the
                // owner.
                outFile.setReadable(true, false);
                outFile.setExecutable(true, false);
            } catch (Exception e) {
                // Deletes a partly written copy so findLibraryFile cannot pick it up later.
                outFile.delete();
                return null;
            } finally {
                if (stream != null) {
                    // Closing again after the close above has no effect; an IOException thrown
                    // here reaches the outer catch, which returns null.
                    stream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            return filePath;
        } catch (Exception e) {
            return null;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static String getSystemProperty(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            // SystemProperties is reached by reflection, and any failure returns null.
            Method getMethod = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
            getMethod.setAccessible(true);
            return (String) getMethod.invoke(null, key);
        } catch (Throwable th) {
            return null;
        }
    }

    public static final boolean tryLoadLibrary(Context context, String libName) {
        boolean isLoaded = false;
        String str = null;
        // On Android this maps "foo" to "libfoo.so".
        String libName2 = System.mapLibraryName(libName);
        if (context.getFilesDir() != null) {
            str = findLibraryFile(libName2, context.getFilesDir().getAbsolutePath());
        }
        if (TextUtils.isEmpty(str)) {
            // The target is inside the files directory, so on the next call the search above finds
            // this copy.
            str = extractLibrary(context.getApplicationInfo().publicSourceDir, context.getFileStreamPath(libName2).getAbsolutePath(), libName2);
        }
        try {
            if (TextUtils.isEmpty(str)) {
                System.loadLibrary(libName);
            } else {
                System.load(str);
            }
            isLoaded = true;
        } catch (Throwable th) {
            // Loading failed; report false.
        }
        return isLoaded;
    }

    public static String findLibraryFile(String libName, String folderPath) {
        if (!TextUtils.isEmpty(folderPath)) {
            // The path is split on ':' like a search path, and the first readable match wins.
            for (String path : folderPath.split(":")) {
                File file = new File(path, libName);
                if (file.canRead()) {
                    return file.getAbsolutePath();
                }
            }
        }
        return null;
    }

    public static String getTargetAbi() {
        // Fixed, whatever ABI the device reports.
        return "armeabi-v7a";
    }


}
