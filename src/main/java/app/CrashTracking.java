package app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.io.FileUtils;
import app.sdk.core.base.upload.HttpLogUploader;
import crashreporter.core.handler.CrashListener;

/** Crash tracking of the app. */
public final class CrashTracking {
    private CrashTracking() {
    }

    /** What the crash handler needs to know about the app: who it is, where reports go, who listens. */
    public static class Config {
        private final Application application;
        private final long startUptime;
        private final List<CrashListener> crashListeners = new ArrayList<>();
        private String serverUrl;
        private boolean enabled = true;
        private boolean statsEnabled = true;

        public Config(Application application) {
            this.application = application;
            this.startUptime = SystemClock.uptimeMillis();
        }

        public Config addCrashListener(CrashListener listener) {
            crashListeners.add(listener);
            return this;
        }

        public Config setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Config setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Config setStatsEnabled(boolean statsEnabled) {
            this.statsEnabled = statsEnabled;
            return this;
        }

        public Application getApplication() {
            return application;
        }

        public List<CrashListener> getCrashListeners() {
            return crashListeners;
        }

        /** The crash report server: the one set, else the crash host of the host settings. */
        public String getServerUrl() {
            return serverUrl != null ? serverUrl : new HttpLogUploader().getUrl();
        }

        public String processName() {
            return FileUtils.currentProcessName();
        }

        public String currentProcessName() {
            String name = FileUtils.currentProcessName();
            return name != null ? name : application.getPackageName();
        }

        public String getAppPackageName() {
            return application.getPackageName();
        }

        public String getVersionName() {
            PackageInfo info = packageInfo();
            return info == null || info.versionName == null ? "" : info.versionName;
        }

        public int getVersionCode() {
            PackageInfo info = packageInfo();
            return info == null ? -1 : info.versionCode;
        }

        /** Whether this is the app's main process (where the report dialog may be shown). */
        public boolean isMain() {
            String name = FileUtils.currentProcessName();
            return TextUtils.isEmpty(name) || name.equals(application.getPackageName());
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isStatsEnabled() {
            return statsEnabled;
        }

        /** Uptime (ms) when the app started. */
        public long startUptime() {
            return startUptime;
        }

        private PackageInfo packageInfo() {
            try {
                return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
