package app.lifecycle;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.mmxjandroid.txcameracts.R;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.provider.AdProvider;
import app.cache.DownloadCallback;
import app.cache.DownloadManager2;
import app.cache.AppUpdateRecord;
import app.cache.UpdateRecordStore;
import app.cache.util.common.PackageInfoUtils;
import app.cache7.CacheSync;
import app.cache7.ConfigView;
import app.common.AppInfoUtils;
import app.install.model.InstallInfo;
import app.install.model.PackageLoader;
import app.notification3.NotificationHelper;
import app.notification2.PromptActivity;
import app.notification3.NotificationState;
import app.update.BaseUpdateHandler;
import app.update.ResultCallback;
import bolts.Task;
import core.cache.util.common.Configuration2;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The update flow's centre: holds the host's settings, asks the update server (the "update.host"
 * entry of "camera_common_host.prop") whether a newer release of the app exists, stores the
 * offered release, hands it to the handler that downloads it, and tells the user once the apk is
 * downloaded.
 */
public class UpdateReceiver {
    private static final UpdateReceiver INSTANCE = new UpdateReceiver();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** Makes the engine that reports running downloads; null when there is none. */
    public interface DownloadManagerBuilder {
        DownloadManager2 build();
    }

    private Context context;
    private AdProvider config = new AdProvider();
    private String reportPackage;
    private BaseUpdateHandler handler;
    private ResultCallback<List<AppUpdateRecord>> listener;
    private ResultCallback<Context> emptyListener;
    private DownloadManagerBuilder downloadManagerBuilder = () -> null;

    public static UpdateReceiver getInstance() {
        return INSTANCE;
    }

    public void init(Application app, AdProvider provider) {
        this.context = app.getApplicationContext();
        if (provider != null) {
            this.config = provider;
        }
    }

    public void configure(Context app, String reportPkg, @NonNull BaseUpdateHandler handler,
                          ResultCallback<List<AppUpdateRecord>> listener, @NonNull ResultCallback<Context> emptyListener) {
        if (context == null) {
            context = app.getApplicationContext();
        }
        this.reportPackage = reportPkg;
        this.handler = handler;
        this.listener = listener;
        this.emptyListener = emptyListener;
    }

    public AdProvider getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    public DownloadManagerBuilder getDownloadManagerBuilder() {
        return downloadManagerBuilder;
    }

    public void setDownloadManagerBuilder(DownloadManagerBuilder builder) {
        this.downloadManagerBuilder = builder == null ? () -> null : builder;
    }

    public static String getHost() {
        return CacheSync.INSTANCE.getProperty("camera_common_host.prop", "update.host", "https://update.vendor.example/v1/");
    }

    /** Asks the update server in the background; UpdateManager.configure (or start) must have run. */
    public void checkUpdate() {
        if (handler == null || context == null) {
            throw new IllegalStateException("UpdateManager.configure must run before checkUpdate");
        }
        Task.callInBackground(this::check);
    }

    /** One check: the releases the server offered (empty when the app is up to date). */
    List<AppUpdateRecord> check() throws IOException {
        String packageName = handler.getPackageName();
        JSONObject body = new JSONObject();
        try {
            body.put("package", packageName);
            body.put("version_code", PackageInfoUtils.getVersionCode(context, packageName));
            body.put("report_package", reportPackage);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        Request request = new Request.Builder().url(getHost() + "check")
                .post(RequestBody.create(JSON, body.toString())).build();
        JSONObject data;
        try (Response response = DownloadCallback.getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("update check failed: HTTP " + response.code());
            }
            JSONObject reply = new JSONObject(response.body().string());
            if (reply.optInt("code", -1) != 0) {
                throw new IOException("update check failed: " + reply.optString("msg"));
            }
            data = reply.optJSONObject("data");
        } catch (org.json.JSONException e) {
            throw new IOException("update check answer is not JSON", e);
        }
        if (data == null || !data.optBoolean("has_update", false)) {
            final ResultCallback<Context> empty = emptyListener;
            if (empty != null) {
                new Handler(Looper.getMainLooper()).post(() -> empty.onResult(context));
            }
            return Collections.emptyList();
        }
        AppUpdateRecord record = new AppUpdateRecord(new ConfigView(data));
        UpdateRecordStore.save(context, record);
        List<AppUpdateRecord> records = new ArrayList<>();
        records.add(record);
        if (listener != null) {
            listener.onResult(records);
        }
        Pair<InstallInfo, AppUpdateRecord> loaded = PackageLoader.load(context, record.packageName);
        if (loaded != null && loaded.first != null) {
            handler.installInBackground(loaded.first);
        }
        return records;
    }

    /** Fills in what the user is told about a release the app has not named itself. */
    public void onLoaded(Context context, InstallInfo info) {
        if (TextUtils.isEmpty(info.title)) {
            CharSequence name = AppInfoUtils.getAppName(context, info.packageName, info);
            info.title = context.getString(R.string.web_update_title, name, info.versionName);
        }
        if (TextUtils.isEmpty(info.content)) {
            info.content = context.getString(R.string.web_update_content);
        }
    }

    /** The apk of {@code packageName} is downloaded: the user is offered to install it, in the update dialog. */
    public void onDownloaded(Context context, String packageName, File apk) {
        Pair<InstallInfo, AppUpdateRecord> loaded = PackageLoader.load(context, packageName);
        if (loaded == null || loaded.first == null) {
            return;
        }
        InstallInfo info = loaded.first;
        CharSequence name = AppInfoUtils.getAppName(context, info.packageName, info);
        info.title = context.getString(R.string.web_update_ready_title, name, info.versionName);
        // The notification opens the update dialog, whose install button opens the installer.
        Intent prompt = PromptActivity.newIntent(context, info.title, info.content, Configuration2.installIntent(context, apk), "apk");
        PendingIntent install = PendingIntent.getActivity(context, (int) (info.versionCode & 0xffff),
                prompt, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Bundle stat = new Bundle();
        stat.putString("package_s", packageName);
        stat.putInt("version_i", info.versionCode);
        NotificationHelper.showNotification(context, new NotificationState(info.versionCode, info, install, null, null, null, stat));
    }

    /** Tells the user that the app is up to date. */
    public static class NoUpdateToast implements ResultCallback<Context> {
        private final Context context;

        public NoUpdateToast(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public void onResult(Context result) {
            Toast.makeText(context, R.string.web_update_none, Toast.LENGTH_LONG).show();
        }
    }
}
