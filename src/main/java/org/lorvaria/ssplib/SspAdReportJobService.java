package org.lorvaria.ssplib;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.camera.module.StringDecryptor;

/**
 * Sends the tracking URLs that {@link SspAdTrack} queued while the device was offline (job id
 * 118623494). Each queued entry is the time it was queued, {@link SspAdTrack#PARSE_TIME_URL_TAG}
 * and the URL; entries older than {@link Companion#MAX_AGE_MILLIS} are dropped, and URLs that
 * still fail are queued again.
 */
public final class SspAdReportJobService extends JobService {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Longest a queued URL waits for a network before the job runs anyway. */
        public static final long DEADLINE = TimeUnit.HOURS.toMillis(1);
        public static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(1);

        Companion() {
        }

        public long getDEADLINE$ssplib_1_6_6_glide4xRelease() {
            return DEADLINE;
        }

        /** The time and URL of one queued entry; null when it cannot be read. */
        public Object[] parseEntry(String entry) {
            if (TextUtils.isEmpty(entry)) {
                return null;
            }
            String tag = SspAdTrack.PARSE_TIME_URL_TAG;
            int split;
            int urlStart;
            if (!TextUtils.isEmpty(tag) && entry.contains(tag)) {
                split = entry.indexOf(tag);
                urlStart = split + tag.length();
            } else {
                split = 0;
                while (split < entry.length() && Character.isDigit(entry.charAt(split))) {
                    split++;
                }
                urlStart = split;
            }
            if (split == 0 || urlStart >= entry.length()) {
                return null;
            }
            try {
                return new Object[]{Long.parseLong(entry.substring(0, split)), entry.substring(urlStart)};
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    private volatile boolean stopped;

    @Override
    public boolean onStartJob(final JobParameters params) {
        PersistableBundle extras = params.getExtras();
        final String[] entries = extras == null ? null : extras.getStringArray(StringDecryptor.decrypt(""));
        if (entries == null || entries.length == 0) {
            return false;
        }
        new Thread(() -> {
            List<String> failed = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (String entry : entries) {
                Object[] parsed = Companion.parseEntry(entry);
                if (parsed == null || now - (Long) parsed[0] > Companion.MAX_AGE_MILLIS) {
                    continue;
                }
                String url = (String) parsed[1];
                if (stopped) {
                    failed.add(url);
                    continue;
                }
                boolean ok;
                try {
                    ok = SspHttpRequest.INSTANCE.doTouch(url);
                } catch (Throwable e) {
                    ok = false;
                }
                if (!ok) {
                    failed.add(url);
                }
            }
            if (!failed.isEmpty() && !stopped) {
                SspAdTrack.INSTANCE.doTrack(failed);
            }
            jobFinished(params, false);
        }, "SspAdReportJob").start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        stopped = true;
        return true;
    }
}
