/*
 * Wraps one ad unit id: the constructor builds a NativeAdUnitLoader from the application context,
 * and check, show, hide and load each act on that loader when it is not null and notify every
 * NativeAdEventListener the ListenerRegistry singleton returns, passing this instance and the unit
 * id.
 */
package ad.interstitial;

import android.content.Context;

import java.util.List;

import ads.inland.mediation.request.AdContent;
import ad.interstitial.mediation.loader.NativeAdUnitLoader;

public class AdInstance {

    static {
        app.ads.camera.module.StringDecryptor.decrypt("KR9VPkMvC008GwQrXRkCAA5cJw==");
    }

    public final String adUnitId;
    public NativeAdUnitLoader listener;

    @Deprecated
    public AdInstance(Context context, String adUnitId, String group, AdConfigWrapper callback) {
        this(context, adUnitId, callback);
    }

    public AdInstance(Context context, String adUnitId, AdConfigWrapper callback) {
        listener = new NativeAdUnitLoader(context.getApplicationContext(), adUnitId, callback);
        this.adUnitId = adUnitId;
    }

    public boolean check() {
        // The loaded state is read before listeners are notified, so a listener that changes the
        // loader cannot change this call's result.
        boolean found = listener != null ? listener.isLoaded() : false;
        List<NativeAdEventListener> listeners = ListenerRegistry.getInstance().getListeners();
        for (NativeAdEventListener wrapper : listeners) {
            wrapper.onCheck(this, adUnitId);
        }
        return found;
    }

    public void show() {
        if (listener != null) {
            listener.start();
        }
        List<NativeAdEventListener> listeners = ListenerRegistry.getInstance().getListeners();
        for (NativeAdEventListener wrapper : listeners) {
            wrapper.onShow(this, adUnitId);
        }
    }

    public void hide() {
        if (listener != null) {
            listener.stop();
        }
        List<NativeAdEventListener> listeners = ListenerRegistry.getInstance().getListeners();
        for (NativeAdEventListener wrapper : listeners) {
            wrapper.onHide(this, adUnitId);
        }
    }

    /** The listener that {@link #load()} hands the results to. */
    public AdContent content;

    public void setListener(AdContent content) {
        this.content = content;
    }

    /** Loads with the listener set through {@link #setListener}. */
    public void load() {
        // If setListener was never called, content is null and null is passed on.
        load(content);
    }

    public void load(AdContent insideAdEvent) {
        List<NativeAdEventListener> listeners = ListenerRegistry.getInstance().getListeners();
        for (NativeAdEventListener wrapper : listeners) {
            wrapper.onLoad(this, insideAdEvent, adUnitId);
        }
        // Unlike show and hide, listeners hear about the load before the loader receives the
        // content.
        if (listener != null) {
            listener.setContent(insideAdEvent);
        }
    }
}
