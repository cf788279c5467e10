package app.mediation.bridge;

import kotlin.jvm.functions.Function0;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import app.ads.camera.module.StringDecryptor;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.image.core.Cancelable;

/**
 * Kotlin-style extension helpers for the mediation SDK; every helper rejects a null receiver or
 * argument before touching the SDK.
 */
public final class AdUtilsKt {
    static {
        StringDecryptor.decrypt("JhhWOAITDw==");
    }

    /**
     * If the SDK config is already loaded the listener runs synchronously and a no-op handle is
     * returned, so cancelling afterwards does nothing.
     */
    public static final Cancelable awaitConfig(final Function0<Unit> listener) {
        Cancelable cb;
        Intrinsics.checkNotNullParameter(listener, StringDecryptor.decrypt("AAlNPAIP"));
        if (GMMediationAdSdk.configLoadSuccess()) {
            listener.invoke();
            cb = Cancelable.COMPANION.getEmpty();
        } else {
            // Run the listener once the SDK config arrives; the returned handle unregisters it.
            GMSettingConfigCallback callback = () -> invokeCallback(listener);
            // The same callback instance must be kept, because unregistering needs the exact
            // object that was registered.
            GMMediationAdSdk.registerConfigCallback(callback);
            cb = () -> unregisterConfigCallback(callback);
        }
        return cb;
    }

    public static final String getNativeRitId(GMNativeAd $this$getNativeRitId) {
        Intrinsics.checkNotNullParameter($this$getNativeRitId, StringDecryptor.decrypt("XR5RPB5f"));
        // Returns null when no show eCPM info is available yet, rather than throwing.
        GMAdEcpmInfo ecpm = $this$getNativeRitId.getShowEcpm();
        String rit = ecpm == null ? null : ecpm.getAdNetworkRitId();
        return rit;
    }

    public static final void invokeCallback(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecryptor.decrypt("RQtaIQQOBA=="));
        listener.invoke();
    }

    public static final void unregisterConfigCallback(GMSettingConfigCallback callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecryptor.decrypt("RQlYOQEDC1o+"));
        GMMediationAdSdk.unregisterConfigCallback(callback);
    }

    public static final Double getNativeEcpm(GMNativeAd $this$getNativeEcpm) {
        Intrinsics.checkNotNullParameter($this$getNativeEcpm, StringDecryptor.decrypt("XR5RPB5f"));
        GMAdEcpmInfo ecpm = $this$getNativeEcpm.getShowEcpm();
        String str = ecpm == null ? null : ecpm.getPreEcpm();
        // A missing or non-numeric pre-eCPM string yields null, not zero; for example "12.5" gives
        // 12.5 and "abc" gives null.
        Double c = str == null ? null : StringsKt.toDoubleOrNull(str);
        return c;
    }

    /**
     * Same lookup as getNativeRitId, but for any TTLoadBase ad.
     */
    public static final String getRitId(TTLoadBase $this$getRitId) {
        Intrinsics.checkNotNullParameter($this$getRitId, StringDecryptor.decrypt("XR5RPB5f"));
        GMAdEcpmInfo ecpm = $this$getRitId.getShowEcpm();
        String rit = ecpm == null ? null : ecpm.getAdNetworkRitId();
        return rit;
    }

    /**
     * Same parsing as getNativeEcpm, so callers must handle a null result.
     */
    public static final Double getEcpm(TTLoadBase $this$getEcpm) {
        Intrinsics.checkNotNullParameter($this$getEcpm, StringDecryptor.decrypt("XR5RPB5f"));
        GMAdEcpmInfo ecpm = $this$getEcpm.getShowEcpm();
        String str = ecpm == null ? null : ecpm.getPreEcpm();
        Double c = str == null ? null : StringsKt.toDoubleOrNull(str);
        return c;
    }

    /** The splash adapter's name for {@link #getRitId}. */
    public static final String slotIdOf(TTLoadBase ad) {
        return getRitId(ad);
    }

    /** The splash adapter's name for {@link #getEcpm}. */
    public static final Double ecpmOf(TTLoadBase ad) {
        return getEcpm(ad);
    }

    /** The network platform of the shown ad, from its show eCPM info; null before it is known. */
    public static final String getAdNetworkPlatformId(TTLoadBase ad) {
        GMAdEcpmInfo ecpm = ad.getShowEcpm();
        return ecpm == null ? null : String.valueOf(ecpm.getAdNetworkPlatformId());
    }

    /** The network that served the shown ad, from its show eCPM info; null before it is known. */
    public static final String getNetworkName(TTLoadBase ad) {
        GMAdEcpmInfo ecpm = ad.getShowEcpm();
        return ecpm == null ? null : ecpm.getAdNetworkPlatformName();
    }

    /** The rewarded loader's name for {@link #awaitConfig}. */
    public static final Cancelable toCancelable(Function0<Unit> listener) {
        return awaitConfig(listener);
    }

    /** The interstitial loader's name for {@link #awaitConfig}. */
    public static final Cancelable startLoad(Function0<Unit> listener) {
        return awaitConfig(listener);
    }
    /** The native loader's name for {@link #awaitConfig}. */
    public static final Cancelable wrapCallback(Function0<Unit> listener) {
        return awaitConfig(listener);
    }

    /** The network that served the native ad ({@link #getNetworkName}). */
    public static final String getSource(GMNativeAd ad) {
        return getNetworkName(ad);
    }

    /** The native ad's eCPM ({@link #getNativeEcpm}). */
    public static final Double getPrice(GMNativeAd ad) {
        return getNativeEcpm(ad);
    }

    /** The native ad's eCPM, as its loaded ad names it. */
    public static final Double priceOf(GMNativeAd ad) {
        return getNativeEcpm(ad);
    }

    /** The native ad's network slot ({@link #getNativeRitId}). */
    public static final String idOf(GMNativeAd ad) {
        return getNativeRitId(ad);
    }
}
