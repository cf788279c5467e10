package app.photo.module.newphoto.notify;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.config.loader.model.content.util.NetworkStateWatcher;
import app.photo.module.newphoto.notify.reminder.InitReminder;
import app.photo.module.newphoto.notify.reminder.Layer3;
import app.photo.module.newphoto.notify.reminder.Layer5;
import app.photo.module.newphoto.notify.reminder.Layer6;
import app.newphoto.reminder.ReminderCallback;
import app.cache.util.AppFacade;
import app.photo.notify.NewPhotoNotifyRuleConfig;
import kotlin.Unit;

/**
 * Singleton that runs reminder work on one background HandlerThread; every message is handled
 * there, in send order.
 */
public final class NewPhotoReminderManager extends NewPhotoReminderController implements NetworkStateWatcher.Listener, Handler.Callback {

    public Context context;
    public NewPhotoNotifyRuleConfig tracker;
    public Handler workHandler;
    public NetworkStateWatcher detector;
    public HandlerThread thread;
    /**
     * -1 idle, 1 ready, 2 paused; passed to every ReminderCallback.dispatch call.
     */
    public int state = -1;

    /**
     * 1000：保存初始化结果；1007：释放资源；其余消息交给 ReminderCallback 处理
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the work thread, so tracker is only written here and read by later messages in
        // order.
        switch (msg.what) {
            case 1000:
                Object o = msg.obj;
                ReminderCallback p = o instanceof ReminderCallback ? (ReminderCallback) o : null;
                // 1000 dispatches with a null tag; its result becomes the tracker whose tag later
                // messages pass on.
                Object obj = p == null ? null : p.dispatch(workHandler, null, state);
                tracker = obj instanceof NewPhotoNotifyRuleConfig ? (NewPhotoNotifyRuleConfig) obj : null;
                break;
            case 1007:
                release();
                break;
            default:
                Object any = msg.obj;
                ReminderCallback tag = any instanceof ReminderCallback ? (ReminderCallback) any : null;
                if (tag != null) {
                    // Before 1000 has produced a tracker, callbacks receive a null tag.
                    tag.dispatch(workHandler, tracker != null ? tracker.getTag() : null, state);
                }
                break;
        }
        return true;
    }

    @Override
    public void onReady() {
        this.state = 1;
    }

    /**
     * 停止状态
     */
    @Override
    public void onStop() {
        // Stop and pause messages are sent only after init has set context and the 1000 result has
        // set tracker.
        if (context == null) return;
        if (tracker == null) return;
        Handler workHandler = this.workHandler;
        if (workHandler == null) return;
        Message msg = Message.obtain();
        msg.what = 1006;
        msg.obj = new Layer5();
        Unit unit = Unit.INSTANCE;
        workHandler.sendMessage(msg);
    }

    /**
     * 暂停状态
     */
    @Override
    public void onPause() {
        // State changes even when no message is sent.
        this.state = 2;
        if (context == null) return;
        if (tracker == null) return;
        Handler workHandler = this.workHandler;
        if (workHandler == null) return;
        Message msg = Message.obtain();
        msg.what = 1005;
        msg.obj = new Layer6();
        Unit unit = Unit.INSTANCE;
        workHandler.sendMessage(msg);
    }

    /**
     * 空闲状态
     */
    @Override
    public void onIdle() {
        this.state = -1;
    }

    /**
     * 初始化
     */
    @Override
    public void init(Context context) {
        if (context == null) return;
        // Init runs once; a second call is ignored while context is set.
        if (this.context != null) return;
        // Keeps the application context so an Activity is not held by the singleton.
        this.context = context instanceof Application ? context : context.getApplicationContext();
        startThread();
        initDetector();
        Handler workHandler = this.workHandler;
        // Sends 1000 first so the tracker exists before start, stop or pause messages are queued
        // behind it.
        if (workHandler == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 1000;
        msg.obj = new InitReminder();
        Unit unit = Unit.INSTANCE;
        workHandler.sendMessage(msg);
    }

    public final void startThread() {
        // Idempotent; after release nulls thread, a later onStart creates a fresh thread.
        if (thread != null) return;
        HandlerThread handlerThread = new HandlerThread("new_photo_thread");
        handlerThread.start();
        // This class is the Handler.Callback, so handleMessage runs on new_photo_thread.
        Handler workHandler = new Handler(handlerThread.getLooper(), this);
        Unit unit = Unit.INSTANCE;
        this.thread = handlerThread;
        this.workHandler = workHandler;
    }

    public final void initDetector() {
        if (detector != null) return;
        Context appContext = AppFacade.getContext();
        NetworkStateWatcher detector = new NetworkStateWatcher(appContext);
        detector.setListener(this);
        detector.start();
        Unit unit = Unit.INSTANCE;
        this.detector = detector;
    }

    /**
     * 启动状态
     */
    @Override
    public void onStart() {
        // Rebuilds thread and detector if release ran, but only after init has set context.
        if (context == null) return;
        startThread();
        initDetector();
        Handler workHandler = this.workHandler;
        if (workHandler == null) return;
        Message msg = Message.obtain();
        msg.what = 1004;
        msg.obj = new Layer3();
        Unit unit = Unit.INSTANCE;
        workHandler.sendMessage(msg);
    }

    /**
     * Order matters: stop the detector, drop pending messages, then quit the looper. Failures in
     * stop or quit are swallowed so every field is still cleared.
     */
    public void release() {
        try {
            NetworkStateWatcher detector = this.detector;
            if (detector != null) {
                detector.stop();
            }
        } catch (Exception ignored) {
        }
        this.detector = null;
        Handler handler = this.workHandler;
        if (handler != null) {
            // A null token removes all pending callbacks and messages.
            handler.removeCallbacksAndMessages(null);
        }
        this.workHandler = null;
        try {
            HandlerThread thread = this.thread;
            if (thread != null) {
                thread.quitSafely();
            }
        } catch (Exception ignored) {
        }
        this.thread = null;
    }
}
