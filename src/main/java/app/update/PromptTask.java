package app.update;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import app.install.model.InstallInfo;
import app.notification3.NotificationHelper;
import app.notification3.NotificationState;

/**
 * Tells the user of one offered release: {@link #process} shows its notification when
 * {@link #canShow} allows it, then hands the release to {@link #onPrompt}.
 */
public abstract class PromptTask {
    public final Context context;
    /** The notification channel the release is told on. */
    public final String channel;
    /** When the task was made; the notification's events carry it. */
    private final long time = System.currentTimeMillis();

    public PromptTask(Context context, String channel) {
        this.context = context;
        this.channel = channel;
    }

    public long getTime() {
        return time;
    }

    public String getChannel() {
        return channel;
    }

    public void process(InstallInfo info) {
        if (info != null && canShow(info)) {
            showNotification(context, info, null, null);
        }
        onPrompt(info);
    }

    /** A release is told only while its updates are switched on and a newer one than the installed app. */
    public boolean canShow(InstallInfo info) {
        return info.isEnabled()
                && (info.packageInfo == null || info.packageInfo.versionCode < info.versionCode);
    }

    /** The plain update notification; {@code predicate}, when given, must allow it. */
    public void showNotification(Context context, InstallInfo info, PendingIntent pendingIntent,
                                 Predicate2<Context> predicate) {
        if (predicate != null && !predicate.test(context)) {
            return;
        }
        Bundle stat = new Bundle();
        stat.putString("package_s", info.packageName);
        stat.putInt("version_i", info.versionCode);
        stat.putString("channel_s", channel);
        NotificationHelper.showNotification(context,
                new NotificationState(info.versionCode, info, pendingIntent, null, null, null, stat));
    }

    public abstract void onPrompt(InstallInfo info);
}
