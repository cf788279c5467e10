package app.core.common.feature.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.cache.util.AppFacade;
import app.photo.editor.feature.notify.reminder.HandlerTask;
import app.photo.editor.feature.notify.reminder.GlobalRuleReminder;
import app.photo.module.newphoto.notify.NewPhotoReminderConfig;
import app.photo.notify.NewPhotoNotifyRuleConfig;

/**
 * Runs the new-photo reminders: each pass reads the reminder rules ("new_photo_notify_rule.json")
 * and lets the new-photo reminder post what the rules ask for; the reminder schedules its next
 * pass on the dispatcher's handler.
 */
public final class MessageDispatcher {
    public static final MessageDispatcher INSTANCE = new MessageDispatcher();

    /** Network state codes of the rules' "network" lists. */
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_WIFI = 2;

    private Dispatcher dispatcher;

    private MessageDispatcher() {
    }

    public synchronized Dispatcher getDispatcher() {
        if (dispatcher == null) {
            dispatcher = new Dispatcher();
        }
        return dispatcher;
    }

    /** The current network as the rules name it. */
    public static int networkCode(Context context) {
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NETWORK_NONE;
        }
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (caps == null) {
            return NETWORK_NONE;
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static final class Dispatcher implements Handler.Callback {
        private final Handler handler = new Handler(Looper.getMainLooper(), this);
        private volatile NewPhotoReminderConfig config;

        Dispatcher() {
        }

        public Handler getHandler() {
            return handler;
        }

        /** One reminder pass now; a scheduled pass still waiting is replaced by it. */
        public void dispatch() {
            handler.removeMessages(1002);
            config = new NewPhotoNotifyRuleConfig().getConfig();
            GlobalRuleReminder reminder = new GlobalRuleReminder();
            reminder.isNewDay();
            reminder.create(handler, config, networkCode(AppFacade.getContext()));
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1007) {
                handler.removeCallbacksAndMessages(null);
                return true;
            }
            if (msg.obj instanceof HandlerTask) {
                ((HandlerTask<?>) msg.obj).create(handler, config, networkCode(AppFacade.getContext()));
                return true;
            }
            return false;
        }
    }
}
