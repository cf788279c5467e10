package app.analytics.camera.page;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.lorvaria.mediation.am.db.DBLogRecord;

import app.library.model.CacheEntry;
import app.analytics.camera.page.common.TaskExecutor;
import app.config.remote2.RemoteConfig;
import app.cache.data.store.sqlite.adrecord.AdRecordRepository;
import app.cache.data.store.sqlite.adrecord.EventSpecification;

public class AdRecordQuery {

    @NonNull
    public Map<String, CacheEntry> queryEntries(@NonNull final CachePageRequest task) {
        DBLogRecord record = new DBLogRecord();
        long currentTimeMillis = System.currentTimeMillis();
        String error = null;
        boolean timeout = true;
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // Filled by the worker; after a timeout the returned map may still be empty.
        final Map newSelectedPageRaw = new HashMap();
        if (!task.isFresh()) {
            record.requestDBRecord(task);
        }
        TaskExecutor.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    AdRecordRepository instance = AdRecordRepository.getInstance();
                    final Map result = new HashMap();
                    result.putAll(instance.query(new EventSpecification(task)));
                    // filterKeys prunes the map in place, so keys deleted from storage are also
                    // absent from the result.
                    instance.remove(filterKeys(result, task));
                    synchronized (newSelectedPageRaw) {
                        newSelectedPageRaw.putAll(result);
                    }
                    // Only counted down on success; otherwise the await below runs into its timeout.
                    countDownLatch.countDown();
                } catch (Exception ignored) {
                }
            }
        });
        try {
            countDownLatch.await(RemoteConfig.getDefaultDelayMillis(), TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            error = e.getClass().getName();
        }
        final Map snapshot;
        synchronized (newSelectedPageRaw) {
            snapshot = new HashMap(newSelectedPageRaw);
        }
        // Timeout is judged by elapsed wall time rather than the await result, e.g. 120 ms against
        // a 100 ms delay counts as timed out.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Only non-fresh tasks are logged, matching the request record above.
        if (!task.isFresh()) {
            if (elapsed <= RemoteConfig.getDefaultDelayMillis()) {
                timeout = false;
            }
            record.responseDBRecord(task, elapsed, timeout, error, snapshot.size());
        }
        return snapshot;
    }

    @NonNull
    public final List<String> filterKeys(@NonNull Map<String, CacheEntry> map, CachePageRequest task) {
        List<String> list = new ArrayList<>();
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            CacheEntry cacheValue = map.get(next);
            // Entries that are not expired are either taken out for removal or marked dirty.
            if (cacheValue == null || !cacheValue.isExpired()) {
                if (task.removeMode) {
                    list.add(next);
                    iterator.remove();
                } else {
                    cacheValue.setDirty(true);
                    task.setChanged(true);
                }
            }
        }
        return list;
    }
}
