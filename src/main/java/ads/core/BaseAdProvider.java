package ads.core;

import app.ads.camera.module.StringDecryptor;
import app.analytics.event.ConversionEvent;
import app.analytics.event.PurchaseEvent;
import app.image.core.ElapsedClock;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class of a provider.
 */
public abstract class BaseAdProvider<T extends AdLifecycleListener, C extends AdUnitConfig> {

    public final C style;
    public T listener;

    /**
     * Creates a new instance of the [BaseAdProvider] class.
     *
     * @param style the style of provider.
     */
    public BaseAdProvider(C style) {
        Intrinsics.checkNotNullParameter(style, StringDecryptor.decrypt(""));
        this.style = style;
    }

    public final <R> R transform(Function1<? super C, ? extends R> block) {
        Intrinsics.checkNotNullParameter(block, StringDecryptor.decrypt(""));
        return block.invoke(style);
    }

    /**
     * Gets the name of the provider.
     *
     * @return the name of the provider
     */
    public final String getName() {
        return style.getName();
    }

    /**
     * Gets the configuration of the provider.
     *
     * @return the configuration of the provider
     */
    public final C getStyle() {
        C c;
        c = style;
        return c;
    }

    /**
     * Gets the URL of the ad unit.
     *
     * @return the URL of the ad unit
     */
    public final String getUrl() {
        return style.getUrl();
    }

    /**
     * Gets the ad listener.
     *
     * @return the ad listener, may be null
     */
    public final T getListener() {
        T t;
        t = listener;
        return t;
    }

    /**
     * Sets the ad listener.
     *
     * @param t the value to be set
     */
    public final void setListener(T t) {
        listener = t;
    }

    public abstract boolean isEnabled();

    public abstract void prepare();

    /**
     * Gets a description of the object.
     *
     * @return a description of the object
     */
    public final String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(style.getId());
        sb.append(StringDecryptor.decrypt(""));
        sb.append(style.getName());
        sb.append(StringDecryptor.decrypt(""));
        sb.append(style.getUrl());
        sb.append(']');
        return sb.toString();
    }

    /**
     * Sends a conversion event for this ad unit.
     */
    public final void trackConversion() {
        new ConversionEvent(style.getId(), null, style.getName(), ElapsedClock.Companion.fromMillis(style.getTimeout()), getDuration(), getTitle(), null, null, null, null, null, null, null, 8130, null).track();
    }

    /**
     * Sends a purchase event for this ad unit.
     */
    public final void trackPurchase() {
        new PurchaseEvent(style.getId(), null, style.getName(), ElapsedClock.Companion.fromMillis(style.getTimeout()), getDuration(), getTitle(), null, null, null, null, null, null, null, 8130, null).track();
    }

    public abstract Double getDuration();

    public abstract String getTitle();
}
