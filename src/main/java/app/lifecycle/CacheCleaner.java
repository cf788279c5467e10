/*
 * Refreshes cached configuration and brings stored per-package update records in line with it.
 * clean starts a refresh through CacheBroadcaster, and all further work happens in the callback.
 * On a zero result code it turns each config into a PackageRecord; a record whose computed id
 * differs from the cached one has its download cancelled, its old preference entry removed and the
 * record saved. The full list then goes through cleanAll, and the app's own InstallInfo is handed
 * to a CleanupListener. A timing event is reported whatever the result code.
 */
package app.lifecycle;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.update.PromptTask;
import app.cache.DownloadTaskManager;
import app.cache.PackageRecord;
import app.cache.UpdateRecordStore;
import app.install.model.InstallInfo;
import app.install.model.PackageLoader;
import app.apk.util.SampledEventReporter;
import app.apk.util.StatBundle;
import app.cache7.CacheBroadcaster;
import app.cache7.ConfigView;
import app.net.HttpResult;
import app.cache.ipc.PrefsAccess;

public class CacheCleaner {
    public static void clean(final Context appContext, final String source) {
        final long startTime = SystemClock.elapsedRealtime();
        CacheBroadcaster.BroadcastCallback callback = new CacheBroadcaster.BroadcastCallback() {
            @Override
            public void onResult(HttpResult res) {
                if (res.code == 0) {
                    List<ConfigView> configViews = CacheBroadcaster.getConfigs(appContext);
                    List<PackageRecord> records = new ArrayList<PackageRecord>();
                    for (ConfigView conf : configViews) {
                        PackageRecord record = new PackageRecord(conf);
                        records.add(record);
                        String packageName = record.packageName;
                        // Read before save runs below, so the preference entry removed is keyed by
                        // the value as it stood before this record is stored.
                        String lastId = UpdateRecordStore.lastIdOf(packageName);
                        String cacheId = UpdateRecordStore.getCachedId(appContext, packageName);
                        // A missing cached id (null) counts as a mismatch, because equals on null
                        // is false, so the record is treated as changed.
                        if (!UpdateRecordStore.computeId(record).equals(cacheId)) {
                            DownloadTaskManager.getInstance(appContext).cancel(appContext, packageName);
                            PrefsAccess.remove(appContext, lastId);
                            UpdateRecordStore.save(appContext, record);
                        }
                    }
                    // Receives every record built above, not only the changed ones.
                    cleanAll(appContext, records, source);
                    final String packageName = appContext.getPackageName();
                    final Pair pair = PackageLoader.load(appContext, packageName);
                    // Either a null pair or a null first element skips the listener step.
                    if (pair != null && null != pair.first) {
                        new CleanupListener(appContext).process((InstallInfo) pair.first);
                    }
                }
                // Duration is elapsed milliseconds on the monotonic clock, for example start 1000
                // and now 1450 give 450. It runs on both the success and the failure path.
                SampledEventReporter.report(67297653, StatBundle.forCleanup(source, -1,
                        SystemClock.elapsedRealtime() - startTime, 0, false, 0), true);
            }
        };

        // clean does no more work of its own after this; everything above runs from the callback.
        CacheBroadcaster.refresh(appContext, callback);
    }

    /**
     * With an empty list, the app's own stored record is cleared and one status broadcast is sent.
     * Otherwise one broadcast is sent per record naming the app's own package, so duplicates give
     * repeated broadcasts and other packages give none.
     */
    public static void cleanPackages(Context appContext, List<PackageRecord> records, String source) {
        DownloadTaskManager taskManager = DownloadTaskManager.getInstance(appContext);
        if (records.isEmpty()) {
            UpdateRecordStore.clear(appContext, appContext.getPackageName());
            taskManager.sendStatusBroadcast(appContext.getPackageName(), source);
        } else {
            for (PackageRecord r : records) {
                if (r.packageName.equals(appContext.getPackageName())) {
                    taskManager.sendStatusBroadcast(r.packageName, source);
                }
            }
        }
    }

    /**
     * Delegates straight to cleanPackages with the same arguments.
     */
    public static void cleanAll(Context appContext, List<PackageRecord> records, String source) {
        cleanPackages(appContext, records, source);
    }

    /**
     * Used by clean to process the app's own InstallInfo; onPrompt has an empty body here.
     */
    public static class CleanupListener extends PromptTask {
        public CleanupListener(Context context) {
            super(context, "");
        }

        @Override
        public void onPrompt(InstallInfo info) {
        }
    }

}
