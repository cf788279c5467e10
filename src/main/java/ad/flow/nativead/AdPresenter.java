package ad.flow.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import app.ad.mediation.flow.nativead.AdLoader;

/**
 * Shows a native ad of a page's ad slot in the page's container, through the single-ad loader
 * {@link AdLoader} (the list controller {@link NativeAdController} only places ads in a list); the
 * callback runs when no ad will come (ads blocked or off for the slot, or no container).
 */
public final class AdPresenter {
    public enum AdSize {
        SMALL,
        LARGE,
        /** The large card without its close button. */
        LARGE2,
        /** The small card of the photo-complete dialog. */
        SHOT_SMALL,
        /** The large card of the photo-complete dialog. */
        SHOT_LARGE
    }

    /** What a page hears of its ad: shown, clicked, closed. */
    public interface AdListener {
        void onAdLoaded();

        void onAdClick();

        default void onAdClosed() {
        }

        /** No ad can be loaded for the page. */
        default void onAdFailed() {
        }
    }

    public final Context context;
    public final int slot;
    public final int style;
    public final AdSize size;
    public final FrameLayout container;
    public Runnable callback;
    public AdLoader loader;
    /** An ad arrived and is on show in the container. */
    public boolean loaded;
    /** The ad unit to load; null for the slot's own unit. */
    public String unitId;
    public AdListener adListener;
    /** Runs when the ad was closed. */
    public Runnable onClose;

    public AdPresenter(Context context, int slot, int style, AdSize size, FrameLayout container) {
        this.context = context;
        this.slot = slot;
        this.style = style;
        this.size = size;
        this.container = container;
    }

    /** As above, for the ad unit {@code unitId} instead of the slot's own unit. */
    public AdPresenter(Context context, int slot, String unitId, AdSize size, FrameLayout container) {
        this(context, slot, 0, size, container);
        this.unitId = unitId;
    }

    /** Runs each time an ad has loaded into the container. */
    public Runnable onLoaded;

    public void setOnLoaded(Runnable onLoaded) {
        this.onLoaded = onLoaded;
    }

    /** As isAdReady. */
    public boolean isLoaded() {
        return isAdReady();
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void show() {
        if (container == null) {
            if (callback != null) {
                callback.run();
            }
            return;
        }
        if (loader == null) {
            String unit = unitId != null ? unitId : "fun_result_" + slot;
            loader = new AdLoader(context, slot, unit, loaderSize(size), container);
            loader.setListener(new AdLoader.AdStyle() {
                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdLoaded() {
                    loaded = true;
                    if (onLoaded != null) {
                        onLoaded.run();
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

                @Override
                public void onAdClick() {
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                }
            });
            loader.setCloseListener(() -> {
                loaded = false;
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                if (onClose != null) {
                    onClose.run();
                }
            });
        }
        if (!loader.canLoadAd()) {
            if (callback != null) {
                callback.run();
            }
            if (adListener != null) {
                adListener.onAdFailed();
            }
            return;
        }
        loader.loadAd();
    }

    /** The loader's card of each size. */
    private static AdLoader.AdSize loaderSize(AdSize size) {
        switch (size) {
            case LARGE:
                return AdLoader.AdSize.LARGE;
            case LARGE2:
                return AdLoader.AdSize.LARGE2;
            case SHOT_LARGE:
                return AdLoader.AdSize.SHOT_LARGE;
            case SHOT_SMALL:
            case SMALL:
            default:
                return AdLoader.AdSize.SHOT_SMALL;
        }
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnClose(Runnable onClose) {
        this.onClose = onClose;
    }

    /** The page's own hook for a closed ad. */
    public void setListener(Runnable onClose) {
        this.onClose = onClose;
    }

    /** Loads and shows the ad for the page {@code scene}. */
    public void load(String scene) {
        show();
    }

    public void load() {
        show();
    }

    public void loadAd() {
        show();
    }

    /** Whether an ad is on show in the container. */
    public boolean isAdReady() {
        return loader != null && loaded;
    }

    /** The page no longer wants the ad: the request is dropped and the container emptied. */
    public void cancel() {
        destroy();
    }

    public void destroy() {
        if (loader != null) {
            loader.destroy();
        }
        loader = null;
        loaded = false;
        callback = null;
        if (container != null) {
            container.removeAllViews();
        }
    }
}
