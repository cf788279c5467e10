package app.cache8;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import bolts.Continuation;
import bolts.Task;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;

import app.CrashTracking;
import app.crash.HandlerWrappers;
import app.io.FileUtils;
import app.upload.UploadRequest;
import crashreporter.core.handler.CrashListener;
import crashreporter.core.handler.CrashListener.Result;
import crashreporter.core.handler.ReportInfo;
import app.ads.camera.module.StringDecryptor;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static long startTimeSec = -1;
    public static long startUptimeSec = -1;
    public static boolean installed;
    public static boolean versionChanged;
    @VisibleForTesting
    public static CrashHandler instance;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public final Context context;
    public CrashRecoveryMonitor monitor;
    public CrashTracking.Config config;
    public List<CrashListener> listeners;
    @VisibleForTesting
    public int crashCount = 0;

    public CrashHandler(Context context, CrashTracking.Config config) {
        this.context = context;
        this.config = config;
        this.listeners = config.getCrashListeners();
    }

    public static void reportThrowable(Throwable throwable) {
        instance.handleError(throwable);
    }

    /** The build the reports come from (the version code) and whether it is debuggable; set on install. */
    public static int BUILD_ID = -1;
    public static boolean DEBUG;
    public static app.crash.handler.EventTracker eventTracker;
    /** Throwables handed over before the handler was installed. */
    public static final List<Throwable> pending = new java.util.ArrayList<>();
    public static final java.util.Set<String> seenMarkers = new java.util.HashSet<>();

    public static void setEventTracker(app.crash.handler.EventTracker tracker) {
        eventTracker = tracker;
    }

    /** Tells the tracker, and reports the throwable; kept until install when the handler isn't installed yet. */
    public static synchronized void reportCrash(Throwable throwable) {
        if (eventTracker != null) {
            eventTracker.onCrash(throwable);
        }
        if (instance == null) {
            pending.add(throwable);
        } else {
            reportThrowable(throwable);
        }
    }

    /** Reports what was handed over before install, once the handler is installed. */
    public static synchronized void flushPending() {
        if (instance == null) {
            return;
        }
        for (Throwable throwable : pending) {
            reportThrowable(throwable);
        }
        pending.clear();
    }

    /** True for a marker already seen in this process, so each is reported once. */
    public static synchronized boolean shouldIgnore(String marker) {
        return !seenMarkers.add(marker);
    }

    public static boolean isMainProcess(@Nullable String currentProcess) {
        if (null == currentProcess) {
            currentProcess = FileUtils.currentProcessName();
        }
        return !TextUtils.isEmpty(currentProcess)
                && StringDecryptor.decrypt("").equals(currentProcess);
    }

    public static void attachReport(Intent intent, FileUtils.Kind kind,
            CacheArchive archive, CrashTracking.Config config) {
        UploadRequest request = buildRequest(kind, archive, config);
        intent.putExtra(StringDecryptor.decrypt(""), request);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.dataSize();
    }

    public static void install(CrashTracking.Config config) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) return;
        if (installed) return;
        installed = true;
        instance = new CrashHandler(config.getApplication(), config);
        BUILD_ID = config.getVersionCode();
        DEBUG = (config.getApplication().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        instance.initialize();
    }

    public static void maybeInstall(CrashTracking.Config config) {
        if (isMainProcess(config.processName())) {
            return;
        }
        install(config);
    }

    public static UploadRequest buildRequest(FileUtils.Kind kind, CacheArchive archive, CrashTracking.Config config) {
        UploadRequest request = new UploadRequest();
        request.serverUrl = config.getServerUrl();
        request.processName = config.currentProcessName();
        request.appPackage = FileUtils.getAppPackage(config.getAppPackageName(), kind);
        request.versionName = config.getVersionName();
        request.versionCode = String.valueOf(config.getVersionCode());
        request.instance = ReportInfo.buildInfo(config);
        request.installed = ReportInfo.mark(config);
        request.archive = archive;
        return request;
    }

    public static void hookExistingHandler() {
        Thread.UncaughtExceptionHandler existing = Thread.getDefaultUncaughtExceptionHandler();
        if (null == existing) {
            Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }
        CrashTracking.Config config;
        if (null == instance
                || null == (config = instance.config)) {
            Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            if (!isMainProcess(null)) {
                throw new AssertionError(StringDecryptor.decrypt(""));
            }
            return;
        }
        String clsName = existing.getClass().getName();
        if (clsName.contains(StringDecryptor.decrypt(""))) {
            Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + clsName);
        } else {
            Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + clsName);
        }
        Thread.setDefaultUncaughtExceptionHandler(HandlerWrappers.wrap(existing, config));
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (t != null) {
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + t.getId(), e);
        } else {
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
        }
        Result ret = Result.KILL;
        try {
            ret = handleUncaught(t, e);
        } catch (Throwable e1) {
            if (config.isStatsEnabled()) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    bundle.putString(StringDecryptor.decrypt(""), FileUtils.currentProcessName());
                    bundle.putString(StringDecryptor.decrypt(""), e1.getClass().getName());
                    BroadcastDispatcher.send(67247477, bundle);
                } catch (Throwable e2) {
                }
            }
        }
        Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        switch (ret) {
            case KILL_AFTER_DELAY:
                try {
                    Thread.sleep(3000);
                } catch (Throwable e2) {
                }
            case KILL:
                android.os.Process.killProcess(android.os.Process.myPid());
            default:
        }
    }

    public final void initReflectively() {
        try {
            Class<?> cls = Class.forName(StringDecryptor.decrypt(""));
            Method method = cls.getDeclaredMethod(StringDecryptor.decrypt(""), Context.class, String.class, String.class);
            method.invoke(cls, context, CacheDirs.getPrivateDir(context).getAbsolutePath(), FileUtils.currentProcessName());
        } catch (ClassNotFoundException e) {
        } catch (Throwable e) {
            ignore(e);
        }
    }

    @VisibleForTesting
    public CacheArchive collectCrash(Thread t, Throwable e) {
        CacheArchive archive = CrashReportFactory.create(context, e);
        for (CrashListener listener : listeners) {
            try {
                listener.onCrash(archive, t, e);
            } catch (Throwable throwable) {
            }
        }
        return archive;
    }

    public final void notifyCrashListeners() {
        for (CrashListener listener : listeners) {
            try {
                listener.onStart();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Decides how the process ends after an uncaught exception.
     */
    @VisibleForTesting
    public Result handleUncaught(Thread t, Throwable e) {
        long now = System.currentTimeMillis();
        long elapsed = now - CrashPrefs.getLastCheck(context, StringDecryptor.decrypt(""), 0);
        CrashPrefs.setLastCheck(context, now);
        boolean crashTooOften = elapsed <= 10000L;
        recordCrashCount(elapsed, crashTooOften);
        Result ret = runListeners(t, e);
        if (ret == Result.PASS) {
            return Result.PASS;
        } else {
            ++crashCount;
        }
        if (null != e && !crashTooOften) {
            CacheArchive archive = collectCrash(t, e);
            launchReporter(archive, FileUtils.Kind.JAVA);
            saveToDisk(archive);
            notifyCrashListeners();
            ret = Result.KILL_AFTER_DELAY;
        } else if (crashCount == 1) {
            ret = Result.KILL;
        } else if (null != defaultHandler
                && !(defaultHandler instanceof CrashHandler)) {
            defaultHandler.uncaughtException(t, e);
            ret = Result.PASS;
        } else {
            ret = Result.PASS;
        }
        return ret;
    }

    public final Result runListeners(Thread t, Throwable e) {
        boolean passIt = false;
        boolean killItNow = false;
        for (CrashListener listener : listeners) {
            Result tmp = Result.KILL_AFTER_DELAY;
            try {
                tmp = listener.onHandle(t, e);
            } catch (Throwable throwable) {
            }
            switch (tmp) {
                case KILL: {
                    killItNow = true;
                    break;
                }
                case PASS: {
                    passIt = true;
                    break;
                }
            }
        }
        if (killItNow) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return passIt ? Result.PASS : Result.KILL_AFTER_DELAY;
    }

    public final void launchReporter(CacheArchive archive, FileUtils.Kind kind) {
        Intent intent = null;
        if (config.isMain()
                && kind != FileUtils.Kind.NATIVE) {
            intent = new Intent(context, CrashUploadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            attachReport(intent, kind, archive, config);
            try {
                context.startActivity(intent);
                monitor.onCrash();
            } catch (Throwable throwable) {
            }
        } else {
            intent = new Intent(context, CrashRecoveryService.class);
            attachReport(intent, kind, archive, config);
            try {
                context.startService(intent);
                monitor.onCrash();
            } catch (Throwable throwable) {
            }
        }
    }

    @VisibleForTesting
    public void recordCrashCount(long elapsed, boolean crashTooOften) {
        String process = FileUtils.currentProcessName();
        String colName = StringDecryptor.decrypt("") + process;
        int current = CrashPrefs.getCount(context, colName, 0);
        if (crashTooOften) {
            ++current;
        } else {
            current = 0;
        }
        CrashPrefs.setCount(context, colName, current);
        if (current <= 10) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecryptor.decrypt(""), process);
                bundle.putLong(StringDecryptor.decrypt(""), elapsed);
                BroadcastDispatcher.send(67301749, bundle);
            } catch (Throwable e) {
            }
        }
    }

    public final void initialize() {
        startTimeSec = System.currentTimeMillis() / 1000;
        startUptimeSec = SystemClock.uptimeMillis() / 1000;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(
                config.isEnabled() ? HandlerWrappers.wrapWithStartTime(this, config.startUptime()) : this
        );
        monitor = new CrashRecoveryMonitor(context, config);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int versionCode = configOf(CrashHandler.this).getVersionCode();
                versionChanged = CrashPrefs.checkVersion(contextOf(CrashHandler.this), configOf(CrashHandler.this).getVersionName(), versionCode);
                if (!versionChanged) {
                    monitorOf(CrashHandler.this).delay(5000L);
                } else {
                    CrashPrefs.markStart(contextOf(CrashHandler.this), System.currentTimeMillis());
                }
                Task.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        triggerReflectiveInit(instance);
                        return null;
                    }
                });
                Task.delay(TimeUnit.SECONDS.toMillis(30))
                        .continueWith(new Continuation<Void, Void>() {
                            @Override
                            public Void then(Task<Void> task) throws Exception {
                                try {
                                    CacheDirs.clean(contextOf(CrashHandler.this));
                                    if (versionChanged) {
                                        CacheDirs.deleteCache(contextOf(CrashHandler.this));
                                    }
                                } catch (Throwable t) {
                                }
                                return null;
                            }
                        });
            }
        });
    }

    public final void handleError(final Throwable error) {
        boolean gDebug = error.getClass().getName().startsWith(StringDecryptor.decrypt(""));
        if (gDebug) {
            launchReporter(collectCrash(Thread.currentThread(), error), FileUtils.Kind.REPORTED);
        } else if (CrashPrefs.isEnabled(context)) {
            Task.callInBackground(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    CacheArchive archive = collectCrash(null, error);
                    sendReport(CrashHandler.this, archive, FileUtils.Kind.NATIVE);
                    monitorOf(CrashHandler.this).delay(20000L);
                    return null;
                }
            });
        }
    }

    /**
     * @see CacheArchive.MemoryStore
     */
    public final void saveToDisk(CacheArchive archive) {
        try {
            String fileName = archive.getFile().getName();
            File dir = new File(CacheDirs.getReportDir(context, true), fileName);
            if (!dir.exists() && !dir.mkdir()) {
                return;
            }
            try {
                byte[] data = archive.getData().readAll(StringDecryptor.decrypt(""));
                if (null != data) {
                    FileUtils.write(data, new File(dir, StringDecryptor.decrypt("")));
                }
            } catch (Throwable throwable) {
            }
            FileUtils.write(((CacheArchive.MemoryStore) archive.getData()).getBytes(), new File(dir, StringDecryptor.decrypt("")));
        } catch (Throwable throwable) {
        }
    }

    public static CrashTracking.Config configOf(CrashHandler instance) {
        return instance.config;
    }

    public static void triggerReflectiveInit(CrashHandler instance) {
        instance.initReflectively();
    }

    public static Context contextOf(CrashHandler instance) {
        return instance.context;
    }

    public static CrashRecoveryMonitor monitorOf(CrashHandler instance) {
        return instance.monitor;
    }

    public static void ignore(Throwable throwable) {
    }

    public static void sendReport(CrashHandler instance, CacheArchive archive, FileUtils.Kind kind) {
        instance.launchReporter(archive, kind);
    }
}
