package org.lorvaria.ssplib;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.ReentrantLock;

import app.ads.camera.module.StringDecryptor;
import app.network.connectivity.NetworkUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.TypeCastException;

@AnyThread
public final class SspAdTrack {


    public static final String PARSE_TIME_URL_TAG = StringDecryptor.decrypt("");
    public static final SspAdTrack INSTANCE;

    public static final LinkedHashSet<String> mQueue;
    public static final InnerHandler mHandler;
    public static final ReentrantLock mLock;
    public static final Map<String, SspAdOffer> mImpressionUrlsMap;
    public static final Map<String, SspAdOffer> mClickUrlsMap;
    public static final Map<String, SspAdOffer> mVideoPlay_progress_UrlsMap;





    static {
        INSTANCE = new SspAdTrack();

        mQueue = new LinkedHashSet<>();
        mHandler = new InnerHandler();
        mLock = new ReentrantLock();
        mImpressionUrlsMap = Collections.synchronizedMap(new LinkedHashMap<>());
        mClickUrlsMap = Collections.synchronizedMap(new LinkedHashMap<>());
        mVideoPlay_progress_UrlsMap = Collections.synchronizedMap(new LinkedHashMap<>());
    }



    public final void doTrackClick( SspAdOffer offer, List<String> urls ) {
        Intrinsics.checkNotNullParameter(offer, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(urls, StringDecryptor.decrypt(""));

        if (SspSdkKt.DEBUG) {
            Iterator sourceIterator = urls.iterator();
            while(sourceIterator.hasNext()) {
                String sourceUrl = (String)sourceIterator.next();
                String prefix = StringDecryptor.decrypt("");
                String message = prefix + sourceUrl;
                Log.v(StringDecryptor.decrypt(""), message);
            }
        }

        List<String> replacedUrls = offer.replaceUrlMacro(urls);
        List<String> trackUrls = replacedUrls;

        for (String url : replacedUrls) {
            mClickUrlsMap.put(url, offer);
        }

        if (SspSdkKt.DEBUG) {
            Iterator replacedIterator = trackUrls.iterator();
            while (replacedIterator.hasNext()) {
                String replacedUrl = (String)replacedIterator.next();
                String message = StringDecryptor.decrypt("") + replacedUrl;
                Log.v(StringDecryptor.decrypt(""), message);
            }
        }

        doTrack(trackUrls);

    }

    public final void doTrackImpression( SspAdOffer offer, List<String> urls ) {
        Intrinsics.checkNotNullParameter(offer, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(urls, StringDecryptor.decrypt(""));

        if (SspSdkKt.DEBUG) {
            Iterator sourceIterator = urls.iterator();
            while(sourceIterator.hasNext()) {
                String sourceUrl = (String)sourceIterator.next();
                String message = StringDecryptor.decrypt("") + sourceUrl;
                Log.v(StringDecryptor.decrypt(""), message);
            }
        }

        List<String> replacedUrls = offer.replaceUrlMacro(urls);
        List<String> trackUrls = replacedUrls;

        for (String url : replacedUrls) {
            mImpressionUrlsMap.put(url, offer);
        }

        if (SspSdkKt.DEBUG) {
            Iterator urlIterator = urls.iterator();
            while (urlIterator.hasNext()) {
             String url = (String)urlIterator.next();
                String message = StringDecryptor.decrypt("") + url;
                Log.v(StringDecryptor.decrypt(""), message);
            }
        }

        doTrack(trackUrls);

    }

    public final void doTrackVideoPlayProgress( SspAdOffer offer, List<String> urls ) {
        Intrinsics.checkNotNullParameter(offer, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(urls, StringDecryptor.decrypt(""));

        Iterator sourceIterator = urls.iterator();
        while(sourceIterator.hasNext()) {
            String sourceUrl = (String)sourceIterator.next();
            if (SspSdkKt.DEBUG) {
                String prefix = StringDecryptor.decrypt("");
                String message = prefix + sourceUrl;
                Log.v(StringDecryptor.decrypt(""), message);
            }
        }

        List<String> replacedUrls = offer.replaceUrlMacro(urls);
        List<String> trackUrls = replacedUrls;

        for (String url : replacedUrls) {
            mVideoPlay_progress_UrlsMap.put(url, offer);
        }

        doTrack(trackUrls);

    }


    public final void onUrlTracked$ssplib_1_6_6_glide4xRelease(String url, boolean result, String msg) {
        Intrinsics.checkNotNullParameter(url, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(msg, StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(url)) {
            try {
                if (!mImpressionUrlsMap.isEmpty()) {
                    SspAdOffer impressionOffer = (SspAdOffer)mImpressionUrlsMap.remove(url);
                    if (impressionOffer != null) {
                        impressionOffer.onImpressionTracked$ssplib_1_6_6_glide4xRelease(url, result, msg);
                    }
                }

                if (!mClickUrlsMap.isEmpty()) {
                    SspAdOffer clickOffer = (SspAdOffer)mClickUrlsMap.remove(url);
                    if (clickOffer != null) {
                        clickOffer.onClickTracked$ssplib_1_6_6_glide4xRelease(url, result, msg);
                    }
                }

                if (!mVideoPlay_progress_UrlsMap.isEmpty()) {
                    SspAdOffer progressOffer = (SspAdOffer)mVideoPlay_progress_UrlsMap.remove(url);
                    if (progressOffer != null) {
                        progressOffer.onVideoProgressTracked$ssplib_1_6_6_glide4xRelease(url, result, msg);
                    }
                }
            } catch (Exception ignored) {
            }

        }
    }

    public final void doTrack(List<String> urls) {
        Intrinsics.checkNotNullParameter(urls, StringDecryptor.decrypt(""));
        if (SspSdkKt.DEBUG) {
            String message = StringDecryptor.decrypt("") + urls;
            Log.v(StringDecryptor.decrypt(""), message);
        }
        if (urls.isEmpty()) {
            return;
        }
        // Track right away where possible, otherwise queue the URLs for the report job
        if (Build.VERSION.SDK_INT < 21) {
            for (String url : urls) {
                INSTANCE.doTrack(url);
            }
        } else if (NetworkUtils.isNetworkAvailable(SspSdk.Companion.getContext$ssplib_1_6_6_glide4xRelease())) {
            for (String url : urls) {
                INSTANCE.doTrack(url);
            }
        } else {
            trackWithJobSchedule(urls);
        }
    }


    private final void doTrack( String url) {
         try {
            if (SspSdkKt.DEBUG) {
                String tag = StringDecryptor.decrypt("");
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecryptor.decrypt("");
                String message = builder.append(prefix).append(url).toString();
                Log.d(tag, message);
            }

             AsyncTask.THREAD_POOL_EXECUTOR.execute(new TrackTask(url));

        } catch (RejectedExecutionException unused) {
             if (SspSdkKt.DEBUG) {
                 Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
             }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("MissingPermission")
    private final void scheduleReportJob(List<String> urls ) {
        Collection reportUrls = urls;
        Context context = SspSdk.Companion.getContext$ssplib_1_6_6_glide4xRelease();
        String serviceName = StringDecryptor.decrypt("");
        Object systemService = context.getSystemService(serviceName);
        if (systemService == null) {
            throw new TypeCastException(StringDecryptor.decrypt(""));
        } else {
            JobScheduler scheduler = (JobScheduler)systemService;
            JobInfo pendingJob;
            // 118623494 is the fixed id of the report job
            if (Build.VERSION.SDK_INT < 24) {
                Iterable allPendingJobs = (Iterable)scheduler.getAllPendingJobs();
                String pendingJobsExpression = StringDecryptor.decrypt("");
                Intrinsics.checkNotNullExpressionValue(allPendingJobs, pendingJobsExpression);
                Iterator jobIterator = allPendingJobs.iterator();
                Object matchingJob = null;

                while(jobIterator.hasNext()) {
                    Object next = jobIterator.next();
                    JobInfo jobInfo = (JobInfo)next;
                    Intrinsics.checkNotNullExpressionValue((Object)jobInfo, StringDecryptor.decrypt(""));
                    if (jobInfo.getId() == 118623494) {
                        matchingJob = next;
                        break;
                    }
                }

                pendingJob = (JobInfo)matchingJob;
            } else {
                int pendingJobId = 118623494;
                pendingJob = (JobInfo)scheduler.getPendingJob(pendingJobId);
            }

            if (pendingJob != null) {
                PersistableBundle extras = pendingJob.getExtras();
                String urlsKey = StringDecryptor.decrypt("");
                String[] storedUrls = extras.getStringArray(urlsKey);
                if (storedUrls == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String storedUrlsExpression = StringDecryptor.decrypt("");
                Intrinsics.checkNotNullExpressionValue((Object)storedUrls, storedUrlsExpression);
                String[] storedArray = storedUrls;
                LinkedHashSet mergedUrls = new LinkedHashSet(ArraysKt.toSet(storedArray));
                if (SspSdkKt.DEBUG) {
                    String prefix = StringDecryptor.decrypt("");
                    String tag = StringDecryptor.decrypt("");
                    String message = prefix + mergedUrls;
                    Log.d(tag, message);
                }

                mergedUrls.addAll((Collection)urls);
                reportUrls = mergedUrls;
            }

            int reportJobId = 118623494;
            scheduler.cancel(reportJobId);
            PersistableBundle bundle;
            (bundle = new PersistableBundle()).putStringArray(StringDecryptor.decrypt(""), (String[])reportUrls.toArray(new String[0]));
            JobInfo.Builder builder = (new JobInfo.Builder(reportJobId, new ComponentName(context, SspAdReportJobService.class))).setRequiredNetworkType(1).setOverrideDeadline(SspAdReportJobService.Companion.getDEADLINE$ssplib_1_6_6_glide4xRelease()).setExtras(bundle);
            String permission = StringDecryptor.decrypt("");
            if (ContextCompat.checkSelfPermission(context, permission) == 0) {
                builder.setPersisted(true);
            }

            int scheduleResult;
            try {
                scheduleResult = scheduler.schedule(builder.build());
            } catch (Exception e) {
                scheduleResult = 0;
            }

            boolean scheduled;
            if (scheduleResult == 1) {
                scheduled = true;
            } else {
                scheduled = false;
            }

            if (SspSdkKt.DEBUG) {
                StringBuilder logBuilder = new StringBuilder(StringDecryptor.decrypt(""));
                String resultText;
                if (scheduled) {
                    resultText = StringDecryptor.decrypt("");
                } else {
                    resultText = StringDecryptor.decrypt("");
                }

                String message = logBuilder.append(resultText).toString();
                String tag = StringDecryptor.decrypt("");
                Log.d(tag, message);
            }

        }
    }

    private final void trackWithJobSchedule(List<String> urls) {
        mLock.lock();

        try {
            {
                // Each queued URL is prefixed with the current time and PARSE_TIME_URL_TAG
                List stampedUrls = (List)(new ArrayList());
                Iterator urlIterator = urls.iterator();

                while(urlIterator.hasNext()) {
                    String url = (String)urlIterator.next();
                    StringBuilder builder = (new StringBuilder())
                            .append(String.valueOf(System.currentTimeMillis()));
                    String tag = PARSE_TIME_URL_TAG;
                    String stampedUrl = builder.append(tag).append(url).toString();
                    stampedUrls.add(stampedUrl);
                }

                mQueue.addAll((Collection)stampedUrls);
            }
        } finally {
            mLock.unlock();
        }

        mHandler.removeMessages(101);
        mHandler.sendEmptyMessage(101);
    }

    public static final class InnerHandler extends Handler {

        public InnerHandler() {


            super(Looper.getMainLooper());
        }

        @Override
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        public void handleMessage( Message msg) {
            Intrinsics.checkNotNullParameter(msg, StringDecryptor.decrypt(""));
            super.handleMessage(msg);
            if (msg.what == 101) {
                ArrayList queuedUrls = new ArrayList();
                SspAdTrack.mLock.lock();

                try {
                    {
                        Collection target = (Collection)queuedUrls;
                        LinkedHashSet queue = SspAdTrack.mQueue;
                        target.addAll((Collection)queue);
                        queue = SspAdTrack.mQueue;
                        queue.clear();
                    }
                } finally {
                    SspAdTrack.mLock.unlock();
                }

                SspAdTrack.INSTANCE.scheduleReportJob( (List)queuedUrls);
            }

        }
    }

    /** Sends one tracking URL in the background and tells {@link SspAdTrack} how it went. */
    static final class TrackTask implements Runnable {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        private final String url;

        TrackTask(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            boolean result;
            String message;
            try {
                result = SspHttpRequest.INSTANCE.doTouch(url);
                message = result ? "ok" : "failed";
            } catch (Throwable e) {
                result = false;
                message = String.valueOf(e.getMessage());
            }
            final boolean tracked = result;
            final String msg = message;
            MAIN.post(() -> SspAdTrack.INSTANCE.onUrlTracked$ssplib_1_6_6_glide4xRelease(url, tracked, msg));
        }
    }
}
