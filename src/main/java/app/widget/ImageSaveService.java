package app.widget;

import android.app.Service;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Binder;
import android.os.IBinder;

/**
 * The saved picture's follow-up (watermark, HDR): bound by CacheEntry.insertJpeg, which hands it the
 * picture's intent (filePath, fileUri, orientation, size, hdr_process, water_mark).
 */
public class ImageSaveService extends Service {
    private final LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder {
        /** Runs the follow-up for one picture: the media store is told the file changed. */
        public void start(Intent intent) {
            String path = intent.getStringExtra("filePath");
            if (path != null) {
                MediaScannerConnection.scanFile(ImageSaveService.this, new String[]{path}, new String[]{"image/jpeg"}, null);
            }
        }
    }
}
