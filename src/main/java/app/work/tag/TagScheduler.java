/*
 * Schedules the user-tag work with a given delay in milliseconds. Delays under 15 minutes are
 * posted to one shared Handler on the background looper, and each such post drops anything already
 * pending there. Longer delays become unique one-time WorkManager work that needs a connected
 * network and retries with linear backoff. If the WorkManager calls throw, the error message is
 * reported through EventStats instead of propagating.
 */
package app.work.tag;

import android.os.Bundle;
import android.os.Handler;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import org.adoto.xut.core.AdotoUserTagWorker;

import app.ads.camera.module.StringDecryptor;

import app.cache.util.AppFacade;
import app.cache.util.thread.BackgroundExecutor;
import app.work.work.stats.EventStats;

public class TagScheduler {
    /**
     * Static and shared, so removeCallbacksAndMessages covers every earlier short-delay post.
     */
    public static Handler handler = new Handler(BackgroundExecutor.getInstance().getLooper());

    public static void schedule(Data data, long delay) {
        // short delays run on the handler instead of WorkManager
        if (delay < 15 * 60 * 1000) {
            // A null token clears every pending runnable on this handler, so only the latest short
            // request survives.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AdotoUserTagWorker.TagRunnable(
                    StringDecryptor.decrypt(""),
                    data), delay);
            // The short path applies no network constraint and no retry.
            return;
        }

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(false)
                .setRequiresCharging(false)
                .setRequiresStorageNotLow(false)
                .build();

        try {
            // Cancelling first means ExistingWorkPolicy.KEEP does not leave an older pending
            // request in place of this one.
            WorkManager.getInstance(AppFacade.getContext())
                    .cancelUniqueWork(StringDecryptor.decrypt(""));

            OneTimeWorkRequest workRequest =
                    new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class)
                            .setInputData(data)
                            .setConstraints(constraints)
                            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                            .build();

            WorkManager.getInstance(AppFacade.getContext()).enqueueUniqueWork(
                    StringDecryptor.decrypt(""),
                    ExistingWorkPolicy.KEEP,
                    workRequest);

        } catch (Exception e) {
            // Exceptions are turned into a report bundle carrying e.getMessage(), sent under a
            // fixed event id.
            Bundle b = new Bundle();
            b.putString(StringDecryptor.decrypt("DwtUMDIS"),
                    StringDecryptor.decrypt(""));
            b.putString(StringDecryptor.decrypt(""),
                    e.getMessage());
            EventStats.report(84037493, b, true);
        }
    }
}
