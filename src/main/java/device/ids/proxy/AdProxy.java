/*
 * Wraps a FullScreenAdListener as a java.lang.reflect.Proxy handler, so each call on the proxy
 * reaches the listener by reflection. Calls to one method, picked by a decrypted name, are first
 * reported to an optional DismissCallback. After release, calls do nothing and return null.
 */
package device.ids.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.ads.camera.module.StringDecryptor;
import ad.callback.DismissCallback;
import ads.inland.mediation.request.FullScreenAdListener;

public class AdProxy implements InvocationHandler {
    public FullScreenAdListener adListener;
    public DismissCallback dismissCallback;

    public AdProxy(FullScreenAdListener listener) {
        this.adListener = listener;
    }

    // Notifies the dismiss callback, then forwards the call to the wrapped listener.
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
            InvocationTargetException {
        // This is reported even when the listener is already null, as long as a dismiss callback
        // is still set.
        if (method.getName().equals(StringDecryptor.decrypt("DgR4MSkIGVQ8HhIPXQ==")) && dismissCallback != null) {
            dismissCallback.onAdDismissed(method);
        }
        if (adListener == null) {
            return null;
        }
        return method.invoke(adListener, args);
    }

    public void release() {
        setDismissCallback(null);
        adListener = null;
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public FullScreenAdListener getListener() {
        return adListener;
    }
}
