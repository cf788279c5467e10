package app.ad.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.flow.nativead.sdk.core.crypto.AdCache;
import ad.interstitial.Request2;
import ad.interstitial.SingleAdConfigWrapper;
import ads.inland.mediation.media.AdMediaSpec;

/**
 * Preloads the interstitial of an ad position (see {@link AdStyle#getPositionId}) and keeps it by
 * its ad unit until it is taken for showing.
 */
public final class InterstitialAdLoader {
    private static final Map<String, Request2> ads = new ConcurrentHashMap<>();

    private InterstitialAdLoader() {
    }

    /** Starts loading the position's interstitial unless a usable one is already loaded or loading. */
    public static void preloadAd(@NonNull Context context, int position) {
        String positionId = AdStyle.getPositionId(position);
        if (TextUtils.isEmpty(positionId)) {
            return;
        }
        String unitId = AdCache.getInstance().getUnitAdId(positionId);
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        Request2 current = ads.get(unitId);
        if (current != null && (current.isLoading()
                || (!current.isExpired() && !current.isImpressed() && !current.isDestroyed()))) {
            return;
        }
        if (current != null) {
            current.destroy();
        }
        Request2 request = new Request2(context.getApplicationContext(), unitId, null,
                new SingleAdConfigWrapper.Builder(AdMediaSpec.INTERSTITIAL).build());
        ads.put(unitId, request);
        request.load();
    }

    /** The interstitial loaded (or loading) for the ad unit, if any. */
    @Nullable
    public static Request2 getAd(@Nullable String unitId) {
        return unitId == null ? null : ads.get(unitId);
    }

    /** The placement loaders' interstitials (Preconditions2), kept by ad unit until shown. */
    private static final Map<String, ad.interstitial.InlandFullScreenAd> placementAds = new ConcurrentHashMap<>();

    /** The placement loaders' name for preloadAd. */
    public static void prefetch(@NonNull Context context, int position) {
        preloadAd(context, position);
    }

    @Nullable
    public static ad.interstitial.InlandFullScreenAd getLoader(@Nullable String unitId) {
        return unitId == null ? null : placementAds.get(unitId);
    }

    public static void putListener(@NonNull String unitId, @NonNull ad.interstitial.InlandFullScreenAd ad) {
        placementAds.put(unitId, ad);
    }

    /** A kept interstitial can be shown: loaded, not expired, shown or destroyed. */
    public static boolean isAdReady(@Nullable ad.interstitial.InlandFullScreenAd ad) {
        return ad != null && !ad.isLoading() && !ad.isExpired() && !ad.isImpressed() && !ad.isDestroyed();
    }

    /** The unit's interstitial was taken for showing: it is no longer kept. */
    public static void markShown(@Nullable String unitId) {
        if (unitId != null) {
            placementAds.remove(unitId);
        }
    }

    /** An interstitial waits to be shown once the page's work is done. */
    public boolean pending;
    public boolean homePressed;

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /** Hears the home key (the system closing its dialogs), so an interstitial is not shown after it. */
    public class HomeKeyReceiver extends android.content.BroadcastReceiver {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            if ("homekey".equals(intent.getStringExtra("reason"))) {
                homePressed = true;
                pending = false;
            }
        }
    }

    public HomeKeyReceiver createReceiver() {
        return new HomeKeyReceiver();
    }

    public void registerReceiver(Context context, HomeKeyReceiver receiver) {
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Shows the text on the overlay while the page works, and marks the interstitial to be shown
     * after it (not after the home key).
     */
    public void showAd(android.app.Activity activity, String text, Object extra, int gravity, app.widget.HintOverlay overlay) {
        if (overlay != null) {
            overlay.label.setText(text);
            overlay.label.setGravity(gravity | android.view.Gravity.CENTER_HORIZONTAL);
            overlay.show();
        }
        pending = !homePressed;
    }

    /** A page waiting for the interstitial; dropped with its home-key receiver. */
    public interface Listener {
    }

    public boolean loading;
    public Listener listener;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Drops the waiting interstitial; forced, even when the page's work is still loading. */
    public void tryDismiss(boolean force) {
        if (force || !loading) {
            pending = false;
        }
    }

    public void cancelPending() {
        pending = false;
        loading = false;
    }

    /** The page stops hearing the home key: its listener is dropped. */
    public void unregisterHomeKeyReceiver(Context context, Listener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
        homePressed = false;
    }

    /** Runs once the interstitial shown after a page's work is done with (or none was shown). */
    public interface LoadCallback {
        void onLoaded();
    }
}
