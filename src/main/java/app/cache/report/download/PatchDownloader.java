package app.cache.report.download;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import bolts.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.common.HexEncoder;
import app.cache.report.EventTracker;
import app.common.util.io.IoUtils;

@SuppressLint("LongLogTag")
public final class PatchDownloader {


    public interface Downloader {
        void download(EventTracker.PatchIdentity patch,
                      File file,
                      EventTracker.FileCallback callback);
    }

    public static Downloader downloader;

    public static void download(EventTracker.PatchIdentity patch,
                                File file,
                                EventTracker.FileCallback callback) {
        // The default implementation is created lazily on first use unless one was assigned
        // beforehand.
        if (downloader == null) {
            downloader = new DownloaderImpl();
        }
        downloader.download(patch,
                file, callback);

    }

    public static final class DownloaderImpl implements Downloader {

        public final AtomicReference<SwatchAdapter> activeTask = new AtomicReference<>(null);

        public final OkHttpClient client = new OkHttpClient.Builder().build();

        @Override
        public final void download(EventTracker.PatchIdentity patch,
                                   File file,
                                   EventTracker.FileCallback callback) {
            final SwatchAdapter adapter = new SwatchAdapter(client,
                    patch, file, callback);
            // only one download runs at a time; the slot is freed when the task finishes
            if (activeTask.compareAndSet(null, adapter)) {
                Task.callInBackground(adapter).continueWith(new TaskCallbacks.Completion() {
                    @Override
                    public Object onCompleted(Task task) {
                        // Clears the slot only if it still holds this adapter, so a newer task is
                        // never released by an older one.
                        activeTask.compareAndSet(adapter, null);
                        return null;
                    }
                });
            }
        }
    }

    public static final class SwatchAdapter implements Callable {

        public EventTracker.FileCallback callback;
        public final File file;
        public EventTracker.PatchIdentity patch;
        public OkHttpClient client;

        public SwatchAdapter(OkHttpClient client,
                             EventTracker.PatchIdentity patch,
                             File file,
                             EventTracker.FileCallback callback) {
            this.client = client;
            this.patch = patch;
            this.file = file;
            this.callback = callback;
        }

        @Override
        public final Object call() {
            //设置重试3
            boolean isSuccess = false;
            // Up to three attempts, sleeping 1 s then 2 s then 3 s after each failure, so three
            // failures cost about 6 s before giving up; the sleep also follows the last failed
            // attempt.
            for (int i = 0; i < 3; i++) {
                boolean success = tryDownload();
                if (success) {
                    isSuccess = true;
                    break;
                } else {
                    SystemClock.sleep(1000 * (i + 1));
                }
            }
            // The callback fires only on success; after three failures the caller is never told.
            if (isSuccess) {
                callback.onFileReady(file);
            }
            return null;
        }

        public final boolean tryDownload() {
            InputStream stream = null;
            FileOutputStream fileOutputStream = null;
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance(StringDecryptor.decrypt("LC4M"));
                // Opening the stream truncates the file, so each retry starts from empty and a
                // failed attempt leaves partial content behind.
                fileOutputStream = new FileOutputStream(file);
                final Request request = new Request.Builder()
                        .url(patch.getVersion())
                        .build();
                Call call = client.newCall(request);
                Response response = call.execute();
                stream = response.body().byteStream();
                int len;
                byte[] buffer = new byte[1024];
                // Reading stops on -1 at end of stream; a zero-length read would also end the
                // loop.
                while ((len = stream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, len);
                    // The digest is fed the same bytes as the file, so the hash covers exactly
                    // what was stored.
                    messageDigest.update(buffer, 0, len);
                }
                final String result = HexEncoder.encode(messageDigest.digest());
                // A download counts as good only when the hex digest of the bytes written equals
                // the patch id; a mismatch or a null encoding is treated like a network failure
                // and retried.
                boolean isSame = result != null && result.equals(patch.getPatchId());
                return isSame;
            } catch (IOException | NoSuchAlgorithmException e) {
                PatchDownloadLog.logError(StringDecryptor.decrypt("JQVOOwEOC10HAgMfSiErAANVMAk="), e.getMessage());
                return false;
            } catch (Exception e) {
                return false;
            } finally {
                if (fileOutputStream != null) {
                    IoUtils.closeOutputQuietly(fileOutputStream);
                }
                if (stream != null) {
                    IoUtils.closeInputQuietly(stream);
                }
            }
        }
    }
}
