package app.config.remote;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import app.ads.camera.module.StringDecryptor;

import java.util.HashMap;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public static class ScanTask {
        public final String mimeType;
        public final String path;
        public final long timestamp;

        public ScanTask(long timestamp, String path, String mimeType) {
            this.timestamp = timestamp;
            this.path = path;
            this.mimeType = mimeType;
            SystemClock.elapsedRealtime();
        }

        public void scan(MediaScannerConnection mediaScannerConnection) {
            mediaScannerConnection.scanFile(this.path, this.mimeType);
        }
    }

    public final MediaScannerConnection connection;
    public final Context context;
    public HashMap<String, ScanTask> pendingTasks = new HashMap<>();


    public MediaScanner(Context context) {
        this.context = context;
        this.connection = new MediaScannerConnection(context, this);
    }

    @Override // android.media.MediaScannerConnection.MediaScannerConnectionClient
    public void onMediaScannerConnected() {
        synchronized (this.connection) {
            for (ScanTask task : this.pendingTasks.values()) {
                task.scan(this.connection);
            }
        }
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public void onScanCompleted(final String path, final Uri uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ScanTask task;
                synchronized (connection) {
                    task = pendingTasks.remove(path);
                }
                if (task == null) {
                    Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + path);
                    return;
                }

                ContentValues contentValues = new ContentValues();
                contentValues.put(StringDecryptor.decrypt(""), 1);
                if (uri != null) {
                    contentValues.put(StringDecryptor.decrypt(""), uri.toString());
                }

                ContentResolver contentResolver = context.getContentResolver();
                Uri withAppendedId = ContentUris.withAppendedId(UriHelper.getContentUri(context), task.timestamp);
                // No matching row was updated: drop the scanned media entry
                if (contentResolver.update(withAppendedId, contentValues, null, null) == 0 && uri != null) {
                    contentResolver.delete(uri, null, null);
                }
            }
        }).start();
    }

    public void scan(DownloadRequest downloadRequest) {
        synchronized (this.connection) {
            ScanTask task = new ScanTask(downloadRequest.id, downloadRequest.path, downloadRequest.mimeType);
            this.pendingTasks.put(task.path, task);
            if (!this.connection.isConnected()) {
                this.connection.connect();
            } else {
                task.scan(this.connection);
            }
        }
    }

    public void close() {
        this.connection.disconnect();
    }
}
