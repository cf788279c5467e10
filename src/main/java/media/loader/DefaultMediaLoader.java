/*
 * Loads material through a single shared loader that ignores new requests while one is still
 * pending. load sets the loading flag and registers a CacheBroadcaster callback. When a result
 * arrives, it either turns the cached configs into PackageRecords or reports a sampled event on a
 * null result. In both cases it posts the caller's callback to the UI thread. The flag is cleared
 * only inside those posted tasks, after the callback has run.
 */
package media.loader;

import android.content.Context;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.apk.util.StatBundle;
import app.apk.util.SampledEventReporter;

import app.cache7.CacheBroadcaster;
import app.cache7.ConfigView;
import app.cache.PackageRecord;
import app.net.HttpResult;

/**
 * {@link MediaLoader}接口的单例实现，同一时刻只允许一次加载
 */
public class DefaultMediaLoader implements MediaLoader {

    // 单例实例
    public static DefaultMediaLoader instance;

    // 用以标记当前是否正在加载，是的话忽略后续的加载请求
    public volatile boolean loading;

    /**
     * Static setter that lets the anonymous Callables clear the flag on the enclosing instance; it
     * returns the value it set.
     */
    public static boolean setLoading(DefaultMediaLoader defaultMediaLoader, boolean z) {
        defaultMediaLoader.loading = z;
        return z;
    }

    /**
     * 获取单例实例
     */
    public static synchronized DefaultMediaLoader getInstance() {
        // Created lazily on the first call; the method-level lock makes that first caller the only
        // one to construct it.
        if (instance == null) {
            synchronized (DefaultMediaLoader.class) {
                if (instance == null) {
                    instance = new DefaultMediaLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void load(
            final Context context,
            final String loadParameter,
            final ResultCallback callback
    ) {
        // A call made while a load is pending returns without ever invoking its callback, so that
        // caller receives no result.
        if (loading) {
            return;
        }
        loading = true;

        // 注册结果回调
        CacheBroadcaster.registerCallback(context, new CacheBroadcaster.BroadcastCallback() {
            @Override
            public void onResult(HttpResult result) {
                // 返回结果不为空时，将配置逐一封装成PackageRecord的列表，
                // 以结果码是否为0判断成功，并传回给调用方
                if (result != null) {
                    // Records are built from the broadcaster's configs for this context, not from
                    // the result object; an empty config list yields an empty record list.
                    final List<ConfigView> configs = CacheBroadcaster.getConfigs(context);
                    final List<Object> records = new ArrayList<>();
                    for (ConfigView AdErrorInfo : configs) {
                        records.add(new PackageRecord(AdErrorInfo));
                    }

                    // 在主线程触发回调
                    Task.call(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            // Example: code 0 gives (true, 0, records) and code 5 gives (false, 5,
                            // records). The flag is still set during the callback, so a load
                            // started from inside it is ignored.
                            callback.onResult(result.code == 0, result.code, records);
                            setLoading(DefaultMediaLoader.this, false);
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                } else {

                    // 返回结果为空时上报统计事件
                    SampledEventReporter.report(67297653, StatBundle.createBundle(loadParameter, -1, 0L, 0, false, 0), true);

                    // 返回结果为空，则认为是失败的，直接触发回调
                    Task.call(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            // -1 with a null object marks "no result", matching the code the
                            // interface documents.
                            callback.onResult(false, -1, null);
                            setLoading(DefaultMediaLoader.this, false);
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                }
            }
        });
    }
}
