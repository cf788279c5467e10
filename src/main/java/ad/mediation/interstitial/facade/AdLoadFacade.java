package ad.mediation.interstitial.facade;

import app.ads.util.IdHelper;
import ads.core.AdLoadListener;
import ad.mediation.interstitial.core.download.DownloadRequest;
import ad.mediation.interstitial.core.download.LoadedFacadeAd;
import ad.mediation.interstitial.core.image.ImageRequest;
import app.image.task.ImageTask;
import ad.mediation.interstitial.core.loader.LoadedMediationInterstitial;
import ad.mediation.interstitial.core.slot.SlotAdLoader;
import ad.mediation.interstitial.core.util.FacadeLoadHandle;
import app.image.core.ElapsedClock;
import app.ad.mediation.AdDimensions;
import app.ad.mediation.AdSlotConfig;
import app.ad.mediation.MediationAdRequest;
import ad.mediation.interstitial.RequestFacade;
import app.ads.camera.module.StringDecryptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadFacade {
    public static final AdLoadFacade INSTANCE = new AdLoadFacade();

    /**
     * Loads a mediation request and reports the loaded ad or a failure.
     */
    public FacadeLoadHandle loadInterstitial(
            Object hostActivity,
            String auctionId,
            String inventoryKey,
            RequestFacade adRequestData,
            Long timeoutMs,
            boolean autoDisplay,
            Function1<? super LoadedMediationInterstitial<MediationAdRequest>, Unit> onLoaded,
            Function0<Unit> onFailed
    ) {
        Intrinsics.checkNotNullParameter(hostActivity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(auctionId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(inventoryKey, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(onLoaded, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(onFailed, StringDecryptor.decrypt(""));

        return new MediationHostLoader().load(
                hostActivity,
                new Function0<MediationAdRequest>() {
                    @Override
                    public MediationAdRequest invoke() {
                        String requestId = IdHelper.getAdId();
                        Intrinsics.checkNotNullExpressionValue(requestId, StringDecryptor.decrypt(""));
                        long requestTime = ElapsedClock.INSTANCE.elapsed();
                        return new MediationAdRequest(requestId, auctionId, inventoryKey, requestTime, adRequestData, timeoutMs);
                    }
                },
                autoDisplay,
                new AdLoadListener<LoadedMediationInterstitial<MediationAdRequest>>() {
                    @Override
                    public void onSuccess(LoadedMediationInterstitial<MediationAdRequest> loader) {
                        Intrinsics.checkNotNullParameter(loader, StringDecryptor.decrypt(""));
                        onLoaded.invoke(loader);
                    }

                    @Override
                    public void onFailure() {
                        onFailed.invoke();
                    }
                }
        );
    }

    public static /* synthetic */ void showAd$default(
            AdLoadFacade instance,
            Object hostActivity,
            String auctionId,
            String inventoryKey,
            RequestFacade adRequestData,
            Long timeoutMs,
            int flag,
            Object marker
    ) {
        if ((flag & 8) != 0) {
            adRequestData = null;
        }
        if ((flag & 16) != 0) {
            timeoutMs = null;
        }
        instance.showAd(hostActivity, auctionId, inventoryKey, adRequestData, timeoutMs);
    }

    /**
     * Returns the mediation loader for the given host.
     */
    public LoadedMediationInterstitial<MediationAdRequest> getLoader(Object hostActivity) {
        Intrinsics.checkNotNullParameter(hostActivity, StringDecryptor.decrypt(""));
        return (LoadedMediationInterstitial<MediationAdRequest>) new MediationHostLoader().find(hostActivity);
    }

    /**
     * Starts a download request for the host without result callbacks.
     */
    public void preload(Object hostActivity, String auctionId, String inventoryKey, Long timeoutMs) {
        Intrinsics.checkNotNullParameter(hostActivity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(auctionId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(inventoryKey, StringDecryptor.decrypt(""));

        new DownloadAdLoader().start(
                hostActivity,
                new Function0<DownloadRequest>() {
                    @Override
                    public DownloadRequest invoke() {
                        String requestId = IdHelper.getAdId();
                        Intrinsics.checkNotNullExpressionValue(requestId, StringDecryptor.decrypt(""));
                        long requestTime = ElapsedClock.INSTANCE.elapsed();
                        return new DownloadRequest(requestId, auctionId, inventoryKey, requestTime, timeoutMs);
                    }
                }
        );
    }

    /**
     * Loads an ad slot request for the given dimensions and reports the result.
     */
    public FacadeLoadHandle loadWithDimensions(
            Object hostActivity,
            AdDimensions dimensions,
            String auctionId,
            String inventoryKey,
            Long timeoutMs,
            boolean autoDisplay,
            Function1<? super SlotAdLoader<AdSlotConfig>, Unit> onLoaded,
            Function0<Unit> onFailed
    ) {
        Intrinsics.checkNotNullParameter(hostActivity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(dimensions, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(auctionId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(inventoryKey, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(onLoaded, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(onFailed, StringDecryptor.decrypt(""));

        return new DimensionsLoader().load(
                hostActivity,
                new Function0<AdSlotConfig>() {
                    @Override
                    public AdSlotConfig invoke() {
                        String requestId = IdHelper.getAdId();
                        Intrinsics.checkNotNullExpressionValue(requestId, StringDecryptor.decrypt(""));
                        long requestTime = ElapsedClock.INSTANCE.elapsed();
                        return new AdSlotConfig(dimensions, requestId, auctionId, inventoryKey, requestTime, timeoutMs);
                    }
                },
                autoDisplay,
                new AdLoadListener<SlotAdLoader<AdSlotConfig>>() {
                    @Override
                    public void onSuccess(SlotAdLoader<AdSlotConfig> loader) {
                        Intrinsics.checkNotNullParameter(loader, StringDecryptor.decrypt(""));
                        onLoaded.invoke(loader);
                    }

                    @Override
                    public void onFailure() {
                        onFailed.invoke();
                    }
                }
        );
    }

    /**
     * Starts an image request for the host without result callbacks.
     */
    public void preloadTap(Object hostActivity, String auctionId, String inventoryKey, Long timeoutMs) {
        Intrinsics.checkNotNullParameter(hostActivity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(auctionId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(inventoryKey, StringDecryptor.decrypt(""));

        new ImageAdLoader().start(
                hostActivity,
                new Function0<ImageRequest>() {
                    @Override
                    public ImageRequest invoke() {
                        String requestId = IdHelper.getAdId();
                        Intrinsics.checkNotNullExpressionValue(requestId, StringDecryptor.decrypt(""));
                        long requestTime = ElapsedClock.INSTANCE.elapsed();
                        return new ImageRequest(requestId, auctionId, inventoryKey, requestTime, timeoutMs);
                    }
                }
        );
    }

    /**
     * Starts a mediation request for the host without result callbacks.
     */
    public void showAd(
            Object hostActivity,
            String auctionId,
            String inventoryKey,
            RequestFacade adRequestData,
            Long timeoutMs
    ) {
        Intrinsics.checkNotNullParameter(hostActivity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(auctionId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(inventoryKey, StringDecryptor.decrypt(""));

        new MediationHostLoader().start(
                hostActivity,
                new Function0<MediationAdRequest>() {
                    @Override
                    public MediationAdRequest invoke() {
                        String requestId = IdHelper.getAdId();
                        Intrinsics.checkNotNullExpressionValue(requestId, StringDecryptor.decrypt(""));
                        long requestTime = ElapsedClock.INSTANCE.elapsed();
                        return new MediationAdRequest(requestId, auctionId, inventoryKey, requestTime, adRequestData, timeoutMs);
                    }
                }
        );
    }

    /**
     * Loads an image request and reports the result.
     */
    public FacadeLoadHandle loadTap(
            Object hostActivity,
            String auctionId,
            String inventoryKey,
            Long timeoutMs,
            boolean autoDisplay,
            Function1<? super ImageTask, Unit> onLoaded,
            Function0<Unit> onFailed
    ) {
        Intrinsics.checkNotNullParameter(hostActivity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(auctionId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(inventoryKey, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(onLoaded, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(onFailed, StringDecryptor.decrypt(""));

        return new ImageAdLoader().load(
                hostActivity,
                new Function0<ImageRequest>() {
                    @Override
                    public ImageRequest invoke() {
                        String requestId = IdHelper.getAdId();
                        Intrinsics.checkNotNullExpressionValue(requestId, StringDecryptor.decrypt(""));
                        long requestTime = ElapsedClock.INSTANCE.elapsed();
                        return new ImageRequest(requestId, auctionId, inventoryKey, requestTime, timeoutMs);
                    }
                },
                autoDisplay,
                new AdLoadListener<ImageTask>() {
                    @Override
                    public void onSuccess(ImageTask taskObj) {
                        Intrinsics.checkNotNullParameter(taskObj, StringDecryptor.decrypt(""));
                        onLoaded.invoke(taskObj);
                    }

                    @Override
                    public void onFailure() {
                        onFailed.invoke();
                    }
                }
        );
    }

    /**
     * Checks whether the mediation loader reports the host as loaded.
     */
    public boolean isLoaded(Object hostActivity) {
        Intrinsics.checkNotNullParameter(hostActivity, StringDecryptor.decrypt(""));
        return new MediationHostLoader().isLoaded(hostActivity);
    }

    /**
     * Loads a download request and reports the result.
     */
    public FacadeLoadHandle loadDecoded(
            Object hostActivity,
            String auctionId,
            String inventoryKey,
            Long timeoutMs,
            boolean autoDisplay,
            Function1<? super LoadedFacadeAd, Unit> onLoaded,
            Function0<Unit> onFailed
    ) {
        Intrinsics.checkNotNullParameter(hostActivity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(auctionId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(inventoryKey, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(onLoaded, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(onFailed, StringDecryptor.decrypt(""));

        return new DownloadAdLoader().load(
                hostActivity,
                new Function0<DownloadRequest>() {
                    @Override
                    public DownloadRequest invoke() {
                        String requestId = IdHelper.getAdId();
                        Intrinsics.checkNotNullExpressionValue(requestId, StringDecryptor.decrypt(""));
                        long requestTime = ElapsedClock.INSTANCE.elapsed();
                        return new DownloadRequest(requestId, auctionId, inventoryKey, requestTime, timeoutMs);
                    }
                },
                autoDisplay,
                new AdLoadListener<LoadedFacadeAd>() {
                    @Override
                    public void onSuccess(LoadedFacadeAd taskObj) {
                        Intrinsics.checkNotNullParameter(taskObj, StringDecryptor.decrypt(""));
                        onLoaded.invoke(taskObj);
                    }

                    @Override
                    public void onFailure() {
                        onFailed.invoke();
                    }
                }
        );
    }

    /**
     * Starts an ad slot request for the given dimensions without result callbacks.
     */
    public void startDimensions(Object hostActivity, AdDimensions dimensions, String auctionId, String inventoryKey, Long timeoutMs) {
        Intrinsics.checkNotNullParameter(hostActivity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(dimensions, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(auctionId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(inventoryKey, StringDecryptor.decrypt(""));

        new DimensionsLoader().start(
                hostActivity,
                new Function0<AdSlotConfig>() {
                    @Override
                    public AdSlotConfig invoke() {
                        String requestId = IdHelper.getAdId();
                        Intrinsics.checkNotNullExpressionValue(requestId, StringDecryptor.decrypt(""));
                        long requestTime = ElapsedClock.INSTANCE.elapsed();
                        return new AdSlotConfig(dimensions, requestId, auctionId, inventoryKey, requestTime, timeoutMs);
                    }
                }
        );
    }
}
