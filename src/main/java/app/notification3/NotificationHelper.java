/*
 * Posts update notifications. It first checks the config's gate, makes sure the high-importance
 * channel exists on Android O and later, and takes a NotificationProvider from config or builds a
 * simple or big-picture one. It then reports a sampled "notify" event and posts under a system id
 * taken from a rotating queue. show converts a RichNotification state into a NotificationState
 * with stat data. The static id queue is shared so that cancelAll can cancel every id in the
 * rotation.
 */
package app.notification3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import java.util.LinkedList;

import app.lifecycle.UpdateReceiver;
import app.update.NotificationProvider;
import app.update.LifecycleCallbacks;
import app.install.model.InstallInfo;

import app.apk.util.SampledEventReporter;
import app.apk.util.StatBundle;

public class NotificationHelper {

    /**
     * With a single initial id, nextId always returns 1110, so each new notification replaces the
     * previous one; adding more ids makes them rotate.
     */
    public final static int[] initialIds = new int[]{1110,};
    public final static LinkedList<Integer> idQueue = new LinkedList<>();

    static {
        for (int id : initialIds) {
            idQueue.addLast(id);
        }
    }

    /**
     * Round-robin: it takes the head and puts it back at the tail. For example, with [1110, 1111]
     * successive calls return 1110, 1111, 1110.
     */
    public static int nextId() {
        if (idQueue.isEmpty()) {
            throw new IllegalStateException("impossible");
        }
        int first = idQueue.poll();
        idQueue.addLast(first);
        return first;
    }

    /**
     * Cancels every id in the queue, whichever one was used last; installInfo is not read.
     */
    public static void cancelAll(
            Context context,
            @SuppressWarnings("unused") InstallInfo installInfo) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Integer id : idQueue) {
            notificationManager.cancel(id);
        }
    }


    /**
     * The big-picture variant is used only when a large image exists. The id given here is the
     * provider's own id, used for reporting, not the system notification id.
     */
    public static NotificationProvider createNotification(Context context, Bitmap icon, Bitmap largeImage, long id) {
        if (largeImage == null) {
            return new SimpleNotification(id, icon);
        }
        return new BigPictureNotification(id, icon, largeImage);
    }

    /**
     * A rich notification (app.lifecycle.RichNotification): its picture and icon, opening its
     * intent, else its action.
     */
    public static boolean show(Context context, app.lifecycle.RichNotification.NotificationState state) {
        // This stat bundle travels inside the state and is passed to the sampled report when the
        // notification is posted.
        Bundle stat = new Bundle();
        stat.putString("package_s", state.info.packageName);
        stat.putInt("version_i", state.info.versionCode);
        stat.putString("channel_s", state.channel);
        stat.putLong("time_l", state.time);
        // The plain intent is preferred and actionIntent is used only when intent is null.
        return showNotification(context, new NotificationState(state.info.versionCode, state.info,
                state.intent != null ? state.intent : state.actionIntent, null, state.iconBitmap,
                state.pictureBitmap, stat));
    }

    public static boolean showNotification(Context context, NotificationState state) {
        // Returns false without posting when the config rejects the state, so the boolean tells
        // callers whether anything appeared.
        if (!UpdateReceiver.getInstance().getConfig().shouldShowNotification(context, state)) {
            return false;
        }

        // On O and later the channel must exist before notify. getNotificationChannel returns null
        // until it is created, so it is created once and reused afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                NotificationChannel channel = mNotificationManager.getNotificationChannel("nox");
                if (channel == null) {
                    channel = new NotificationChannel(
                            "nox", "nox",
                            NotificationManager.IMPORTANCE_HIGH);

                    mNotificationManager.createNotificationChannel(channel);
                }
            }
        }

        // A provider supplied by config overrides the built-in layouts.
        NotificationProvider notification = UpdateReceiver.getInstance().getConfig().getNotificationProvider(state);
        if (null == notification) {
            notification = createNotification(context, state.icon, state.largeImage, state.id);
        }

        SampledEventReporter.reportWithConfig(0x0402ff75, StatBundle.create(notification.getId(), state.statData, "notify"), true);

        final Notification systemNotification = notification.buildNotification(context, state.installInfo);
        // The intents are set after building, overriding anything the provider put on the
        // Notification.
        systemNotification.contentIntent = state.contentIntent;
        systemNotification.deleteIntent = state.deleteIntent;

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final int id = nextId();
        // Cancelling first removes any earlier notification with this id, so the new one is posted
        // fresh instead of updated in place.
        notificationManager.cancel(id);
        notificationManager.notify(id, systemNotification);

        // The lifecycle callback fires only after notify has been called.
        LifecycleCallbacks callbacks = UpdateReceiver.getInstance().getConfig().getLifecycleCallbacks();
        if (callbacks != null) {
            callbacks.onNotificationShown();
        }
        return true;
    }
}
