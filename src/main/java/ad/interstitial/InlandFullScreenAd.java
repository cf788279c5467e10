package ad.interstitial;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import org.galmera.mediation.activity.InlandNatActivity;
import org.galmera.mediation.activity.InlandSplActivity;

import java.util.Iterator;

import ad.mediation.wrapper.AdController;
import ads.inland.mediation.adapter.ad.AdControllerRegistry;
import ads.inland.mediation.adapter.ad.util.ActivityRouter;
import ads.inland.mediation.adapter.ad.util.ActivityType;
import ads.inland.mediation.adapter.base.AdSourceBase;
import app.cache.loader.StoreLoader;
import ads.inland.mediation.request.AdLoadCallback;
import ads.inland.mediation.request.FullScreenAdListener;
import app.ads.camera.module.StringDecryptor;

public class InlandFullScreenAd
        extends AdSourceBase {

    public StoreLoader storeLoader;

    public AdController adController;

    @Nullable
    public FullScreenAdListener listener;

    // Decrypted once when the class is loaded; the result is not kept.
    static {
        StringDecryptor.decrypt("");
    }

    @Deprecated
    public InlandFullScreenAd(final Context context, final String str, final String str2, final NoDeepLinkAdConfigWrapper apiCallback) {
        this(context, str, apiCallback);
    }

    public InlandFullScreenAd(final Context context, final String str, final NoDeepLinkAdConfigWrapper apiCallback) {
        this.storeLoader = new StoreLoader(context.getApplicationContext(), str, apiCallback);
        this.storeLoader.setAd(this);
    }

    public void loadAd() {
        loadAd(null, false);
    }

    public void setFullScreenAdListener(final FullScreenAdListener fullScreenAdListener) {
        final Iterator<FullScreenAdObserver> iterator = ListenerRegistry.getInstance().getAdListeners().iterator();
        while (iterator.hasNext()) {
            iterator.next().onListenerSet(this, fullScreenAdListener, getUnitId());
        }
        this.listener = fullScreenAdListener;
        if (this.adController != null) {
            this.adController.setEventListener(this.listener);
        }
    }

    public void loadAd(final NativeInterstitialLayout stringDecoder, final boolean b) {
        showAd(stringDecoder, b, "");
    }

    public void pause() {
        if (this.storeLoader != null) {
            this.storeLoader.pause();
        }
        final Iterator<FullScreenAdObserver> iterator = ListenerRegistry.getInstance().getAdListeners().iterator();
        while (iterator.hasNext()) {
            iterator.next().onPause(this, getUnitId());
        }
    }

    @Override
    public String getSourceName() {
        if (this.adController != null) {
            return this.adController.getSourceTag();
        }
        return "";
    }

    @Override
    public String getSourceTag() {
        return getSourceName();
    }

    public boolean isAdDestroyed() {
        return this.adController != null && this.adController.isDestroyed();
    }

    public void destroy() {
        if (this.adController != null) {
            this.adController.destroy();
        }
        this.listener = null;
        final Iterator<FullScreenAdObserver> iterator = ListenerRegistry.getInstance().getAdListeners().iterator();
        while (iterator.hasNext()) {
            iterator.next().onDestroy(this, getUnitId());
        }
    }

    public void showAd(final NativeInterstitialLayout stringDecoder, final boolean b, final String extraInfo) {
        if (isExpired()) {
            return;
        }
        if (AdPageEnvironment.isOffline()) {
            return;
        }
        if (this.adController != null) {
            this.adController.setExtra(extraInfo);
            if (this.adController.adBase != null) {
                // These ad types show the interstitial directly instead of through an activity.
                if (this.getAdType().equals(StringDecryptor.decrypt(""))
                        || this.getAdType().equals(StringDecryptor.decrypt(""))
                        || this.getAdType().equals(StringDecryptor.decrypt(""))
                        || this.getAdType().equals(StringDecryptor.decrypt(""))
                        || this.getAdType().equals(StringDecryptor.decrypt(""))
                        || this.getAdType().equals(StringDecryptor.decrypt(""))
                        || this.getAdType().equals(StringDecryptor.decrypt(""))
                        || this.getAdType().equals(StringDecryptor.decrypt(""))
                        || this.getAdType().equals(StringDecryptor.decrypt(""))
                        || this.getAdType().equals(StringDecryptor.decrypt(""))
                || this.getAdType().equals(StringDecryptor.decrypt(""))) {
                    this.adController.adBase.show();
                    final Iterator<FullScreenAdObserver> iterator = ListenerRegistry.getInstance().getAdListeners().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onShow(this, stringDecoder, b);
                    }
                    return;
                }
                AdControllerRegistry.register(this.adController.getPlacementId(), this.adController);
                final Class activity = ActivityRouter.getActivity(ActivityType.INTERSTITIAL);
                final Intent intent = new Intent(AdPageEnvironment.getContext(), activity);
                intent.setAction(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), this.adController.getPlacementId());
                intent.setFlags(268435456);
                try {
                    AdPageEnvironment.getContext().startActivity(intent);
                } catch (Exception ex) {
                    if (this.adController != null) {
                        AdControllerRegistry.reportError(this.adController.getPlacementId());
                    }
                }
            } else {
                if (this.adController.nativeAd != null) {
                    AdControllerRegistry.register(this.adController.getPlacementId(), this.adController);
                    InlandNatActivity.releaseView();
                    if (stringDecoder != null) {
                        InlandNatActivity.setInterView(stringDecoder);
                    }
                    final Class activity = ActivityRouter.getActivity(ActivityType.NATIVE);
                    final Intent intent = new Intent(AdPageEnvironment.getContext(), activity);
                    intent.setAction(StringDecryptor.decrypt(""));
                    intent.putExtra(StringDecryptor.decrypt(""), this.adController.getPlacementId());
                    intent.setFlags(268435456);
                    try {
                        AdPageEnvironment.getContext().startActivity(intent);
                    } catch (Exception ex2) {
                        if (this.adController != null) {
                            AdControllerRegistry.reportError(this.adController.getPlacementId());
                        }
                    }
                } else if (this.adController.splashAd != null) {
                    AdControllerRegistry.register(this.adController.getPlacementId(), this.adController);
                    InlandSplActivity.releaseView();
                    if (stringDecoder != null) {
                        InlandSplActivity.setSplashView(stringDecoder);
                    }
                    final Class activity = ActivityRouter.getActivity(ActivityType.SPLASH);
                    final Intent intent = new Intent(AdPageEnvironment.getContext(), activity);
                    intent.setAction(StringDecryptor.decrypt(""));
                    intent.putExtra(StringDecryptor.decrypt(""), this.adController.getPlacementId());
                    intent.setFlags(268435456);
                    try {
                        AdPageEnvironment.getContext().startActivity(intent);
                    } catch (Exception ex3) {
                        if (this.adController != null) {
                            AdControllerRegistry.reportError(this.adController.getPlacementId());
                        }
                    }
                } else if (this.adController.imageAd != null) {
                    try {
                        this.adController.imageAd.show();
                    } catch (Exception ex4) {
                    }
                }
            }
        }
        final Iterator<FullScreenAdObserver> iterator2 = ListenerRegistry.getInstance().getAdListeners().iterator();
        while (iterator2.hasNext()) {
            iterator2.next().onShow(this, stringDecoder, b);
        }
    }

    public boolean isLoading() {
        final boolean b = this.storeLoader != null && this.storeLoader.isLoading();
        final Iterator<FullScreenAdObserver> iterator = ListenerRegistry.getInstance().getAdListeners().iterator();
        while (iterator.hasNext()) {
            iterator.next().onLoadingCheck(this, getUnitId());
        }
        return b;
    }

    public String getAdType() {
        if (this.adController != null) {
            return this.adController.getSourceTypeTag();
        }
        return "";
    }

    public void setLoadCallback(final AdLoadCallback adLoadCallback) {
        final Iterator<FullScreenAdObserver> iterator = ListenerRegistry.getInstance().getAdListeners().iterator();
        while (iterator.hasNext()) {
            iterator.next().onLoadCallbackSet(this, adLoadCallback, getUnitId());
        }
        if (this.storeLoader != null) {
            this.storeLoader.setLoadCallback(adLoadCallback);
        }
    }

    public String getUnitId() {
        return (this.adController != null) ? this.adController.getUnitId() : "";
    }

    public void releaseLoader() {
        if (this.storeLoader != null) {
            this.storeLoader.release();
        }
        final Iterator<FullScreenAdObserver> iterator = ListenerRegistry.getInstance().getAdListeners().iterator();
        while (iterator.hasNext()) {
            iterator.next().onRelease(this, getUnitId());
        }
    }

    public void show(final NativeInterstitialLayout stringDecoder) {
        showAd(stringDecoder, false, "");
    }

    @Override
    public boolean isExpired() {
        return super.isExpired() || (this.adController != null && this.adController.isExpired());
    }

    public boolean isDisplayed() {
        return this.adController != null && this.adController.isDisplayed();
    }

    public String getPlacementId() {
        return (this.adController != null) ? this.adController.getPlacementId() : "";
    }

    public void setAdController(final AdController adController) {
        this.adController = adController;
    }

    // The placement loaders' generation (ad/flow/nativead/placement/interstitial/PlacementInterstitialLoader).

    /** Tells {@code loader} of the next load's ad or failure; {@link #load()} starts it. */
    public void loadAd(final ads.inland.mediation.request.InlandAdLoader loader) {
        final InlandFullScreenAd self = this;
        setLoadCallback(new AdLoadCallback() {
            @Override
            public void onLoaded(ads.inland.mediation.model.FullScreenAdSource ad, boolean fromCache) {
                loader.onLoaded(self, fromCache);
            }

            @Override
            public void onCompleted(app.library.model.Book book) {
                loader.onBook(book);
            }

            @Override
            public void onFailed(app.ads.util.AdInfo adInfo, app.library.model.Book book) {
                loader.onFailed(adInfo);
                loader.onBookFailed(adInfo, book);
            }
        });
    }

    public void load() {
        loadAd();
    }

    /** The interstitial loading dialog's calls. A load that ended without an ad has failed. */
    public boolean isFailed() {
        return !isLoading() && adController == null;
    }

    /** The ad's id for reports: its placement id. */
    public String getAdId() {
        return getPlacementId();
    }

    public void setListener(@Nullable final FullScreenAdListener listener) {
        setFullScreenAdListener(listener);
    }

    public void show() {
        show(null);
    }

    public boolean isImpressed() {
        return isDisplayed();
    }

    public boolean isDestroyed() {
        return isAdDestroyed();
    }

    /** Hears the shown ad's show, click and dismissal; null stops hearing them. */
    public void setAdEventListener(@Nullable final adsdk.inland.nativead.callback.FullScreenAdEventListener eventListener) {
        if (eventListener == null) {
            setFullScreenAdListener(null);
            return;
        }
        setFullScreenAdListener(new FullScreenAdListener() {
            @Override
            public void onAdDismissed() {
                eventListener.onAdDismissed();
            }

            @Override
            public void onAdClicked() {
                eventListener.onAdClicked();
            }

            @Override
            public void onAdShown() {
                eventListener.onAdShown();
            }
        });
    }

}
