package app.config.remote;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/** Keeps the periodic ScanJobService job scheduled while it is enabled, and cancels it otherwise. */
public final class JobHelper {
    public static final int JOB_ID = 0x5ca1;
    public static final long PERIOD_MILLIS = 15 * 60 * 1000L;
    private static volatile JobHelper instance;

    public final Context context;

    private JobHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static JobHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (JobHelper.class) {
                if (instance == null) {
                    instance = new JobHelper(context);
                }
            }
        }
        return instance;
    }

    public void handle(boolean enabled) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        if (enabled) {
            scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, ScanJobService.class))
                    .setPeriodic(PERIOD_MILLIS).build());
        } else {
            scheduler.cancel(JOB_ID);
        }
    }
}
