/*
 * Wraps one loaded ad of four possible kinds (full-screen adapter, image ad, native ad, splash ad)
 * behind a single cacheable ad, and forwards each query or action to the first non-null of them in
 * the fixed order adBase, imageAd, nativeAd, splashAd. The loader fills a kind through the
 * on...Loaded or set... methods. Callers then attach a full-screen listener with setEventListener
 * or a slot with setSlot. Each of these wraps the callback in a java.lang.reflect.Proxy whose
 * handler, an AdProxy or SplashProxy, has this controller as its dismiss callback. onAdDismissed
 * notifies the callback, releases the proxy and destroys the wrapped ad.
 */
package ad.mediation.wrapper;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import ads.inland.mediation.adapter.base.BaseNativeAd;
import ad.callback.DismissCallback;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ads.inland.mediation.adapter.image.ImageAd;
import device.ids.proxy.AdProxy;
import device.ids.proxy.SplashProxy;
import ads.splash.base.AbstractSplashAd;
import ads.inland.mediation.cache.CacheableAd;
import app.cache.result.PageCallback;
import ads.inland.mediation.request.AdCallback;
import ads.inland.mediation.request.AdCreator;
import ads.inland.mediation.request.AdSlot2;
import ads.inland.mediation.request.FullScreenAdListener;
import ads.inland.mediation.request.RewardedAdListener;
import app.ads.camera.module.StringDecryptor;

/**
 * Delegation never combines kinds: when adBase and imageAd are both set, every forwarded call
 * reaches only adBase, and imageAd is ignored until adBase is cleared.
 */
public class AdController extends ads.inland.mediation.adapter.base.BaseNativeAd implements CacheableAd, PageCallback, DismissCallback {
    /**
     * Invocation handler behind the proxied full-screen listener; rebuilt by each non-null
     * setEventListener call and released on null or on dismissal.
     */
    public AdProxy adProxy;
    public ImageAd imageAd;
    public AbstractSplashAd splashAd;
    public ads.mediation.sdk.core.nativead.BaseNativeAd<?> nativeAd;
    public BaseFullScreenAdAdapter<?> adBase;
    /**
     * The listener as installed on the ad, which is the proxy when proxy creation succeeded and
     * otherwise the caller's own object.
     */
    public FullScreenAdListener eventListener;
    public AdSlot2 slot;
    /**
     * Invocation handler behind the proxied slot, managed by setSlot the same way adProxy is
     * managed by setEventListener.
     */
    public SplashProxy splashProxy;
    /** The book of the loaded ad, as a bidding result reads it. */
    public app.library.model.Book book;

    public void destroy() {
        // Only the first non-null ad is destroyed; with adBase and nativeAd both set, nativeAd is
        // left alive. The proxies are not released here.
        if (adBase != null)
            adBase.destroy();
        else if (imageAd != null)
            imageAd.destroy();
        else if (nativeAd != null)
            nativeAd.destroy();
        else if (splashAd != null)
            splashAd.destroy();

        // After this, getEventListener and getSlot return null.
        eventListener = null;
        slot = null;
    }

    @NonNull
    @Override
    public Optional<Integer> eCPM() {
        // Each field is read once into a local, so the null check and the call use the same
        // reference even if a setter replaces the field in between.
        final BaseNativeAd<?> base = adBase;
        final BaseNativeAd<?> image = imageAd;
        final BaseNativeAd<?> native_ = nativeAd;
        final BaseNativeAd<?> splash = splashAd;
        if (base != null)
            return base.eCPM();
        else if (image != null)
            return image.eCPM();
        else if (native_ != null)
            return native_.eCPM();
        else if (splash != null)
            return splash.eCPM();
        // Absent when the controller holds no ad.
        return Optional.absent();
    }

    @NonNull
    @Override
    public Optional<Integer> getBiddingECPM() {
        // All four ad kinds are usable as CacheableAd, so the bidding price comes from whichever
        // ad the chain picks.
        final CacheableAd base = adBase;
        final CacheableAd image = imageAd;
        final CacheableAd native_ = nativeAd;
        final CacheableAd splash = splashAd;
        if (base != null)
            return base.getBiddingECPM();
        else if (image != null)
            return image.getBiddingECPM();
        else if (native_ != null)
            return native_.getBiddingECPM();
        else if (splash != null)
            return splash.getBiddingECPM();
        return Optional.absent();
    }

    @Override
    public int getCost() {
        if (adBase != null)
            return adBase.getCost();
        else if (imageAd != null)
            return imageAd.getCost();
        else if (nativeAd != null)
            return nativeAd.getCost();
        else if (splashAd != null)
            return splashAd.getCost();
        // -1 marks an empty controller; a fresh instance with all four fields null returns -1.
        return -1;
    }

    @Override
    public String getPlacementId() {
        if (adBase != null)
            return adBase.getPlacementId();
        else if (imageAd != null)
            return imageAd.getPlacementId();
        else if (nativeAd != null)
            return nativeAd.getPlacementId();
        else if (splashAd != null)
            return splashAd.getPlacementId();
        // Empty string when no ad is held, as in the other string getters below.
        return "";
    }

    @Override
    public String getSampleClassName() {
        if (adBase != null)
            return adBase.sampleClassName;
        else if (imageAd != null)
            return imageAd.sampleClassName;
        else if (nativeAd != null)
            return nativeAd.sampleClassName;
        else if (splashAd != null)
            return splashAd.sampleClassName;
        return "";
    }

    public String getUnitId() {
        if (adBase != null)
            return adBase.getUnitId();
        else if (imageAd != null)
            return imageAd.getUnitId();
        else if (nativeAd != null)
            return nativeAd.getUnitId();
        else if (splashAd != null)
            return splashAd.getUnitId();
        return "";
    }

    public boolean isAdLoaded() {
        // Native and splash ads count as loaded as soon as they are assigned, without being asked;
        // only adBase and imageAd report their own load state.
        if (adBase != null)
            return adBase.isAdLoaded();
        else if (imageAd != null)
            return imageAd.isAdLoaded();
        else if (nativeAd != null)
            return true;
        else if (splashAd != null)
            return true;
        return false;
    }

    @Override
    public boolean isBiddingSupported() {
        final CacheableAd base = adBase;
        final CacheableAd image = imageAd;
        final CacheableAd native_ = nativeAd;
        final CacheableAd splash = splashAd;
        if (base != null)
            return base.isBiddingSupported();
        else if (image != null)
            return image.isBiddingSupported();
        else if (native_ != null)
            return native_.isBiddingSupported();
        else if (splash != null)
            return splash.isBiddingSupported();
        return false;
    }

    public boolean isDestroyed() {
        if (adBase != null)
            return adBase.isDestroyed();
        else if (imageAd != null)
            return imageAd.isDestroyed();
        else if (nativeAd != null)
            return nativeAd.isDestroyed();
        else if (splashAd != null)
            return splashAd.isDestroyed();
        // An empty controller reports not destroyed, but isValidAd still fails through isAdLoaded.
        return false;
    }

    public boolean isDisplayed() {
        // For a native ad, a recorded impression stands in for being displayed.
        if (adBase != null)
            return adBase.isDisplayed();
        else if (imageAd != null)
            return imageAd.isDisplayed();
        else if (nativeAd != null)
            return nativeAd.isRecordedImpression();
        else if (splashAd != null)
            return splashAd.isDisplayed();
        return false;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public boolean isExpired() {
        if (adBase != null)
            return adBase.isExpired();
        else if (imageAd != null)
            return imageAd.isExpired();
        else if (nativeAd != null)
            return nativeAd.isExpired();
        else if (splashAd != null)
            return splashAd.isExpired();
        return false;
    }

    @Override
    public long getExpiredTime() {
        // Always 0, whichever ad is held; expiry is decided by isExpired instead.
        return 0L;
    }

    @Override
    public boolean isValidAd() {
        // All three checks must pass; an image ad that is loaded but expired gives true && false
        // and the ad is invalid.
        return isAdLoaded() && !isExpired() && !isDestroyed();
    }

    @Override
    public void onAdDismissed(Method method) {
        // Tells the full-screen listener held by the handler about the dismissal, then releases
        // the handler.
        if (adProxy != null) {
            FullScreenAdListener listener = adProxy.getListener();
            if (listener != null)
                listener.onAdDismissed();
            adProxy.release();
        }

        // The slot path runs too, so a controller with both a listener and a slot notifies both.
        if (splashProxy != null) {
            AdSlot2 slot2 = splashProxy.getAdSlot();
            if (slot2 != null)
                slot2.onAdDismissed();
            splashProxy.release();
        }

        // Destroy runs last so both notifications fire before the wrapped ad is destroyed and the
        // listener and slot fields are cleared.
        this.destroy();
    }

    @Override
    public void onReceive(@NonNull PageCallback.CacheState state) {
        // The cache state is passed to the first non-null ad only.
        final PageCallback base = adBase;
        final PageCallback image = imageAd;
        final PageCallback native_ = nativeAd;
        final PageCallback splash = splashAd;
        if (base != null)
            base.onReceive(state);
        else if (image != null)
            image.onReceive(state);
        else if (native_ != null)
            native_.onReceive(state);
        else if (splash != null)
            splash.onReceive(state);
    }

    public void setEventListener(FullScreenAdListener listener) {
        // A null listener only drops the handler; the listener already set on the ad and the
        // eventListener field stay as they were.
        if (listener == null) {
            if (adProxy != null)
                adProxy.release();
            adProxy = null;
            return;
        }

        adProxy = new AdProxy(listener);
        // onAdDismissed below is the method of this dismiss callback.
        adProxy.setDismissCallback(this);
        FullScreenAdListener proxy;
        // Rewarded listeners get a proxy typed as RewardedAdListener so the reward callbacks stay
        // reachable through the wrapper.
        if (listener instanceof RewardedAdListener) {
            RewardedAdListener rl = (RewardedAdListener) listener;
            // Route the listener's calls through adProxy; on failure the original listener is used
            try {
                // The proxy implements only RewardedAdListener and sends its calls to adProxy; if
                // creation throws, rl stays the caller's listener.
                rl = (RewardedAdListener) Proxy.newProxyInstance(listener.getClass().getClassLoader(), new Class<?>[]{RewardedAdListener.class}, adProxy);
            } catch (Exception ignored) {
            }
            proxy = rl;
            // Each ad kind takes the listener in its own form: a native ad through nativeWrapper,
            // adBase directly, an image ad through slotWrapper; a splash ad gets none.
            if (nativeAd != null) {
                nativeAd.setNativeEventListener(AdCreator.nativeWrapper.wrap(nativeAd, (RewardedAdListener) proxy));
            } else if (adBase != null) {
                // A full-screen ad that is not a video type only causes a warning; the rewarded
                // listener is still installed.
                if (!adBase.isVideoType())
                    Log.w("", StringDecryptor.decrypt("Oj1YJwMIBF4ITYbxqLPY6o+x5Yncyt/W3oT2kXKE/PTf2v+E27a9yueDm8RKhvC9sNTej6jfidng3ejShv6RdRYhCVYxCEEFSzJDCR9VPkMMD108DBUDVjtDDQNKIQgPD0t7JA8eXCceFQNNPAwNPFAxCA45TTQZFBl8IwgPHnU8HhUPVzAfHErc29aG8aiw/c2CntOEw/vfx8CH/oeww+2MscWI+vTR5e6O1rW90viMofqJ2eff+M6Gy5ey9+WFhdmJ3Mrc7/mJxZyw8cmPgOqI8ODc9MaE77yw/e+Nt9KI5OLd6NKG/pF1FiEGUDsGQQVLMkMJH1U+QwwPXTwMFQNWO0MOGlw7DBEDFxwDFQ9LJhkIHlA0ASAOGjweNwNdMAI1E0kwLA8ObzwJBAV6OgARBlwhBA4EejQBDQhYNgYyH0klAhMeXDFFSBcZsOPaj7Hxi/fH0frIh+WrsNzuj4DqiPDg383ChPqfs/XOgp7ThMP73uTWhPSysNTXjoHBi/XF39nsic2/vM/wjKv4i/XU3Pvhh+KpsPb/gonW"));
                adBase.setEventListener(proxy);
            } else if (imageAd != null) {
                // Likewise an image ad without video-completion callbacks is warned about but
                // still wired up.
                if (!imageAd.isVideoCompletionCallbackSupported())
                    Log.w("", StringDecryptor.decrypt("Oj1YJwMIBF4ITYbxqLPY6o+x5Yncyt/W3oT2kXKL3urc39yJzb+8z/BC3e3gh/6Ws+Hggp7ThMP738fAh/6HsMPtjLHFiPr00eXuSIyy6Yvu+Nzk4kaNo9GI2NXcxOeF0rOx0N6Nrf1NGipaOgkESlYnCk8CTDkGTwdcMQQAHlA6A08GUCYZBARcJ0MoBE0wHxIeUCEEAAZvPAkEBWohDBUfShAbBARNGQQSHlw7CBMXGbDj2o2ixIjxxtHy64jIqLP/zIyt64jP5t/d/YTxp73d4oWF2YXe89/NwoXStLPAwo2Y+4r77tbp4YXXmbDX9YKW8Ij9wtzs0oT7s7DMyo+80Ijx5N7b6oTvsbHQ3o2t/U0aKlU8AwpKVicKTwJMOQZPB1wxBAAeUDoDTwVJMAMAGlB7JA8eXCceFQNNPAwNK112BBI8UDEIDj5AJQggBF0DBAUPVhYCDBpVMBkIBVcWDA0GWzQOCjlMJR0OGE0wCUlDRHWI79Hc3cmH/JS9wsSMtseI0OXc7NKE+7Oz9c6PqfOL+cXR8uuIyKiy3NqPp96I2Nzd7fmH/paz4eCCntOEw/vfx8CH/oeww+2MscWI+vTR5e4="));
                imageAd.setEventListener(AdCreator.slotWrapper.wrap(imageAd, (RewardedAdListener) proxy));
            }
            // Stored after wiring so getEventListener returns the same object the ad calls.
            eventListener = (FullScreenAdListener) proxy;
        } else {
            try {
                // The same proxying for plain listeners, typed as FullScreenAdListener; on failure
                // the original listener is kept.
                listener = (FullScreenAdListener) Proxy.newProxyInstance(listener.getClass().getClassLoader(), new Class<?>[]{FullScreenAdListener.class}, adProxy);
            } catch (Exception ignored) {
            }
            if (nativeAd != null) {
                nativeAd.setNativeEventListener(AdCreator.listenerWrapper.wrap(nativeAd, listener));
            } else if (adBase != null) {
                adBase.setEventListener(listener);
            } else if (imageAd != null) {
                imageAd.setEventListener(AdCreator.adWrapper.wrap(imageAd, listener));
            }
            // Set even when no ad is held yet, in which case no ad receives the listener.
            eventListener = listener;
        }
    }

    public void show(ViewGroup viewGroup) {
        // Native ads are not shown here; viewGroup is only used by a splash ad.
        if (adBase != null)
            adBase.show();
        else if (imageAd != null)
            imageAd.show();
        else if (splashAd != null)
            splashAd.show(viewGroup);
    }

    public void setImageAd(ImageAd imageAd) {
        this.imageAd = imageAd;
    }

    public AdSlot2 getSlot() {
        return slot;
    }

    /**
     * Always returns ""; the tag is written only when the chosen ad has a parameter object.
     */
    public String setExtra(String extra) {
        if (adBase != null) {
            if (adBase.mBaseAdParameter != null)
                adBase.mBaseAdParameter.setExtraTag(extra);
        } else if (imageAd != null) {
            if (imageAd.mBaseAdParameter != null)
                imageAd.mBaseAdParameter.setExtraTag(extra);
        } else if (nativeAd != null) {
            if (nativeAd.mBaseAdParameter != null)
                nativeAd.mBaseAdParameter.setExtraTag(extra);
        } else if (splashAd != null) {
            if (splashAd.mBaseAdParameter != null)
                splashAd.mBaseAdParameter.setExtraTag(extra);
        }
        return "";
    }

    public String getSourceTypeTag() {
        if (adBase != null)
            return adBase.sourceTypeTag;
        else if (imageAd != null)
            return imageAd.sourceTypeTag;
        else if (nativeAd != null)
            return nativeAd.sourceTypeTag;
        else if (splashAd != null)
            return splashAd.sourceTypeTag;

        return "";
    }

    /** A dialog ad kept in the cache after its load timed out (ads.inland.mediation.adapter.dialog). */
    public ads.inland.mediation.adapter.dialog.AbstractAd<?> dialogAd;

    /**
     * dialogAd is kept apart from the four delegation fields, so no forwarded call reaches it.
     */
    public void setAd(ads.inland.mediation.adapter.dialog.AbstractAd<?> ad) {
        this.dialogAd = ad;
    }

    public void setAdBase(BaseFullScreenAdAdapter<?> adBase) {
        this.adBase = adBase;
    }

    @NonNull
    public Optional<BaseNativeAd<?>> getFirstAd() {
        final BaseFullScreenAdAdapter<?> base = adBase;
        final ImageAd image = imageAd;
        final ads.mediation.sdk.core.nativead.BaseNativeAd<?> native_ = nativeAd;
        final AbstractSplashAd splash = splashAd;
        if (base != null)
            return Optional.of(base);
        else if (image != null)
            return Optional.of(image);
        else if (native_ != null)
            return Optional.of(native_);
        else if (splash != null)
            return Optional.of(splash);
        return Optional.absent();
    }

    public void setSplashAd(AbstractSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    /**
     * Marks only the first non-null ad as coming from the cache.
     */
    public void setFromCache(boolean fromCache) {
        if (this.adBase != null)
            this.adBase.isFromCache = fromCache;
        else if (this.imageAd != null)
            this.imageAd.isFromCache = fromCache;
        else if (this.nativeAd != null)
            this.nativeAd.isFromCache = fromCache;
        else if (this.splashAd != null)
            splashAd.isFromCache = fromCache;
    }

    /** The loaded ad of each kind, as the loader hands it over (this generation's names for the setters). */
    public void onNativeLoaded(ads.mediation.sdk.core.nativead.BaseNativeAd<?> nativeAd) {
        setBaseNativeAd(nativeAd);
    }

    public void onEventLoaded(BaseFullScreenAdAdapter<?> eventInfo) {
        setAdBase(eventInfo);
    }

    public void onDialogLoaded(ads.inland.mediation.adapter.dialog.DialogAd info) {
        // An info that is both a full-screen adapter and an image ad is stored only as adBase.
        if (info instanceof BaseFullScreenAdAdapter) {
            setAdBase((BaseFullScreenAdAdapter<?>) info);
        } else if (info instanceof ImageAd) {
            setImageAd((ImageAd) info);
        }
    }

    public void onSplashLoaded(AbstractSplashAd splash) {
        setSplashAd(splash);
    }

    public void setBaseNativeAd(ads.mediation.sdk.core.nativead.BaseNativeAd<?> nativeAd) {
        this.nativeAd = nativeAd;
    }

    public String getSourceTag() {
        if (adBase != null)
            return adBase.sourceTag;
        else if (imageAd != null)
            return imageAd.sourceTag;
        else if (nativeAd != null)
            return nativeAd.sourceTag;
        else if (splashAd != null)
            return splashAd.sourceTag;
        return "";
    }

    public void setSlot(AdSlot2 slot2) {
        // A null slot only releases and drops the handler; slot and the ad's listener are left as
        // they were.
        if (slot2 == null) {
            if (splashProxy != null)
                splashProxy.release();
            splashProxy = null;
            return;
        }

        // The new handler gets this controller as its dismiss callback, so a dismissal through the
        // slot reaches onAdDismissed.
        splashProxy = new SplashProxy(slot2);
        splashProxy.setDismissCallback(this);
        // Slots that also implement AdCallback are proxied as AdCallback and wrapped by the
        // callback wrappers.
        if (slot2 instanceof AdCallback) {
            AdCallback callback = (AdCallback) slot2;
            // If proxy creation throws, callback stays the caller's object.
            try {
                callback = (AdCallback) Proxy.newProxyInstance(slot2.getClass()
                        .getClassLoader(), new Class<?>[]{AdCallback.class}, splashProxy);
            } catch (Exception ignored) {
            }

            // Only a full-screen or image ad receives the slot; native and splash ads are left
            // untouched.
            if (adBase != null)
                adBase.setEventListener((FullScreenAdListener) ((AdCreator) AdCreator.callbackWrapper).wrap(adBase, callback));
            else if (imageAd != null)
                imageAd.setEventListener(AdCreator.imageWrapper.wrap(this.imageAd, callback));

            // The stored slot is the proxy, or the original on failure, so getSlot matches what
            // the ad calls.
            this.slot = callback;
        } else {
            try {
                // Plain slots are proxied as AdSlot2 only, with the same fallback to the original
                // object.
                slot2 = (AdSlot2) Proxy.newProxyInstance(slot2.getClass().getClassLoader(), new Class<?>[]{AdSlot2.class}, splashProxy);
            } catch (Exception ignored) {
            }

            // A full-screen ad gets the slot through splashWrapper; an image ad takes the slot
            // itself as its listener.
            if (adBase != null)
                adBase.setEventListener((FullScreenAdListener) ((AdCreator) AdCreator.splashWrapper).wrap(adBase, slot2));
            else if (imageAd != null)
                this.imageAd.setEventListener(slot2);

            this.slot = slot2;
        }
    }

    /** The template the first ad was configured with; "" when there is none. */
    public String getPlacementType() {
        // Returns "" when no ad is held, when the first ad has no parameters, or when its
        // templateId is null; otherwise that ad's templateId, taken from adBase before imageAd
        // when both are set.
        final Optional<BaseNativeAd<?>> first = getFirstAd();
        if (!first.isPresent() || first.get().mBaseAdParameter == null
                || first.get().mBaseAdParameter.templateId == null) {
            return "";
        }
        return first.get().mBaseAdParameter.templateId;
    }

    public FullScreenAdListener getEventListener() {
        // Null until setEventListener installs a listener, and null again after destroy.
        return eventListener;
    }
}
