package app.network.connectivity;

import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.ads.camera.module.StringDecoder;

public class NetworkTimeClient {

    public static class InstanceHolder {
        public static final NetworkTimeClient INSTANCE = new NetworkTimeClient();

        public static NetworkTimeClient getInstance() {
            return INSTANCE;
        }
    }


    public SntpClient helper = new SntpClient();

    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public volatile long elapsedAtSync;
    public volatile long cachedTime;

    public interface Callback2 {

        void onSuccess(long time);

        void onError();
    }

    public static NetworkTimeClient getInstance() {
        return InstanceHolder.getInstance();
    }

    @WorkerThread
    public static long getTime() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        return getInstance().currentTime();
    }

    public final void sync(Callback2 callback) {
        String server = StringDecoder.decode("");
        int timeout = 10000;
        if (helper.tryRequest(server, timeout)) {
            cachedTime = helper.fetchTime();
            elapsedAtSync = SystemClock.elapsedRealtime();

            if (callback != null) {
                callback.onSuccess(cachedTime);
            }
        } else if (callback != null) {
            callback.onError();
        }
    }

    // Re-syncs when the cached time is an hour or more old
    public final long currentTime() {
        long now;
        if (cachedTime != 0) {
            now = cachedTime + (SystemClock.elapsedRealtime() - elapsedAtSync);
            if (now - cachedTime >= 3600000) {
                sync(null);
            }
        } else {
            sync(null);

            now = cachedTime;
        }
        return now;
    }
}
