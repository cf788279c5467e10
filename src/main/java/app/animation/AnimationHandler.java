package app.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import base.Unit;
import base.platform.checks.Preconditions;
import base.platform.functions.Callback2;

/**
 * Bound to the main looper, so both callbacks run on the UI thread.
 */
public final class AnimationHandler extends Handler {

    public Callback2<Unit> startCallback;

    public Callback2<Unit> stopCallback;

    public AnimationHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkParameter(message, "msg");
        // 100 runs the start callback, 101 the stop callback.
        switch (message.what) {
            case 100:
                if (startCallback != null) {
                    startCallback.invoke();
                }
                break;
            case 101:
                if (stopCallback != null) {
                    stopCallback.invoke();
                }
                break;
        }
    }

    public final void setStartCallback(Callback2<Unit> callback) {
        startCallback = callback;
    }

    public final void setStopCallback(Callback2<Unit> callback) {
        stopCallback = callback;
    }
}
