/*
 * Stand-in for the closed user-tag library's (org.adoto.xut) worker: it runs the app's user-tag job
 * (app.work.tag.EventTracker) with the work's input, from WorkManager or, for a short delay, a handler.
 */
package org.adoto.xut.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.work.tag.EventTracker;

public class AdotoUserTagWorker extends Worker {
    public AdotoUserTagWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return new EventTracker(getInputData()).execute() ? Result.success() : Result.retry();
    }

    public static class TagRunnable implements Runnable {
        public final String name;
        public final Data data;

        public TagRunnable(String name, Data data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public void run() {
            new EventTracker(data).execute();
        }
    }
}
