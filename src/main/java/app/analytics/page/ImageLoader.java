/*
 * Coordinates keyed page-data loads. It checks the network first, and a request whose key is
 * already pending is queued as a weakly held waiter instead of starting new work. Otherwise the
 * key is marked pending and two paths start together: a background read of cached entries, topped
 * up by fetchMissing when incomplete, and a delayed main-thread task that downloads fresh data for
 * refresh requests. Results go to the caller's callback and then to queued waiters on the main
 * thread, and the key is cleared by a posted main-thread removal. callbackRefs, pendingKeys and
 * delayMillis are static state shared by every call.
 */
package app.analytics.page;

import android.annotation.SuppressLint;

import app.ads.camera.module.StringDecryptor;
import app.ads.util.ErrorCode;
import app.cache.callback.LoadCallback;
import app.cache.loader.parse.DecodeException;
import app.analytics.page.loader.common.MainThreadPoster;
import app.cache.loader.parse.ThreadPools;
import app.cache.scheduler.CancelableTask;
import app.cache.scheduler.MainThreadScheduler;
import app.cache.util.AppFacade;
import app.config.remote2.RemoteConfig;
import app.library.model.CacheEntry;
import app.network.connectivity.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 加载器
 * 负责管理下载任务的执行、回调分发以及页面统计
 */
@SuppressLint("LongLogTag")
public class ImageLoader {
    static {
        StringDecryptor.decrypt("KR9VPkMgJxl4QF9KeDg+FRhYIQgGE2knAhcDXTAf");
    }

    // 回调缓存池：key -> 回调列表（使用弱引用防止内存泄漏）
    public static HashMap<String, List<WeakReference<LoadCallback>>> callbackRefs = new HashMap<>();
    // 延迟执行时间
    public static long delayMillis = 0;
    // 待处理任务的key列表
    public static List<String> pendingKeys = new LinkedList<>();

    /**
     * 加载任务
     *
     * @param task     下载任务
     * @param callback 回调接口
     */
    public static void load(PageRequest task, LoadCallback callback) {
        // 创建页面统计跟踪器
        final PageTracker tracker = new PageTracker(task);

        // 检查网络状态，无网络时直接返回
        if (!checkNetwork(callback)) {
            // The caller has already been sent NO_NETWORK by the post in checkNetwork, and no key
            // is marked pending, so a later retry starts fresh.
            tracker.onNetworkError(task);
            return;
        }

        final String key = task.getKey();

        // 尝试添加回调，如果已存在相同key的任务，则等待结果
        if (addCallback(key, callback)) {
            // A load for this key is already running, so this call only waits: its callback is
            // driven by dispatchSuccess or dispatchError when that load delivers.
            tracker.onCacheHit(task);
            return;
        }

        tracker.onStart(task);
        // The key is marked pending before any work starts, so later calls with the same key are
        // queued by addCallback instead of starting a second load.
        pendingKeys.add(key);

        // 创建延迟执行的任务
        final CancelableTask runnable = new CancelableTask(key) {
            @Override
            public void run() {
                super.run();

                ThreadPools.cachedPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only refresh requests download on this path; non-refresh requests
                            // take the else branch and report LOAD_FAILED.
                            if (task.isRefresh()) {
                                // 下载数据
                                final StrategyEntryReader.LoadResult result = new StrategyEntryReader().load(task);
                                tracker.total = result.total;

                                Map<String, CacheEntry> entries = result.entries;
                                // 下载成功
                                if (entries != null) {
                                    deliverSuccess(entries, callback, key, tracker);
                                    // cancelTask only releases the pending key, so the next call
                                    // with this key starts a new load.
                                    cancelTask(task);
                                } else {
                                    deliverError(key, callback, ErrorCode.LOAD_FAILED, tracker);
                                    cancelTask(task);
                                }
                            } else {
                                // Non-refresh tasks are flagged as downloaded on the tracker
                                // before the failure is reported.
                                tracker.downloaded = true;
                                deliverError(key, callback, ErrorCode.LOAD_FAILED, tracker);
                                cancelTask(task);
                            }
                        } catch (Exception ignore) {
                            // Any exception from the download is reported as LOAD_FAILED, and the
                            // key is still released.
                            deliverError(key, callback, ErrorCode.LOAD_FAILED, tracker);
                            cancelTask(task);
                        }
                    }
                });
            }
        };

        if (delayMillis <= 0) {
            // The delay is looked up only while no positive value is stored. For example, if the
            // first call reads 3000, later calls reuse 3000 without asking RemoteConfig, but a
            // configured 0 makes every call repeat the lookup.
            delayMillis = RemoteConfig.getInstance(AppFacade.getContext()).getDelayMillis();
        }
        // The download waits delayMillis on the main thread, which gives the cache read below time
        // to deliver first.
        MainThreadScheduler.get().schedule(runnable, delayMillis);

        // The cache read starts at once on the pool, in parallel with the scheduled task.
        ThreadPools.cachedPool.execute(new Runnable() {
            @Override
            public void run() {
                StrategyEntryReader cacheManager = new StrategyEntryReader();
                StrategyEntryReader.LoadResult result = cacheManager.new LoadResult();
                Map<String, CacheEntry> results = null;

                try {
                    // 读取本地缓存条目
                    results = cacheManager.readEntries(task, result);

                    // 本地条目为空、条目数与任务key数量不匹配，或需要刷新时，补充拉取条目
                    if (results.isEmpty() || results.size() != task.getKeys().size() || task.isRefresh()) {
                        // For example, a task with 3 keys whose cache holds 2 entries fails the
                        // size check, so fetchMissing is asked for more; refresh tasks always go
                        // through it.
                        results = cacheManager.fetchMissing(task, result, results);
                    }

                    // 延迟任务已执行或已取消时直接返回
                    if (runnable.isCancelled()) return;

                    // 移除任务延迟执行
                    MainThreadScheduler.get().cancel(runnable);
                    // The scheduled runnable is cancelled before delivering so the delayed
                    // download does not run as well. An empty map after the top-up means nothing
                    // was found and is reported as NOT_FOUND.
                    if (!results.isEmpty()) {
                        // 回调结果
                        result.entries = results;
                        deliverSuccess(results, callback, key, tracker);
                    } else {
                        // 没本地缓存数据需要回调失败
                        deliverError(key, callback, ErrorCode.NOT_FOUND, tracker);
                    }
                } catch (DecodeException e) {
                    // 延迟任务已执行或已取消时直接返回
                    if (runnable.isCancelled()) return;

                    // 移除任务延迟执行
                    MainThreadScheduler.get().cancel(runnable);
                    // When fetchMissing throws, results still holds what readEntries returned (for
                    // example 2 of 3 entries), and that partial data is delivered as success.
                    // results stays null only if readEntries itself threw.
                    if (results != null && !results.isEmpty()) {
                        // 若本地仍有条目，以本地数据成功回调
                        if (result.entries == null) {
                            result.entries = results;
                        }
                        deliverSuccess(results, callback, key, tracker);
                    } else {
                        // 没本地缓存数据需要回调失败
                        ErrorCode error = e.getErrorCode();
                        // The decoder's own error code is passed on. Both branches then fall
                        // through to cancelTask, which the early returns above skip.
                        deliverError(key, callback, error, tracker);
                    }
                }
                // 任务结束
                cancelTask(task);
            }
        });
    }


    /**
     * 取消任务并从等待列表中移除
     *
     * @param task 下载任务
     */
    public static void cancelTask(PageRequest task) {
        // The removal is posted, so the key stays in pendingKeys until the main thread runs it,
        // and a load started in between is queued as a waiter.
        removePending(task);
    }

    /**
     * 回调成功结果并上报加载开始埋点
     *
     * @param entries  下载的缓存条目
     * @param callback 回调接口
     * @param key      请求key
     * @param report   页面统计跟踪器
     */
    public static void deliverSuccess(Map entries, LoadCallback callback, String key, PageTracker report) {
        // The raw Map is passed unchecked into the typed parameter of succeedAndNotify.
        succeedAndNotify(entries, callback, key, report);
    }

    public static void succeedAndNotify(final Map<String, CacheEntry> entries, final LoadCallback callback, final String key, final PageTracker report) {
        // 记录加载开始事件
        report.report(ErrorCode.LOAD_START, entries.size());

        // 主线程中回调结果
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(entries);
                // The direct callback runs first, then waiters queued under the same key.
                dispatchSuccessEntries(entries, key);
            }
        });
    }

    /**
     * 回调失败结果并上报加载失败埋点
     *
     * @param key      请求key
     * @param callback 回调接口
     * @param error    错误码
     * @param report   页面统计跟踪器
     */
    public static void deliverError(final String key, final LoadCallback callback, final ErrorCode error, final PageTracker report) {
        failAndNotify(key, callback, error, report);
    }

    public static void dispatchSuccessEntries(Map entries, String key) {
        dispatchSuccess(entries, key);
    }

    public static void dispatchSuccess(final Map<String, CacheEntry> entries, final String key) {
        // Keys with no queued waiters are skipped.
        if (callbackRefs.containsKey(key)) {
            List<WeakReference<LoadCallback>> refs = callbackRefs.get(key);
            if (refs == null) return;

            try {
                Iterator<WeakReference<LoadCallback>> iterator = refs.iterator();

                while (iterator.hasNext()) {
                    WeakReference<LoadCallback> ref = iterator.next();
                    // Each reference is removed before its callback runs, so a waiter is notified
                    // at most once, and references whose callbacks were collected are dropped.
                    iterator.remove();
                    final LoadCallback callback = ref.get();
                    if (callback == null) continue;
                    // An exception thrown by a callback ends the loop silently, and waiters not
                    // yet reached stay in the list.
                    callback.onSuccess(entries);
                }
            } catch (Exception ignore) {

            }
        }
    }

    public static void dispatchErrorOnMain(final String key, final ErrorCode error) {
        dispatchError(key, error);
    }

    public static void dispatchError(final String key, final ErrorCode error) {
        if (callbackRefs.containsKey(key)) {
            List<WeakReference<LoadCallback>> refs = callbackRefs.get(key);
            if (refs == null) return;

            try {
                Iterator<WeakReference<LoadCallback>> iterator = refs.iterator();

                while (iterator.hasNext()) {
                    WeakReference<LoadCallback> ref = iterator.next();
                    // Same at-most-once removal as in dispatchSuccess; an exception thrown by a
                    // callback likewise ends the loop and leaves unreached waiters in place.
                    iterator.remove();
                    final LoadCallback callback = ref.get();
                    if (callback == null) continue;
                    callback.onError(error);
                }
            } catch (Exception ignore) {
            }
        }
    }

    public static void failAndNotify(final String key, final LoadCallback callback, final ErrorCode error, final PageTracker report) {
        // A failure carries no entries, so the count reported is 0.
        report.failed = true;
        report.report(error, 0);

        // 主线程中回调错误
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onError(error);
                // The direct callback runs first, then waiters under the key.
                dispatchErrorOnMain(key, error);
            }
        });
    }

    /**
     * 检查网络连接。如果无网络，则回调错误并返回false。
     *
     * @param callback 回调接口
     * @return true表示网络可用，false表示无网络
     */
    public static boolean checkNetwork(final LoadCallback callback) {
        // Only the caller's callback gets NO_NETWORK; waiters queued under other keys are
        // untouched.
        if (!NetworkUtils.isConnected(AppFacade.getAppContext())) {
            // 在主线程中回调无网络错误
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onError(ErrorCode.NO_NETWORK);
                }
            });
            return false;
        }
        return true;
    }

    /**
     * 添加回调到等待列表。如果已有相同key的任务正在进行，则等待结果。
     *
     * @param key      请求key
     * @param callback 回调接口
     * @return true表示已添加到等待列表，false表示需要立即执行
     */
    public static boolean addCallback(final String key, final LoadCallback callback) {
        // Only a pending key queues the callback. The first request for a key returns false, and
        // the caller then starts the load itself.
        if (pendingKeys.contains(key)) {
            List<WeakReference<LoadCallback>> refs = null;
            if (!callbackRefs.containsKey(key)) {
                refs = new ArrayList<>();
                callbackRefs.put(key, refs);
            } else {
                refs = callbackRefs.get(key);
            }

            // A weak reference does not keep the waiter alive; a collected one is skipped at
            // dispatch.
            refs.add(new WeakReference<LoadCallback>(callback));
            callbackRefs.put(key, refs);
            return true;
        }

        return false;
    }

    /**
     * 从等待列表中移除已完成的任务
     *
     * @param task 下载任务
     */
    public static void removePending(final PageRequest task) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions are swallowed. LinkedList.remove(Object) removes only the first
                    // matching key.
                    getPendingKeys().remove(task.getKey());
                } catch (Exception ignore) {
                }
            }
        });
    }

    public static List getPendingKeys() {
        // Returns the live shared list, not a copy.
        return pendingKeys;
    }
}
