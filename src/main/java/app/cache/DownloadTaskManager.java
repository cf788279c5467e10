package app.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.cache.ipc.PrefsAccess;
import app.install.model.InstallInfo;
import app.lifecycle.UpdateReceiver;

/**
 * Downloads the apk of an offered release into the download folder, one task per package, checks
 * it against the release's md5 and records it: the download id in the file's preferences, the
 * apk path in the package's record. Then tells UpdateReceiver.
 */
public final class DownloadTaskManager {
    public static final String ACTION_STATUS = "app.cache.action.UPDATE_STATUS";
    public static final String EXTRA_PACKAGE = "package";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_VERSION_CODE = "version_code";
    public static final String EXTRA_APK_PATH = "apk_path";

    private static volatile DownloadTaskManager instance;

    private final Context context;
    private final Map<String, Task> running = new HashMap<>();
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

    /** One running download. */
    private static final class Task {
        final long id;
        final String packageName;
        final int versionCode;
        volatile boolean cancelled;

        Task(long id, String packageName, int versionCode) {
            this.id = id;
            this.packageName = packageName;
            this.versionCode = versionCode;
        }
    }

    /** The folder the apks are downloaded to. */
    public static final class Folder {
        public final File dir;

        Folder(File dir) {
            this.dir = dir;
        }

        public File getFile(String fileName) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return new File(dir, fileName);
        }

        /** Whether {@code file} still has to be downloaded: forced, missing or empty. */
        public boolean isDownloadable(String fileName, File file, boolean force) {
            if (force || file == null) {
                return true;
            }
            return !file.exists() || file.length() == 0;
        }
    }

    private DownloadTaskManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager(context);
                }
            }
        }
        return instance;
    }

    public static Folder getDownloadDir(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (base == null) {
            base = context.getCacheDir();
        }
        return new Folder(new File(base, "update"));
    }

    public void cancel(Context context, String packageName) {
        cancel(packageName);
    }

    /** Stops the running download of {@code packageName}; its bytes are thrown away when they arrive. */
    public void cancel(String packageName) {
        synchronized (running) {
            Task task = running.remove(packageName);
            if (task != null) {
                task.cancelled = true;
            }
        }
    }

    public boolean isDownloading(String packageName) {
        synchronized (running) {
            return running.containsKey(packageName);
        }
    }

    /**
     * Starts downloading the stored release {@code versionCode} of {@code packageName}; returns the
     * download id, or -1 when the stored record does not offer that version as a download.
     */
    public long download(String packageName, int versionCode, int installType, String reportPackage) {
        final AppUpdateRecord record = UpdateRecordStore.get(context, packageName);
        if (record.versionCode != versionCode || installType != InstallInfo.TYPE_DOWNLOAD || TextUtils.isEmpty(record.url)) {
            return -1L;
        }
        final String fileName = InstallInfo.fileNameOf(packageName, versionCode);
        File target = getDownloadDir(context).getFile(fileName);
        final Task task = new Task(nextId.incrementAndGet(), packageName, versionCode);
        synchronized (running) {
            Task old = running.put(packageName, task);
            if (old != null) {
                old.cancelled = true;
            }
        }
        PrefsAccess.putLong(context, UpdateRecordStore.getKey(fileName), "id", task.id);
        DownloadCallback.download(context, record.url, target, new DownloadCallback.DownloadListener() {
            @Override
            public int expectedLength() {
                return 0;
            }

            @Override
            public boolean verify(String url, File file) {
                return !task.cancelled && (TextUtils.isEmpty(record.md5) || record.md5.equalsIgnoreCase(md5(file)));
            }

            @Override
            public void onSuccess(String url, File file) {
                synchronized (running) {
                    running.remove(task.packageName, task);
                }
                UpdateRecordStore.saveApkPath(context, record, file.getAbsolutePath());
                sendStatusBroadcast(task.packageName, reportPackage);
                UpdateReceiver.getInstance().onDownloaded(context, task.packageName, file);
            }
        });
        return task.id;
    }

    /** Tells the app's own receivers the stored state of {@code packageName}: its version and apk. */
    public void sendStatusBroadcast(String packageName, String source) {
        AppUpdateRecord record = UpdateRecordStore.get(context, packageName);
        Intent intent = new Intent(ACTION_STATUS);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_PACKAGE, packageName);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_VERSION_CODE, record.versionCode);
        intent.putExtra(EXTRA_APK_PATH, record.apkPath);
        context.sendBroadcast(intent);
    }

    static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }
}
