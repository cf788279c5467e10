/*
 * Downloads a URL into a file asynchronously through one shared OkHttp client. download enqueues a
 * call with a DownloadCallback as its callback. onResponse streams the body into a temp file
 * beside the target and checks its length against the listener's expectedLength. It then asks the
 * listener to verify the file, replaces the target and reports onSuccess. Unsuccessful responses
 * and network failures produce no listener call.
 */
package app.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.ads.camera.module.StringDecryptor;
import okio.BufferedSink;
import okio.Okio;

public class DownloadCallback implements Callback {
    /**
     * Built lazily by getClient and reused for every download.
     */
    public static OkHttpClient client;
    public final String url;
    public final File target;
    public final DownloadListener listener;

    public interface DownloadListener {
        int expectedLength();

        void onSuccess(String url, File file);

        boolean verify(String url, File file);
    }

    public DownloadCallback(String url, File file, DownloadListener listener) {
        this.url = url;
        this.target = file;
        this.listener = listener;
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            // 10 s connect, 20 s write and 30 s read timeouts, with redirects followed and
            // connection failures retried.
            client = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).followRedirects(true).retryOnConnectionFailure(true).build();
        }
        return client;
    }

    public static void download(Context context, String url, File file, DownloadListener listener) {
        getClient().newCall(new Request.Builder().url(url).build()).enqueue(new DownloadCallback(url, file, listener));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // The temp file uses the target's name as prefix and sits in the target's directory,
            // so renameTo later stays in that directory.
            File createTempFile = File.createTempFile(this.target.getName(), StringDecryptor.decrypt("Tx5UJQ=="), this.target.getParentFile());
            DownloadListener downloadListener = this.listener;
            // Without a listener the expected length is 0, which means read the whole body.
            int expectedLength = downloadListener != null ? downloadListener.expectedLength() : 0;
            ResponseBody body = response.body();
            BufferedSink buffer = Okio.buffer(Okio.sink(createTempFile));
            if (expectedLength > 0) {
                // Okio reads exactly expectedLength bytes here: a longer body is cut off, and a
                // shorter one makes write throw EOFException.
                buffer.write(body.source(), expectedLength);
            } else {
                buffer.writeAll(body.source());
            }
            buffer.close();
            response.close();
            // A download whose size differs from the expected length is discarded.
            if (expectedLength <= 0 || expectedLength == createTempFile.length()) {
                DownloadListener verifyingListener = this.listener;
                // A missing listener or a failed verify leaves the old target untouched; success
                // deletes the old target and then renames the temp file.
                if (verifyingListener != null && verifyingListener.verify(this.url, createTempFile)) {
                    this.target.delete();
                    createTempFile.renameTo(this.target);
                    this.listener.onSuccess(this.url, this.target);
                }
                // After a successful rename the temp path no longer exists, so this only removes a
                // file that was not moved.
                createTempFile.delete();
                return;
            }
            createTempFile.delete();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
