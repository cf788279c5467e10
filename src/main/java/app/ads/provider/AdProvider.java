package app.ads.provider;

import android.content.Context;

import app.install.model.InstallInfo;
import app.notification3.NotificationState;
import app.update.LifecycleCallbacks;
import app.update.NotificationProvider;

/**
 * The host app's settings for the update flow, given to UpdateManager.init. Each predicate
 * answers whether the host handles that case itself; the defaults leave every case to the update
 * flow's own toasts, dialogs and notifications.
 */
public class AdProvider {
    private final int smallIcon;
    private LifecycleCallbacks lifecycleCallbacks;

    public AdProvider() {
        this(0);
    }

    /** {@code smallIcon}: the status bar icon of update notifications; 0 for the app's default. */
    public AdProvider(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    /** Whether the update dialog turns into a progress bar while the apk downloads. */
    public boolean isShowDownloadProgress() {
        return false;
    }

    /** True when the host shows its own notice for a manual check that finds a download running. */
    public boolean isDownloading(Context context) {
        return false;
    }

    /** True when the host shows its own notice for a manual check that found no update. */
    public boolean hasUpdate(Context context, InstallInfo info) {
        return false;
    }

    /** True when the host shows its own notice that a downloaded release can be installed. */
    public boolean canInstall(Context context, InstallInfo info) {
        return false;
    }

    /** True when the host shows its own notice that a download started. */
    public boolean isReady(Context context, InstallInfo info) {
        return false;
    }

    public boolean shouldShowNotification(Context context, NotificationState state) {
        return true;
    }

    /** A provider of the host's own notification layout; null for the update flow's layouts. */
    public NotificationProvider getNotificationProvider(NotificationState state) {
        return null;
    }

    /** The loader of rich notifications' pictures; null when the host gives none, and they show without. */
    public app.update.NotificationImageLoader getImageLoader() {
        return null;
    }

    public void setLifecycleCallbacks(LifecycleCallbacks callbacks) {
        this.lifecycleCallbacks = callbacks;
    }

    public LifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    public LifecycleCallbacks getLifecycle() {
        return lifecycleCallbacks;
    }
}
