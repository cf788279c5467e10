package app.hidden.reflect;

import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Field;

/**
 * Sets a Handler's internal callback, which sees every message before handleMessage. A callback
 * already set stays in place behind the new one and gets the messages the new one doesn't handle.
 */
public final class CallbackSetter {
    public static final CallbackSetter INSTANCE = new CallbackSetter();

    private CallbackSetter() {
    }

    /** Returns true when the callback was set. */
    public boolean setCallback(Handler handler, Handler.Callback callback) {
        if (handler == null || callback == null) {
            return false;
        }
        try {
            Field field = Handler.class.getDeclaredField("mCallback");
            field.setAccessible(true);
            final Handler.Callback previous = (Handler.Callback) field.get(handler);
            Handler.Callback chained = previous == null ? callback : new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    return callback.handleMessage(msg) || previous.handleMessage(msg);
                }
            };
            field.set(handler, chained);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
