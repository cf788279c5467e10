package app.update;

import android.app.Notification;
import android.content.Context;

import app.install.model.InstallInfo;

/** Builds the system notification that tells the user about an update. */
public interface NotificationProvider {
    long getId();

    Notification buildNotification(Context context, InstallInfo installInfo);
}
