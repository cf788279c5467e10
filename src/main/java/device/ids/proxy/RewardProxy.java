/*
 * Wraps a RewardAdCallback as a dynamic-proxy handler, so each call reaches the callback by
 * reflection. Calls to either of two methods, matched by decrypted names, are first reported to an
 * optional DismissCallback. dispatchResult turns a dismissing Method back into a skip or time-over
 * event on the callback. release clears both references. After that, calls return null and
 * dispatchResult does nothing.
 */
package device.ids.proxy;

import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.ads.camera.module.StringDecryptor;

import ads.inland.mediation.request.RewardAdCallback;

import ad.callback.DismissCallback;

public class RewardProxy implements InvocationHandler {

    public RewardAdCallback rewardCallback;
    public DismissCallback dismissCallback;

    public RewardProxy(RewardAdCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    // Notifies the dismiss callback, then forwards the call to the wrapped callback.
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
            InvocationTargetException {
        // The Method itself is passed along so that it can be given to dispatchResult, which tells
        // the two dismiss methods apart by name.
        if (isDismissMethod(method) && dismissCallback != null) {
            dismissCallback.onAdDismissed(method);
        }
        if (rewardCallback == null) {
            return null;
        }
        return method.invoke(rewardCallback, args);
    }

    public void release() {
        setDismissCallback(null);
        rewardCallback = null;
    }

    public void dispatchResult(Method method) {
        if (rewardCallback != null) {
            // Only the first dismiss name counts as a skip. Any other method, the second dismiss
            // method included, leads to onAdTimeOver.
            boolean isSkipped = TextUtils.equals(method.getName(), StringDecryptor.decrypt("DgR4MT4KA0k="));
            if (isSkipped) {
                rewardCallback.onAdSkip();
                return;
            }
            rewardCallback.onAdTimeOver();
        }
    }

    /**
     * Only names are compared, so any overload with either name also matches.
     */
    public final boolean isDismissMethod(Method method) {
        return method.getName().equals(StringDecryptor.decrypt("DgR4MT4KA0k=")) ||
                method.getName().equals(StringDecryptor.decrypt("DgR4MTkIB1waGwQY"));
    }

    /** Tells the wrapped callback how the splash ended, as the dismissing {@code method} says. */
    public void setCallbackMethod(Method method) {
        dispatchResult(method);
    }

    /** Lets {@code dismissCallback} hear the dismissal of the splash. */
    public void attach(DismissCallback dismissCallback) {
        setDismissCallback(dismissCallback);
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
}
