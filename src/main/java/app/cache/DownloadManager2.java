package app.cache;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.camera.module.StringDecryptor;
import app.lifecycle.UpdateReceiver;
import app.cache.util.common.FileUtils;
import app.cache.util.common.PermissionUtils;
import app.cache.ipc.PrefsAccess;

public abstract class DownloadManager2 {
    public List<CacheListener> reporters = new ArrayList<CacheListener>();

    public final void notifyDownloadStart(long id) {
        Collection<CacheListener> temList = copyReporters();
        for (CacheListener l : temList) {
            l.onDownloadStart(id);
        }
    }

    public final void notifyDownloadCreate(long id) {
        Collection<CacheListener> temList = copyReporters();
        for (CacheListener l : temList) {
            l.onDownloadCreate(id);
        }
    }

    public final void notifyStartDownloadPrepared(long id, String fileName) {
        Collection<CacheListener> temList = copyReporters();
        for (CacheListener l : temList) {
            l.onStartDownloadPrepared(id, fileName);
        }
    }

    public final void notifyProgressChanged(long id, long count, long total) {
        Collection<CacheListener> temList = copyReporters();
        for (CacheListener l : temList) {
            l.onProgressChanged(id, count, total);
        }
    }

    public final void notifyDownloadFailed(long id, String msg) {
        Collection<CacheListener> temList = copyReporters();
        for (CacheListener l : temList) {
            l.onDownloadFailed(id, msg);
        }
    }

    public final void notifyDownloadPaused(long id) {
        Collection<CacheListener> temList = copyReporters();
        for (CacheListener l : temList) {
            l.onDownloadPaused(id);
        }
    }

    public final void notifyDownloadOnWait(long id, int progress) {
        Collection<CacheListener> temList = copyReporters();
        for (CacheListener l : temList) {
            l.onDownloadOnWait(id, progress);
        }
    }

    public final void notifyDownloadSuccess(long id, String filePath) {
        Context context = UpdateReceiver.getInstance().getContext();
        String name = findDownloadName(context, id);
        if (!TextUtils.isEmpty(name)) {
            Intent intent = new Intent(ACTION_DOWNLOAD_SUCCESS(name));
            intent.putExtra(StringDecryptor.decrypt(""), name);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        Collection<CacheListener> temList = copyReporters();
        for (CacheListener l : temList) {
            l.onDownloadSuccess(id, filePath);
        }
    }

    public static final String ACTION_DOWNLOAD_SUCCESS(String name) {
        return name + StringDecryptor.decrypt("");
    }

    // Looks up the stored name whose saved download id matches the given id.
    private synchronized String findDownloadName(Context context, long id) {
        String fileName = null;
        List<String> list = PrefsAccess.getStringList(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (list != null) {
            for (String item : list) {
                long tid = PrefsAccess.getLong(context, UpdateRecordStore.getKey(item), StringDecryptor.decrypt(""), -1L);
                if (tid == id) {
                    fileName = item;
                    break;
                }
            }
        }

        return fileName;
    }

    public String getNeptuneDownloadDir(Context context) {
        File downloadDir;
        int i = PermissionUtils.checkPermission(context, StringDecryptor.decrypt(""));
        if (i == PackageManager.PERMISSION_GRANTED) {
            downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), context.getPackageName());
        } else {
            downloadDir = new File(context.getCacheDir(), StringDecryptor.decrypt(""));
        }
        String path = downloadDir.getAbsolutePath();
        return path;
    }


    public boolean clearUnUsedFiles(Context context) {
        File f = new File(getNeptuneDownloadDir(context));
        if (!f.isDirectory() || !f.exists()) {
            return false;
        }

        File[] fs = f.listFiles();
        if (fs == null) {
            return false;
        }

        for (File temp : fs) {
            if (temp == null) {
                continue;
            }
            // ignore extra files
            int endIndex = temp.getName().lastIndexOf('.');
            if (endIndex > -1) {
                String ext = temp.getName().substring(endIndex);
                String extraExt = StringDecryptor.decrypt("");
                boolean isExtraFile = ext.toLowerCase().equals(extraExt);
                if (isExtraFile) {
                    continue;
                }
            }

            // delete files older than 15 days
            long currentTime = System.currentTimeMillis();
            long expiredTime = TimeUnit.DAYS.toMillis(15);
            boolean expired = (currentTime - temp.lastModified()) > expiredTime;
            if (expired) {
                try {
                    FileUtils.deleteFile(temp);
                } catch (IOException e) {
                }
            }
        }
        return true;
    }

    public boolean addReporter(CacheListener listener) {
        if (listener == null) {
            return false;
        }
        synchronized (this) {
            return reporters.add(listener);
        }
    }

    public boolean removeReporter(CacheListener listener) {
        synchronized (this) {
            return reporters.remove(listener);
        }
    }

    private Collection<CacheListener> copyReporters() {
        synchronized (this) {
            Collection<CacheListener> temList = new ArrayList<CacheListener>(reporters.size());
            temList.addAll(reporters);
            return temList;
        }
    }

    public abstract int statusStart();

    public abstract int statusPause();

    public abstract int statusFinish();

    public abstract int statusFailed();

    public abstract boolean isDownloading(int triggeringTaskState);

    public abstract long enqueue(Context context, String url, String fileName, String tag, boolean showNotification, boolean notify);

    public abstract long enqueue(Context context, String url, String fileName, String tag, String description, boolean showNotification, boolean notify);

    public abstract int queryDownloadStatus(Context context, long id);

    public abstract boolean isDownloaded(Context context, long id);

    public abstract boolean isDownloading(Context context, long id);

    public abstract File queryDownloadLocalFile(Context context, long id);

    public abstract void cancel(Context context, long id);
}
