/*
 * Builds a system notification, optionally with a custom heads-up RemoteViews, posts it, and can
 * also show an in-app popup copy of that view that dismisses itself after 5000 ms. HeadsUpBuilder
 * wraps Notification.Builder: its setters forward to the platform builder and record a few values
 * (icon, title, content, priority, defaults, heads-up view), and build() turns them into a
 * Notification and a HeadsUpNotifier. notifyWithPopup posts the notification and, when showPopup
 * is set, queues showPopupWindow on the main thread. The popup, its timeout runnable and the
 * main-thread handler are shared state: each popup's timeout is restarted on drag start and
 * cancelled on dismiss.
 */
package app.notify.ui.headsup;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import app.ads.camera.module.StringDecryptor;
import app.notification.headsup.popup.HeadsUpPopupView;
import app.notification.headsup.popup.PopupView;

public class HeadsUpNotifier {

    public Notification notification;
    public NotificationManager notificationManager;
    public RemoteViews remoteViews;
    public Context context;
    public HeadsUpPopupView popupView;
    public Handler handler;
    public boolean showPopup = false;
    /**
     * One shared instance, so that removeCallbacks in the dismiss and drag listeners matches the
     * postings made by showPopupWindow; the null check covers a timeout firing after onDismiss has
     * already cleared popupView.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (popupView != null) {
                popupView.dismiss();
            }
        }
    };

    public HeadsUpNotifier(Context context, Notification notification, RemoteViews remoteViews) {
        // Bound to the main looper, so popup creation, timeouts and dismissal run on the UI thread
        // whichever thread builds or notifies.
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.notification = notification;
        this.remoteViews = remoteViews;

        // The service name comes from StringDecryptor.decrypt and the result is cast to
        // NotificationManager; notifyWithPopup calls it without a null check.
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecryptor.decrypt("DwVNPAsICVghBA4E"));
    }

    /**
     * Replaces any current popup: the old one's dismiss listener is detached before destroy() so
     * its onDismiss cannot null popupView or cancel the timeout belonging to the new popup. The
     * new popup is then shown and scheduled to dismiss after 5000 ms.
     */
    public final void showPopupWindow() {
        if (popupView != null) {
            popupView.setOnDismissListener(null);
            popupView.destroy();
            popupView = null;
        }
        popupView = new HeadsUpPopupView(context, remoteViews, notification);
        popupView.setOnDismissListener(new PopupView.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupView.clear();
                popupView = null;
                handler.removeCallbacks(dismissRunnable);
            }
        });
        popupView.setStateDraggingListener(new HeadsUpPopupView.DragStateListener() {
            @Override
            public void onDragStart() {
                handler.removeCallbacks(dismissRunnable);
                handler.postDelayed(dismissRunnable, 5000);
            }
        });
        popupView.show();
        handler.postDelayed(dismissRunnable, 5000);
    }

    /**
     * The system notification is posted synchronously; the popup is posted to the main handler, so
     * even on the main thread it appears only after the current message finishes.
     */
    public void notifyWithPopup(int notificationId) {
        notificationManager.notify(notificationId, notification);
        if (showPopup) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showPopupWindow();
                }
            });
        }
    }

    /**
     * Collects notification settings; setters return this for chaining, and build() must be called
     * before getNotification, getNotifier or the channel lookup in getChannelId return anything
     * but null or an empty string.
     */
    public static class HeadsUpBuilder {

        public Context context;
        public Notification notification;
        public final NotificationManager notificationManager;
        /**
         * These three flags have no setter here; build() reads them, so they must be assigned
         * directly before build().
         */
        public boolean useContentView = false;
        public boolean useBigContentView = false;
        public boolean showPopup = false;
        public Notification.Builder builder;
        public RemoteViews headsUpView;
        public RemoteViews contentView;
        public RemoteViews bigContentView;
        public HeadsUpNotifier notifier;
        /**
         * -1 marks "not set by the caller"; build() applies its own defaults on API 21–25 only
         * while this stays -1, and the same holds for priority.
         */
        public int defaults = -1;
        public int smallIcon;
        public int priority = -1;
        public CharSequence title;
        public CharSequence content;
        

        /**
         * Uses the application context so the builder keeps no reference to a short-lived context.
         * On Android O and later an empty channelId selects a fixed default channel, and a given
         * channelId is used as both id and visible name; either channel is created with
         * IMPORTANCE_HIGH only if it does not yet exist. Below O, or if the manager is null, the
         * channel-less builder constructor is used.
         */
        public HeadsUpBuilder(Context context, @Nullable String channelId) {
            this.context = context.getApplicationContext();

            notificationManager = (NotificationManager) this.context.getSystemService(StringDecryptor.decrypt("DwVNPAsICVghBA4E"));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                if (TextUtils.isEmpty(channelId)) {
                    if (notificationManager.getNotificationChannel(StringDecryptor.decrypt("BQ9fNBgNHmY2BQAEVzABPgNd")) == null) {
                        createChannel(StringDecryptor.decrypt("BQ9fNBgNHmY2BQAEVzABPgNd"), StringDecryptor.decrypt("BQ9fNBgNHg=="), NotificationManager.IMPORTANCE_HIGH);
                    }
                    builder = new Notification.Builder(this.context, StringDecryptor.decrypt("BQ9fNBgNHmY2BQAEVzABPgNd"));
                } else {
                    if (notificationManager.getNotificationChannel(channelId) == null) {
                        createChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                    }
                    builder = new Notification.Builder(this.context, channelId);
                }
            } else {
                builder = new Notification.Builder(this.context);
            }
        }

        @TargetApi(Build.VERSION_CODES.O)
        public final void createChannel(String channelId, String name, int importance) {
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            notificationManager.createNotificationChannel(channel);
        }

        public HeadsUpBuilder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /**
         * The icon is also stored because buildHeadsUpView only builds its fallback layout when
         * smallIcon is non-zero.
         */
        public HeadsUpBuilder setSmallIcon(int icon) {
            smallIcon = icon;
            builder.setSmallIcon(icon);
            return this;
        }

        /**
         * Title and content are kept so buildHeadsUpView can copy them into the fallback heads-up
         * layout.
         */
        public HeadsUpBuilder setTitle(CharSequence title) {
            this.title = title;
            builder.setContentTitle(title);
            return this;
        }

        public HeadsUpBuilder setContent(CharSequence content) {
            this.content = content;
            builder.setContentText(content);
            return this;
        }

        public HeadsUpBuilder setDeleteIntent(PendingIntent intent) {
            builder.setDeleteIntent(intent);
            return this;
        }

        public HeadsUpBuilder setWhen(long when) {
            // On N and later the timestamp display is switched on explicitly; on older versions
            // only the time value is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setShowWhen(true);
            }
            builder.setWhen(when);
            return this;
        }

        public HeadsUpBuilder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /**
         * Below N the same text goes into the content-info slot instead of the sub-text line.
         */
        public HeadsUpBuilder setSubText(CharSequence sub) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setSubText(sub);
            } else {
                builder.setContentInfo(sub);
            }
            return this;
        }

        public HeadsUpBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public HeadsUpBuilder setGroup(String group) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                builder.setGroup(group);
            }
            return this;
        }

        public HeadsUpBuilder setProgress(int max, int progress, boolean indeterminate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                builder.setProgress(max, progress, indeterminate);
            }
            return this;
        }

        /**
         * The view is always recorded for build() and the popup; it is handed to the platform
         * builder only on O and later.
         */
        public HeadsUpBuilder setHeadsUpView(RemoteViews remoteView) {
            this.headsUpView = remoteView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setCustomHeadsUpContentView(remoteView);
            }
            return this;
        }

        public HeadsUpBuilder setDefaults(int defaults) {
            this.defaults = defaults;
            builder.setDefaults(defaults);
            return this;
        }

        /**
         * On O and later with a known channel the sound is written to the NotificationChannel
         * object. Before build() notification is null, getChannelId returns an empty string, and
         * the call falls through to builder.setSound; setVibrate follows the same rule.
         */
        public HeadsUpBuilder setSound(Uri uri) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(getChannelId());
                if (notificationChannel != null) {
                    notificationChannel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            } else {
                builder.setSound(uri);
            }
            return this;
        }

        public HeadsUpBuilder setVibrate(long[] pattern) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(getChannelId());
                if (notificationChannel != null) {
                    notificationChannel.setVibrationPattern(pattern);
                }
            } else {
                builder.setVibrate(pattern);
            }
            return this;
        }

        /**
         * Returns an empty string below O or when no notification has been built yet, and
         * otherwise the channel id of the last built notification.
         */
        public String getChannelId() {
            String channelId = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (notification != null) {
                    channelId = notification.getChannelId();
                }
            }
            return channelId;
        }

        public Notification getNotification() {
            return notification;
        }

        public HeadsUpNotifier getNotifier() {
            return notifier;
        }

        @Deprecated
        public HeadsUpBuilder setPriority(int priority) {
            this.priority = priority;
            builder.setPriority(priority);
            return this;
        }

        /**
         * On API 21–25, where no channel sets importance, high priority and default sound,
         * vibration and lights are applied unless the caller set them, since those versions show
         * heads-up only for high-priority notifications that make noise or vibrate.
         */
        public HeadsUpNotifier build() {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (priority == -1) {
                    builder.setPriority(Notification.PRIORITY_HIGH);
                }
                if (defaults == -1) {
                    builder.setDefaults(Notification.DEFAULT_ALL);
                }
            }
            // Assigning this field is what lets getChannelId, and so setSound and setVibrate,
            // reach the channel afterwards.
            notification = builder.build();
            // On Lollipop and later the heads-up view is assigned to the notification even when
            // null; below Lollipop with showPopup set, a fallback view is built and used only by
            // the popup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notification.headsUpContentView = headsUpView;
            }else if (showPopup){
                buildHeadsUpView();
            }
            if (useContentView) {
                notification.contentView = contentView;
            }
            // The expanded view is attached only from Jelly Bean on, and only when
            // useBigContentView is set.
            if (useBigContentView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification.bigContentView = bigContentView;
            }
            // Each build() makes a new notifier sharing this notification and heads-up view, with
            // showPopup copied at this moment.
            notifier = new HeadsUpNotifier(context, notification, headsUpView);
            notifier.showPopup = this.showPopup;
            return notifier;
        }

        /**
         * Does nothing if a heads-up view was already supplied or no small icon was set; otherwise
         * it fills the default heads-up layout with the icon, title and content and records it via
         * setHeadsUpView.
         */
        public final void buildHeadsUpView() {
            if (headsUpView == null && smallIcon != 0) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), HeadsUpLayoutIds.notification_default_head_up);
                remoteViews.setImageViewResource(Ids.img_icon_hide, smallIcon);
                remoteViews.setTextViewText(Ids.tv_title_normal, title);
                remoteViews.setTextViewText(Ids.tv_content_normal, content);
                setHeadsUpView(remoteViews);
            }
        }
    }

}
