/*
 * Streams the body of an asynchronous OkHttp download into a local file and reports the outcome
 * through the dialog's handler. Message 2 means success and message 3 means failure. Both a failed
 * call and any exception while writing log an event through EventTracker before posting 3. The
 * dialog then calls its listener on the handler's thread.
 */
package app.wallpaper.download;

import com.bramerel.edit.free.wallpaper.video.WallpaperDeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.data.content.wallpaper.core.task.model.WallpaperDownloadFile;
import app.ads.camera.module.StringDecryptor;
import app.ads.content.module.bridge.EventTracker;

public class DownloadCallback implements Callback {
    /**
     * Supplies the file name that picks the target file.
     */
    public final WallpaperDownloadFile task;

    /**
     * The dialog whose handler receives the outcome codes.
     */
    public final WallpaperDownloadDialog dialog;

    public DownloadCallback(WallpaperDownloadDialog dialog, WallpaperDownloadFile task) {
        this.dialog = dialog;
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Code 3 makes the dialog call onFailure and dismiss.
        WallpaperDownloadDialog.getHandler(dialog).sendEmptyMessage(3);
        EventTracker.logNameAndType(StringDecryptor.decode("FgtVOR0AGlwnMgUPTTQEDTVJNAoE"),
                StringDecryptor.decode("FgtVOR0AGlwnMhIPTQoLAANV"),
               StringDecryptor.decode("FgtVOR0AGlwnMhU1VzAZPg9B"));
    }

    @Override
    public void onResponse(Call call, Response response) {
        byte[] buf = new byte[2048];
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // The stream is taken before the status check, so the finally block closes it even
            // when a non-success status throws.
            if (response.body() != null) is = response.body().byteStream();
            // A non-2xx status reaches the catch block and follows the same failure path as a
            // write error.
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response.code());

            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            File file = WallpaperDeActivity.fileFor("" + task.getFileName());
            // Missing parent directories are created so that createNewFile and opening the stream
            // do not fail.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);
            int len;
            // Copies until read returns -1. For example, a 5000-byte body is written as 2048, 2048
            // and 904 bytes.
            if (null != is) while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            // Success is posted only after the output has been flushed.
            WallpaperDownloadDialog.getHandler(dialog).sendEmptyMessage(2);

        } catch (Exception e) {
            EventTracker.logNameAndType(StringDecryptor.decode("FgtVOR0AGlwnMgUPTTQEDTVJNAoE"),
                    StringDecryptor.decode("FgtVOR0AGlwnMhIPTQoLAANV"),
                    StringDecryptor.decode("FgtVOR0AGlwnMhU1UDoyBBI="));
            WallpaperDownloadDialog.getHandler(dialog).sendEmptyMessage(3);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
