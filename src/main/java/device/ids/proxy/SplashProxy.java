/*
 * Wraps an AdSlot2 as a dynamic-proxy handler, so calls reach the slot by reflection. One method,
 * picked by a decrypted name, is first reported to an optional DismissCallback. release drops both
 * references, and after that calls return null.
 */
package device.ids.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.ads.camera.module.StringDecryptor;

import ads.inland.mediation.request.AdSlot2;

import ad.callback.DismissCallback;

public class SplashProxy implements InvocationHandler {

    public AdSlot2 adSlot;
    public DismissCallback dismissCallback;

    public SplashProxy(AdSlot2 adSlot) {
        this.adSlot = adSlot;
    }

    // Notifies the dismiss callback, then forwards the call to the wrapped listener.
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
            InvocationTargetException {
        // This is reported even when the slot is already null, as long as a dismiss callback is
        // still set.
        if (method.getName().equals(StringDecryptor.decrypt("DgR4MSkIGVQ8HhIPXQ==")) && dismissCallback != null) {
            dismissCallback.onAdDismissed(method);
        }
        if (adSlot == null) {
            return null;
        }
        return method.invoke(adSlot, args);
    }

    public void release() {
        setDismissCallback(null);
        adSlot = null;
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public AdSlot2 getAdSlot() {
        return adSlot;
    }
}
