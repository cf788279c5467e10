/*
 * Shows a notification that may carry an icon and a large picture, both fetched by the configured
 * image loader. Each URL that is present starts with its ready flag false. Each load callback,
 * success or failure, sets its flag under a lock on this instance. Whichever callback finds the
 * other flag already set posts message 1 with the shared NotificationState to a main-looper
 * handler. The handler calls deliver, which records the show with FrequencyGate only when
 * NotificationHelper reports success. canShow gates a show on the base checks, network
 * availability, the info's enabled flag and the frequency gate.
 */
package app.lifecycle;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.update.NotificationImageLoader;
import app.update.Predicate2;
import app.install.model.InstallInfo;
import app.frequency.FrequencyGate;
import app.notification3.NotificationHelper;
import app.notification2.NotificationReceiver;
import app.apk.util.SampledEventReporter;
import app.apk.util.StatBundle;
import platform.net.util.NetworkUtil;

/**
 * RichNotification
 * 富媒体通知处理器
 */
public class RichNotification extends AbstractAuthHandler {
    /**
     * Instance-wide, so overlapping showNotification calls on one object share these flags; each
     * call resets them at its start.
     */
    public boolean pictureReady, iconReady;
    public Bitmap pictureBitmap, iconBitmap;
    /**
     * Bound to the main looper, so deliver runs on the main thread whichever thread the loader
     * callbacks use.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored.
            if (msg.what == 1) {
                NotificationState notificationState = (NotificationState) msg.obj;
                deliver(RichNotification.this.context, notificationState);
            }
        }
    };

    public RichNotification(Context context, String locale) {
        super(context, locale);
    }

    @Override
    public void showNotification(final Context context, final InstallInfo info, final PendingIntent pendingIntent,
            final Predicate2<Context> predicate) {
        String pictureUrl = info.pictureUrl;
        String iconUrl = info.iconUrl;
        boolean hasIconUrl = !TextUtils.isEmpty(iconUrl);
        boolean hasPictureUrl = !TextUtils.isEmpty(pictureUrl);
        // Example: an icon URL with an empty picture URL leaves iconReady false and pictureReady
        // true, so the icon callback alone triggers delivery.
        iconReady = !hasIconUrl;
        pictureReady = !hasPictureUrl;
        NotificationImageLoader imageLoader = UpdateReceiver.getInstance().getConfig().getImageLoader();
        // Built once and shared by every delivery path of this call.
        final PendingIntent actionIntent =
                NotificationReceiver.createActionIntent(context, info, getTime(), getChannel());
        // The state starts without bitmaps; the callbacks below fill in the state's copies.
        final NotificationState state =
                new NotificationState(info, pendingIntent, actionIntent, null, null, getTime(),
                        getChannel());
        // load圖標
        if (hasIconUrl && imageLoader != null) {
            NotificationImageLoader.Callback2 iconCallback = new NotificationImageLoader.Callback2() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // 事件上報
                    SampledEventReporter.report(67305333, StatBundle.forImageLoad(state.time, info.iconUrl, 1), true);
                    // Set before taking the lock; the handler reads it later from the same state
                    // object.
                    state.iconBitmap = bitmap;
                    synchronized (RichNotification.this) {
                        iconReady = true;
                        iconBitmap = bitmap;
                        // 兩個都準備好才調用
                        if (pictureReady) {
                            handler.sendMessage(handler.obtainMessage(1, state));
                            // Only the flag just set is reset; pictureReady stays true.
                            iconReady = false;
                        }
                    }
                }

                @Override
                public void onFailure(String s) {
                    // On failure the app's own launcher icon goes into the field and into
                    // state.iconBitmap.
                    iconBitmap =
                            BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
                    state.iconBitmap = iconBitmap;
                    // if not success,using logo in application
                    synchronized (RichNotification.this) {
                        iconReady = true;
                        if (pictureReady) {
                            handler.sendMessage(handler.obtainMessage(1, state));
                            iconReady = false;
                        }
                    }
                    // Reported after the lock with status 0, where success reports 1.
                    SampledEventReporter.report(67305333, StatBundle.forImageLoad(state.time, info.iconUrl, 0), true);
                }
            };
            imageLoader.load(context, iconUrl, iconCallback);
        }
        // 加载中間图片
        if (hasPictureUrl && imageLoader != null) {
            NotificationImageLoader.Callback2 callback = new NotificationImageLoader.Callback2() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    SampledEventReporter.report(67305333, StatBundle.forImageLoad(state.time, info.pictureUrl, 1), true);
                    state.pictureBitmap = bitmap;
                    pictureBitmap = bitmap;
                    synchronized (RichNotification.this) {
                        pictureReady = true;
                        if (iconReady) {
                            handler.sendMessage(handler.obtainMessage(1, state));
                            pictureReady = false;
                        }
                    }
                }

                // No fallback picture is made, so pictureBitmap stays null and the notification is
                // still delivered.
                @Override
                public void onFailure(String s) {
                    synchronized (RichNotification.this) {
                        pictureReady = true;
                        if (iconReady) {
                            handler.sendMessage(handler.obtainMessage(1, state));
                            pictureReady = false;
                        }
                    }
                    SampledEventReporter.report(67305333, StatBundle.forImageLoad(state.time, info.pictureUrl, 0), true);
                }
            };
            imageLoader.load(context, pictureUrl, callback);
        }
        // 没有圖標或中間圖
        if ((!hasIconUrl && !hasPictureUrl) || imageLoader == null) {
            // Also taken when URLs exist but no loader is configured, so delivery happens at once
            // without bitmaps.
            handler.sendMessage(handler.obtainMessage(1, state));
        }
    }

    @Override
    public boolean canShow(InstallInfo info) {
        if (!super.canShow(info)) {
            return false;
        }
        // Checked only after the base checks pass, because the earlier return stops the method.
        if (!NetworkUtil.isNetworkAvailable()) {
            return false;
        }
        // 必须是开关打开的状态
        boolean canEnable = info.isEnabled();
        // Evaluated even when the enabled flag is false, since both values are computed before
        // they are combined.
        boolean lastShow = FrequencyGate.isAllowed(context, info);
        return canEnable && lastShow;
    }

    /**
     * recordShown runs only when show returns true, so a failed display does not count against the
     * frequency gate.
     */
    public final void deliver(Context context, NotificationState state) {
        if (NotificationHelper.show(context, state)) {
            FrequencyGate.recordShown(context, state.info);
        }
    }

    /**
     * Fixed fields are set once in the constructor; the two bitmaps stay mutable so the load
     * callbacks can fill them in.
     */
    public static class NotificationState {
        public final long time;
        public final InstallInfo info;
        public final PendingIntent intent;
        public final PendingIntent actionIntent;
        public final String channel;
        public Bitmap pictureBitmap, iconBitmap;

        /**
         * Takes iconBitmap before pictureBitmap, the reverse of the field declaration order.
         */
        public NotificationState(InstallInfo info, PendingIntent intent, PendingIntent actionIntent, Bitmap iconBitmap,
                Bitmap pictureBitmap, long time, String channel) {
            this.iconBitmap = iconBitmap;
            this.pictureBitmap = pictureBitmap;
            this.info = info;
            this.intent = intent;
            this.actionIntent = actionIntent;
            this.time = time;
            this.channel = channel;
        }
    }
}
