package app.cache.base;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.cache.util.AppFacade;
import app.cache5.CacheDbFacade;
import app.cache5.FileStore;
import app.cache5.ReportRequest;
import app.cache5.ReportTask;
import app.cache5.SharedPrefs;
import app.net.HttpResult;
import app.net.HttpSender;
import app.cache7.CacheSync;
import app.cache7.CloudFileDownloadException;

/**
 * The cloud configuration: named property files ("overlay.prop", ...) that the config server
 * publishes, kept on the device by {@link FileStore} and read key by key. Files are fetched with
 * {@link #prefetch}; every update is told to the listeners registered for it. Keys asked for
 * without a file name are looked up in {@link #ATTRIBUTE_FILE}.
 * <p>
 * The sync: the report ({@link ReportRequest}, read by {@link ReportTask}) tells which files the
 * server publishes; the new ones are downloaded (app.cache5.PendingFileManager) and their
 * listeners told once each is in place ({@link #removePending}). The first sync runs once the
 * start-up has set the delay ({@link #setDelay}). The server is {@link #getServerUrl()}.
 */
public final class CloudManager {
    public static final CloudManager INSTANCE = new CloudManager();

    private static final String TAG = "CloudManager";
    /** The file that holds the keys asked for without a file name. */
    public static final String ATTRIBUTE_FILE = "cloud_attributes.prop";
    public static final int MAX_RETRIES = 3;
    public static final long MAX_RETRY_DELAY_MS = 60_000L;
    /** Where the server address is set when no test sets it: the host file's "cloud.host". */
    public static final String HOST_FILE = "camera_common_host.prop";
    public static final String HOST_KEY = "cloud.host";
    public static final String DEFAULT_SERVER = "https://cloud.vendor.example/";
    /** The data set that the report keeps in step; its name is the report's path on the server. */
    private static final String REPORT_CACHE = "files";

    private final Map<String, Loaded> cache = new ConcurrentHashMap<>();
    /** Update listeners and the file names each of them no longer wants. */
    private final Map<CacheSync.UpdateListener, Set<String>> updateListeners = new LinkedHashMap<>();
    /** File listeners and the file names each of them watches. */
    private final Map<CacheSync.CloudFileListener, Set<String>> fileListeners = new LinkedHashMap<>();
    private volatile long delayMillis = 1000L;
    private volatile CacheSync.TaskCallback callback;
    private volatile String serverUrl;
    private volatile BaseCache.LoadRequest pendingRequest;
    /** What the last sync's report got back. */
    private volatile HttpResult<Object> lastResult;
    private boolean syncScheduled;
    private Handler worker;

    private CloudManager() {
    }

    /** A property file read at one modification time. */
    private static final class Loaded {
        final long stamp;
        final Properties properties;

        Loaded(long stamp, Properties properties) {
            this.stamp = stamp;
            this.properties = properties;
        }
    }

    /** Base address the files are downloaded from (a file's URL is this plus its name). */
    public void setServerUrl(String url) {
        if (url != null && url.length() > 0 && !url.endsWith("/")) {
            url = url + "/";
        }
        serverUrl = url;
    }

    /** The address set, else the host file's "cloud.host" (the code's host override), else the default. */
    public String getServerUrl() {
        String url = serverUrl;
        if (TextUtils.isEmpty(url)) {
            url = getProperty(HOST_FILE, HOST_KEY, DEFAULT_SERVER);
            if (!url.endsWith("/")) {
                url = url + "/";
            }
        }
        return url;
    }

    public void addUpdateListener(CacheSync.UpdateListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (updateListeners) {
            updateListeners.put(listener, new HashSet<String>());
        }
    }

    /** Without names the listener is removed; with names it stops hearing about those files. */
    public void removeUpdateListener(CacheSync.UpdateListener listener, String... names) {
        synchronized (updateListeners) {
            if (names == null || names.length == 0) {
                updateListeners.remove(listener);
                return;
            }
            Set<String> excluded = updateListeners.get(listener);
            if (excluded != null) {
                for (String name : names) {
                    excluded.add(name);
                }
            }
        }
    }

    /** Base delay of the first retry after a failed download, in milliseconds. */
    public void setDelay(long slow) {
        delayMillis = Math.max(0L, slow);
        synchronized (this) {
            if (syncScheduled) {
                return;
            }
            syncScheduled = true;
        }
        workerHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sync(false);
            }
        }, delayMillis);
    }

    /**
     * Sends the report and stores what it names, on the calling thread; the task callback hears
     * whether the server answered. The files it names are downloaded in the background.
     */
    public boolean sync(boolean manual) {
        Context context = AppFacade.getContext();
        if (CacheDbFacade.helper == null) {
            CacheDbFacade.initialize();
        }
        BaseCache.LoadRequest request = new BaseCache.LoadRequest(manual);
        request.cacheInfo = new BaseCache(context, REPORT_CACHE);
        pendingRequest = request;
        HttpResult<Object> result;
        try {
            // The app keeps no module version of its own, so every reply's items are stored.
            result = new HttpSender<Object>(context, new ReportRequest(context, request.cacheInfo, null),
                    new ReportTask(context, request)).send();
        } finally {
            pendingRequest = null;
        }
        lastResult = result;
        boolean ok = result != null && result.data instanceof Integer && (Integer) result.data >= 0;
        if (!ok) {
            Log.w(TAG, "cloud sync failed: " + (result == null ? null : result.error));
        }
        CacheSync.TaskCallback cb = callback;
        if (cb != null) {
            if (ok) {
                cb.onSuccess();
            } else {
                cb.onFailure();
            }
        }
        return ok;
    }

    /**
     * A sync the user asked for, in the background; its outcome is told by broadcast
     * (CacheBroadcaster.sendResult): the reply's code, its HTTP status and the count it stored.
     */
    public void sendRefresh(final Context context) {
        workerHandler().post(new Runnable() {
            @Override
            public void run() {
                boolean ok = sync(true);
                HttpResult<Object> result = lastResult;
                HttpResult<Integer> told = result == null ? new HttpResult<Integer>(-1, 0)
                        : new HttpResult<Integer>(result.code, result.httpCode, result.error);
                told.data = ok ? (Integer) result.data : -1;
                app.cache7.CacheBroadcaster.sendResult(context, told);
            }
        });
    }

    /** The named file's listeners are told of it again, read afresh. */
    public void sendUpdate(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        cache.remove(name);
        dispatchUpdate(name);
    }

    /** The load running now, or null (the cache synchronizer's name). */
    public static BaseCache.LoadRequest getCurrent() {
        return INSTANCE.getPendingRequest();
    }

    /** A key of the attribute file as a number (the cache synchronizer's name). */
    public static int getConfigInt(String key, int defaultValue) {
        return INSTANCE.getInt(key, defaultValue);
    }

    /** The load running now, or null. */
    public BaseCache.LoadRequest getPendingRequest() {
        return pendingRequest;
    }

    /** A key of the attribute file as a number; the same as {@link #getInt}. */
    public int getFlag(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    /** Remembers when a sync last stored a reply. */
    public void recordRun(Context context, long time) {
        SharedPrefs.putLong(context, "lrt", time);
    }

    /** A file of the last reply is in place: its readers see the new copy and its listeners are told. */
    public void removePending(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        cache.remove(name);
        if (FileStore.getFile(AppFacade.getContext(), name).isFile()) {
            dispatchUpdate(name);
        }
    }

    public void setCallback(CacheSync.TaskCallback callback) {
        this.callback = callback;
    }

    /** The receiver is told each time one of the named files is updated. */
    public void notifyFileUpdated(CacheSync.CloudFileListener receiver, String... names) {
        if (receiver == null || names == null || names.length == 0) {
            return;
        }
        synchronized (fileListeners) {
            Set<String> watched = fileListeners.get(receiver);
            if (watched == null) {
                watched = new HashSet<>();
                fileListeners.put(receiver, watched);
            }
            for (String name : names) {
                watched.add(name);
            }
        }
    }

    /**
     * Milliseconds to wait before retry number {@code retries} (from 0): doubling from the base
     * delay up to a minute, or -1 when the failure won't go away by trying again.
     */
    public int getRetryDelay(CloudFileDownloadException e, int retries) {
        if (e != null && e.isClientError()) {
            return -1;
        }
        if (retries >= MAX_RETRIES) {
            return -1;
        }
        long base = delayMillis > 0 ? delayMillis : 1000L;
        long delay = base << Math.min(Math.max(retries, 0), 6);
        return (int) Math.min(delay, MAX_RETRY_DELAY_MS);
    }

    public String getProperty(String name, String key, String defaultValue) {
        if (TextUtils.isEmpty(name) || key == null) {
            return defaultValue;
        }
        return load(name).getProperty(key, defaultValue);
    }

    public int getStoredInt(String name, String key, int defaultValue) {
        return parseInt(getProperty(name, key, null), defaultValue);
    }

    public long getStoredLong(String name, String key, long defaultValue) {
        return parseLong(getProperty(name, key, null), defaultValue);
    }

    public String getStoredString(String name, String key) {
        return getProperty(name, key, null);
    }

    public int getInt(String key, int defaultValue) {
        return getStoredInt(ATTRIBUTE_FILE, key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return getStoredLong(ATTRIBUTE_FILE, key, defaultValue);
    }

    /** All keys of a file, as the update listeners get them. */
    public Map<String, String> getAll(String name) {
        Map<String, String> map = new HashMap<>();
        Properties properties = load(name);
        for (String key : properties.stringPropertyNames()) {
            map.put(key, properties.getProperty(key));
        }
        return map;
    }

    /** Downloads the named files in the background; the task callback hears how it went. */
    public void prefetch(final String... names) {
        if (names == null || names.length == 0) {
            return;
        }
        workerHandler().post(new Runnable() {
            @Override
            public void run() {
                boolean ok = true;
                for (String name : names) {
                    ok &= fetchWithRetries(name);
                }
                CacheSync.TaskCallback cb = callback;
                if (cb != null) {
                    if (ok) {
                        cb.onSuccess();
                    } else {
                        cb.onFailure();
                    }
                }
            }
        });
    }

    /** Stores new content for a file and tells its listeners, as a download does. */
    public void applyFile(String name, byte[] content) throws IOException {
        Context context = AppFacade.getContext();
        File target = FileStore.getFile(context, name);
        File temp = new File(target.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(content);
        }
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("cannot replace " + target);
        }
        cache.remove(name);
        dispatchUpdate(name);
    }

    private boolean fetchWithRetries(String name) {
        int retries = 0;
        while (true) {
            try {
                applyFile(name, download(name));
                return true;
            } catch (CloudFileDownloadException e) {
                int delay = getRetryDelay(e, retries++);
                Log.w(TAG, "fetch " + name + " failed: " + e.getMessage());
                if (delay < 0) {
                    return false;
                }
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            } catch (IOException e) {
                Log.w(TAG, "store " + name + " failed", e);
                return false;
            }
        }
    }

    private byte[] download(String name) throws CloudFileDownloadException {
        String base = getServerUrl();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(base + name).openConnection();
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(15_000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new CloudFileDownloadException(code, "HTTP " + code + " for " + name);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } catch (IOException e) {
            throw new CloudFileDownloadException("download " + name, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void dispatchUpdate(String name) {
        Map<String, String> values = getAll(name);
        Map<CacheSync.UpdateListener, Set<String>> updates;
        synchronized (updateListeners) {
            updates = new LinkedHashMap<>(updateListeners);
        }
        for (Map.Entry<CacheSync.UpdateListener, Set<String>> entry : updates.entrySet()) {
            if (!entry.getValue().contains(name)) {
                entry.getKey().onUpdate(name, values);
            }
        }
        Map<CacheSync.CloudFileListener, Set<String>> files;
        synchronized (fileListeners) {
            files = new LinkedHashMap<>(fileListeners);
        }
        for (Map.Entry<CacheSync.CloudFileListener, Set<String>> entry : files.entrySet()) {
            if (entry.getValue().contains(name)) {
                entry.getKey().onCloudFileUpdated(name);
            }
        }
    }

    private Properties load(String name) {
        Context context = AppFacade.getContext();
        File file = FileStore.getFile(context, name);
        long stamp = file.isFile() ? file.lastModified() : -1L;
        Loaded loaded = cache.get(name);
        if (loaded != null && loaded.stamp == stamp) {
            return loaded.properties;
        }
        Properties properties = new Properties();
        InputStream in = FileStore.openStream(context, name);
        if (in != null) {
            try {
                properties.load(in);
            } catch (IOException | IllegalArgumentException e) {
                Log.w(TAG, "bad property file " + name, e);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing left to do
                }
            }
        }
        cache.put(name, new Loaded(stamp, properties));
        return properties;
    }

    private synchronized Handler workerHandler() {
        if (worker == null) {
            HandlerThread thread = new HandlerThread("cloud-config");
            thread.start();
            worker = new Handler(thread.getLooper());
        }
        return worker;
    }

    private static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static long parseLong(String value, long defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
