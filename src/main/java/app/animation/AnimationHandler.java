/*
 * Main-thread Handler that maps incoming message codes to two optional Kotlin no-argument
 * callbacks, which are set through the setters. Codes other than the two handled ones are ignored,
 * and a message that arrives while its callback is null does nothing.
 */
package app.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class AnimationHandler extends Handler {

    public Function0<Unit> startCallback;

    public Function0<Unit> stopCallback;

    public AnimationHandler() {
        // Bound to the main looper, so both callbacks run on the UI thread whatever thread sends
        // the message.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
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

    public final void setStartCallback(Function0<Unit> callback) {
        startCallback = callback;
    }

    public final void setStopCallback(Function0<Unit> callback) {
        stopCallback = callback;
    }
}
