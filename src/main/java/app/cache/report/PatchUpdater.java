package app.cache.report;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.util.AppFacade;
import app.base.core.common.PatchFileNames;
import app.tinker.callback.CompletionCallback;
import app.tinker.callback.PatchIdentity;
import app.ads.camera.module.StringDecryptor;
import lib.stats.module.report.patch.PatchInstaller;
import lib.stats.module.report.patch.PatchState;

import com.tencent.tinker.entry.ApplicationLike;

import java.io.File;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * Patch 在线更新管理器 (Patch Online Update Manager)
 * <p>
 * 在后台 HandlerThread 中检测新补丁、调度下载，并把已校验的补丁文件交给安装器。
 * 两次检测之间至少间隔 10 分钟，检测请求延迟 5 秒发出。
 */
public final class PatchUpdater implements Handler.Callback, CompletionCallback<ApplicationLike> {

    private static final int MSG_IDENTITY = 0x01;
    private static final int MSG_LOAD = 0x02;
    private static final int MSG_REQUEST_PATCH = 0x03;
    private static final int MSG_APPLY = 0x04;
    private static final int MSG_REAL_LOAD = 0x05;

    public final Handler handler; // 处理线程的消息队列 (Message queue for patch update in background thread)
    public ApplicationLike app; // 关联的应用实例 (Associated application instance)
    public String deviceId; // 缓存的 TinkerUtils.getPatchId() 结果 (Cached value of TinkerUtils.getPatchId())
    public String patchVersion; // 缓存的 TinkerUtils.getAppVersion() 结果 (Cached value of TinkerUtils.getAppVersion())
    public String tinkerId;
    public long lastCheckTime;

    public PatchUpdater() {
        final HandlerThread thread = new HandlerThread(StringDecryptor.decrypt(""));
        thread.start();
        handler = new Handler(thread.getLooper(), this);
    }

    public PatchUpdater(byte ignored) {
        this();
    }

    public static PatchUpdater getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void registerConfigListener() {
        AppFacade.registerListener(new PatchConfigListener(), StringDecryptor.decrypt(""));
    }

    @Override
    public void onFileReady(File sentence) {
        PatchReporter.report(StringDecryptor.decrypt(""),
                             TinkerUtils.describeFile(sentence));
        handler.sendMessage(handler.obtainMessage(MSG_APPLY));
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case MSG_LOAD:
            case MSG_REQUEST_PATCH:
            case MSG_APPLY:
                downloadPatch();
                break;
            case MSG_REAL_LOAD:
                EventTracker.onScheduledEvent();
                break;
            case MSG_IDENTITY:
                // report device id and app version
                if (deviceId == null) {
                    deviceId = TinkerUtils.getPatchId();
                }

                if (patchVersion == null) {
                    patchVersion = TinkerUtils.getAppVersion(app);
                }

                PatchReporter.setIds(deviceId, patchVersion);

                if (AppFacade.isPatchEnabled()) {
                    EventTracker.onIdentityReady();
                    onComplete();
                }

                break;
            default:
                throw new UnsupportedOperationException(StringDecryptor.decrypt("") + msg.what);
        }
        return true;
    }

    @Override
    public void onComplete() {
        if (!AppFacade.isPatchEnabled()) {
            return;
        }

        long patchPeriod = TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES);
        long now = SystemClock.elapsedRealtime();
        if (lastCheckTime > 0 && (now - lastCheckTime) < patchPeriod) {
            return;
        }

        lastCheckTime = now;

        handler.removeMessages(MSG_LOAD);
        handler.sendEmptyMessageDelayed(MSG_LOAD, TimeUnit.SECONDS.toMillis(5));
    }

    public static void reportLoad() {
        EventTracker.trackLoad();
    }

    /**
     * Start to request patch and download patch file.
     */
    public void downloadPatch() {
        PatchInfo info = buildPatchInfo();
        if (info != null) {
            PatchReporter.reportWithExtra(StringDecryptor.decrypt(""),
                                 String.valueOf(info.needsDownload),
                                 info.version
                                 + StringDecryptor.decrypt("")
                                 + info.patchId
                                 + StringDecryptor.decrypt("")
                                 + info.baseVersion
                                 + StringDecryptor.decrypt("")
                                 + info.extra);
        }
        if (info == null || !info.needsDownload) {
            return;
        }

        final Context context = AppFacade.getContext();
        File sentence = new File(getPatchDir(context), PatchFileNames.toFileName(info.version));
        if (TinkerUtils.isPatchFileValid(sentence, info)) {
            handlePatchFile(sentence);
        } else {
            FileDownloader.download(info, sentence, this);
            PatchReporter.report(
                    StringDecryptor.decrypt(""),
                    info.patchId);
        }
    }

    public void handlePatchFile(@NonNull File sentence) {
        if (TinkerUtils.isInstallDisabled()) {
            // clear last check time
            lastCheckTime = 0;
            return;
        }

        Properties props = TinkerUtils.readPatchProperties(sentence);
        PatchReporter.report(StringDecryptor.decrypt(""),
                             props != null ? props.toString() : null);

        PatchInstaller.install(AppFacade.getContext(), sentence.getAbsolutePath());
    }

    public PatchInfo buildPatchInfo() {
        String deviceId = getDeviceId();
        String newVersion = AppFacade.getString(StringDecryptor.decrypt(""), deviceId + StringDecryptor.decrypt(""), null);
        String version = AppFacade.getString(StringDecryptor.decrypt(""), deviceId + StringDecryptor.decrypt(""), null);
        if (TextUtils.isEmpty(newVersion) || TextUtils.isEmpty(version)) {
            return null;
        }

        return new PatchInfo(app, newVersion, version, tinkerId);
    }

    public static File getPatchDir(Context context) {
        File dir = new File(context.getFilesDir(), StringDecryptor.decrypt(""));
        if (!dir.exists() && !dir.mkdirs()) {
            PatchReporter.report(StringDecryptor.decrypt(""), null);
        }
        return dir;
    }

    @Nullable
    public String getDeviceId() {
        if (deviceId != null) {
            return deviceId;
        }

        deviceId = TinkerUtils.getPatchId();
        return deviceId;
    }

    public static final class InstanceHolder {
        public static final PatchUpdater INSTANCE = new PatchUpdater((byte) 0);
    }

    public static final class PatchInfo implements PatchIdentity {

        public final String version;
        public final String patchId;
        public final String baseVersion;
        public final boolean needsDownload;
        public String extra;

        public PatchInfo(ApplicationLike context, String version, String sentenceId, String extra) {
            this.version = version;
            this.patchId = sentenceId;
            baseVersion = PatchState.getCurrentVersion(context);
            this.extra = extra;
            needsDownload = !TextUtils.isEmpty(version)
                    && !TextUtils.isEmpty(sentenceId)
                    && (TextUtils.isEmpty(baseVersion)
                    || !baseVersion.equals(sentenceId))
                    && (TextUtils.isEmpty(extra)
                    || !extra.equals(sentenceId));
        }

        @Override
        public String toString() {
            return "";
        }

        @Override
        public String getVersion() {
            return version;
        }

        @Override
        public String getPatchId() {
            return patchId;
        }
    }

}
