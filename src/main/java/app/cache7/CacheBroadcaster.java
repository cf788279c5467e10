package app.cache7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.ads.camera.module.StringDecryptor;
import app.cache.base.BaseCache;
import app.cache.base.CloudManager;
import app.cache5.CacheDbFacade;
import app.cache5.FileRecord;
import app.net.HttpResult;

/**
 * 已废弃的广播封装。
 */
@Deprecated
public class CacheBroadcaster {

    public static final String ACTION_UPDATE = StringDecryptor.decrypt("");

    public static final String EXTRA_FLAG = StringDecryptor.decrypt("");
    public static final String EXTRA_CODE = StringDecryptor.decrypt("");
    public static final String EXTRA_SUB_CODE = StringDecryptor.decrypt("");
    public static final String EXTRA_NAME = StringDecryptor.decrypt("");
    public static final String EXTRA_TIME = StringDecryptor.decrypt("");

    public static HttpResult fromIntent(Intent intent) {
        int code = intent.getIntExtra(StringDecryptor.decrypt(""), -1);
        int subCode = intent.getIntExtra(StringDecryptor.decrypt(""), -1);
        boolean flag = intent.getBooleanExtra(StringDecryptor.decrypt(""), false);
        HttpResult result = new HttpResult(code, subCode);
        result.data = flag;
        return result;
    }

    public interface BroadcastCallback {
        void onResult(HttpResult result);
    }

    @WorkerThread
    public static List<CloudFileRelease> getEvents(Context context) {
        List<CloudFileRelease> events = new ArrayList<>();

        List<FileRecord> items = CacheDbFacade.INSTANCE.getChapters();
        if (items != null) {
            for (FileRecord item : items) {
                CloudFileRelease event = new CloudFileRelease(item);
                events.add(event);
            }
        }
        return events;
    }

    /**
     * 发送加载通知广播
     */
    public static void sendLoadBroadcast(Context context, BaseCache.LoadRequest request, int code,
                                  boolean flag, int cid, long consume) {
        Intent intent = new Intent(ACTION_UPDATE);
        intent.putExtra(EXTRA_FLAG, flag);
        intent.putExtra(EXTRA_NAME, request.cacheInfo.name);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_SUB_CODE, cid);
        intent.putExtra(EXTRA_TIME, consume);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable e) {
        }
    }

    public static void sendResult(Context context, @NonNull HttpResult<Integer> result) {
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.putExtra(StringDecryptor.decrypt(""), result.code);
        intent.putExtra(StringDecryptor.decrypt(""), result.subCode);
        intent.putExtra(StringDecryptor.decrypt(""), null != result.data && result.data >= 0);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable e) {
        }
    }

    public static void sendUpdate(Context context, String name) {
        CloudManager.INSTANCE.sendUpdate(context, name);
    }

    /** The releases that the stored cloud records name, the same as {@link #getEvents}. */
    @WorkerThread
    public static List<ConfigView> getConfigs(Context context) {
        return new ArrayList<ConfigView>(getEvents(context));
    }

    /** The same as {@link #registerCallback}. */
    public static void refresh(Context context, BroadcastCallback callback) {
        registerCallback(context, callback);
    }

    public static void registerCallback(final Context context, final BroadcastCallback callback) {
        CloudManager.INSTANCE.sendRefresh(context);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(final Context receiveContext, final Intent intent) {
                receiveContext.unregisterReceiver(this);
                Task.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        callback.onResult(fromIntent(intent));
                        return null;
                    }
                });
            }
        }, new IntentFilter(StringDecryptor.decrypt("")));
    }
}
