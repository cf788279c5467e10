package app.cache.storage;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * 对指定文件进行媒体扫描
 */
public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {

    public MediaScannerConnection connection;
    public ScanListener listener = null;
    public String filePath;

    public MediaScanHelper(Context context, ScanListener listener) {
        this.listener = listener;
        // Connecting is asynchronous, so a scan() call made before onMediaScannerConnected arrives
        // is kept and run once the connection is up.
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        if (filePath != null && connection != null) {
            connection.scanFile(filePath, null);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (listener != null) {
            listener.onFileScanned(path);
        }
    }

    /**
     * After release the helper cannot scan again, and later completions are not passed on because
     * the listener is cleared.
     */
    public void release() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
            listener = null;
        }
    }

    /**
     * The path is kept in a field; if the connection is not up yet, it is scanned once the
     * connection is made.
     */
    public void scan(String filePath) {
        this.filePath = filePath;
        if (connection != null) {
            if (connection.isConnected()) {
                connection.scanFile(this.filePath, null);
            }
        }
    }


    public interface ScanListener {
        void onFileScanned(String path);
    }
}
