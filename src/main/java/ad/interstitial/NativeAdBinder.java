/*
 * Wraps one native ad as an ad source that binds the ad to host views, exposes its text and tags,
 * and tears it down; the ad may be null for a placeholder. bindViews is the main path: it checks
 * expiry, destruction and connectivity, builds a view binder from the host, prepares the ad, tags
 * the call-to-action button, then notifies every listener in the shared ListenerRegistry.
 * setInteractionListener notifies the same registry before storing the listener. As an Observer,
 * it destroys the ad when, while enabled, it is notified with a string equal to observedTag.
 */
package ad.interstitial;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.diversion.utility.ui.AnimationEffectButton;

import ads.inland.mediation.adapter.base.AdSourceBase;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.inland.mediation.request.AdDismissListener;
import app.ads.camera.module.StringDecryptor;
import app.cache.util.AppFacade;
import app.network.connectivity.ConnectionCheck;

public class NativeAdBinder extends AdSourceBase implements Observer {

    /**
     * May be null; the accessors check for it before reading the ad and fall back to false, "" or,
     * for isNativeAdDestroyed, true.
     */
    public BaseNativeAd nativeAd;

    /**
     * When false, update ignores every notification, so observed events cannot destroy the ad.
     */
    public boolean enabled = true;

    public NativeAdBinder(Context context, BaseNativeAd nativeAd) {
        StringDecryptor.decrypt("KR9VPkMvC008GwQrXQ==");
        // result is not used
        context.getApplicationContext();
        this.nativeAd = nativeAd;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (!enabled) return;

        // Only a non-empty String argument counts; null or any other object is dropped here.
        String eventCode = arg instanceof String ? (String) arg : null;
        if (TextUtils.isEmpty(eventCode)) return;

        // A match tears the ad down, e.g. argument "x" with observedTag "x" calls destroy.
        if (observedTag.equals(eventCode)) {
            destroy();
        }
    }

    @Nullable
    public AdDismissListener interactionListener;
    /**
     * Event string that update compares with its notification argument to decide whether to
     * destroy the ad.
     */
    public String observedTag;

    /**
     * Binds the ad to the given views.
     *
     * @param apiResult apiResult
     * @param views     views
     */
    public void prepareViews(@NonNull AdHost apiResult, @NonNull List<View> views) {
        // Same as bindViews with an empty extra tag.
        bindViews(apiResult, views, "");
    }

    public boolean isImpressionRecorded() {
        return nativeAd != null && nativeAd.isRecordedImpression();
    }

    /**
     * register interaction listener
     */
    public void setInteractionListener(@Nullable AdDismissListener interactionListener) {

        // Registry listeners hear of the new listener, with the unit id ("" without an ad), before
        // the field and the ad are updated.
        List<NativeAdEventListener> listeners = ListenerRegistry.getInstance().getListeners();
        for (NativeAdEventListener listener : listeners) {
            listener.onBind(this, interactionListener, getUnitId());
        }

        this.interactionListener = interactionListener;
        // The listener, even null, is passed on to the ad; with no ad it is only stored in the
        // field.
        if (nativeAd != null) {
            nativeAd.setNativeEventListener(interactionListener);
        }
    }

    /**
     * if it is a banner-ad
     *
     * @return is banner
     */
    public boolean isBanner() {
        return nativeAd != null && nativeAd.isBanner();
    }

    @Override
    public String getSourceTag() {
        return nativeAd == null ? "" : nativeAd.sourceTag;
    }

    public String getSourceTypeTag() {
        return nativeAd == null || TextUtils.isEmpty(nativeAd.sourceTypeTag) ? "" : nativeAd.sourceTypeTag;
    }

    public void destroy() {
        // With no ad or an ad already destroyed, nothing happens, so the stored listener is left
        // as it was.
        if (isNativeAdDestroyed()) return;

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        interactionListener = null;
    }


    public final void applyAdSource() {
        // Acts only when the ad has a static view holder whose call-to-action view is an
        // AnimationEffectButton, which then gets the unit id as its ad source.
        if (nativeAd != null && nativeAd.getMNativeStaticViewHolder() != null) {
            TextView view = nativeAd.getMNativeStaticViewHolder().ctaView;
            if (view instanceof AnimationEffectButton) {
                ((AnimationEffectButton) view).setAdSource(getUnitId());
            }
        }
    }

    /**
     * Like the other text getters, returns "" rather than null when there is no ad or the value is
     * empty.
     */
    public String getTitle() {
        return nativeAd != null && !TextUtils.isEmpty(nativeAd.getTitle()) ? nativeAd.getTitle() : "";
    }

    public String getCallToAction() {
        return nativeAd != null && !TextUtils.isEmpty(nativeAd.getCallToAction()) ? nativeAd.getCallToAction() : "";
    }

    public boolean isNativeAdDestroyed() {
        // A missing ad counts as destroyed, which makes destroy and bindViews return early for
        // placeholders.
        if (nativeAd == null) {
            return true;
        }
        return nativeAd.isDestroyed();
    }

    public String getSampleClassName() {
        return nativeAd == null || TextUtils.isEmpty(nativeAd.sampleClassName) ? "" : nativeAd.sampleClassName;
    }

    public String getUnitId() {
        return nativeAd == null || TextUtils.isEmpty(nativeAd.getUnitId()) ? "" : nativeAd.getUnitId();
    }

    /**
     * bindViews
     *
     * @param apiResult apiResult
     * @param views     views
     * @param tag       extra tag passed to the ad parameters
     */
    public void bindViews(@NonNull AdHost apiResult, @NonNull List<View> views, String tag) {
        // Each early return below leaves the views unbound and the registry listeners unnotified.
        if (isExpired()) return;

        if (isNativeAdDestroyed()) {
            return;
        }

        // Nothing is bound while the device reports no connection.
        if (!ConnectionCheck.isConnected(AppFacade.getContext())) {
            return;
        }

        // The binder is built from the host's group together with the host itself.
        NativeViewBinder nativeViewBinder = NativeViewBinder.bind(apiResult.group, apiResult);

        if (nativeAd != null) {
            // The extra tag is written to the ad parameters before prepare runs, and skipped when
            // the ad has no parameters.
            if (nativeAd.mBaseAdParameter != null) {
                nativeAd.mBaseAdParameter.setExtraTag(tag);
            }

            nativeAd.prepare(nativeViewBinder, views);
        }

        // Runs after prepare; then listeners are told of the bind with the same host and views.
        applyAdSource();

        List<NativeAdEventListener> listeners = ListenerRegistry.getInstance().getListeners();
        for (NativeAdEventListener listener : listeners) {
            listener.onPrepareViews(this, apiResult, views);
        }
    }

    public void prepareViews(@NonNull AdHost apiResult) {
        // Delegates with a null view list and an empty tag.
        bindViews(apiResult, null, "");
    }

    /** The template the ad was configured with; "" without an ad or a template. */
    public String getTemplateType() {
        return nativeAd == null || nativeAd.mBaseAdParameter == null || TextUtils.isEmpty(nativeAd.mBaseAdParameter.templateId)
                ? "" : nativeAd.mBaseAdParameter.templateId;
    }

    public BaseNativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public boolean isExpired() {
        // Expired if the base reports it, else if the ad reports it; with no ad and the base not
        // expired, the result is false.
        if (super.isExpired()) return true;

        if (nativeAd == null) return false;

        return nativeAd.isExpired();
    }

    public String getText() {
        return nativeAd == null || TextUtils.isEmpty(nativeAd.getText()) ? "" : nativeAd.getText();
    }

    /** A binder made before its ad arrived (a list placeholder) is still waiting for it. */
    public boolean isLoading() {
        return nativeAd == null;
    }

    /** The ad arrived but can no longer be shown: destroyed or not valid. */
    public boolean isFailed() {
        return nativeAd != null && !nativeAd.isValidAd();
    }

    /** Identifies the loaded ad in reports: its session id, or "" without an ad. */
    public String getInfo() {
        return nativeAd == null || TextUtils.isEmpty(nativeAd.SessionId) ? "" : nativeAd.SessionId;
    }

}
