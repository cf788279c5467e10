package ads.inland.mediation.interstitial;

import android.content.Context;
import android.content.Intent;

import org.galmera.mediation.activity.InlandNatActivity;

import ad.mediation.wrapper.AdController;
import ads.inland.mediation.adapter.ad.AdEventNotifier;
import ads.inland.mediation.adapter.ad.util.ActivityRouter;
import ads.inland.mediation.adapter.ad.util.ActivityType;
import ads.inland.mediation.adapter.base.AdSourceBase;
import ads.inland.mediation.loader.FullScreenAdRequestLoader;
import ads.inland.mediation.request.AdResponseListener;
import ads.inland.mediation.request.AdSlot2;
import app.ads.camera.module.StringDecryptor;

/**
 * Unified Ad Loader class
 * Responsible for loading, showing, and destroying Ads
 */
public class AbstractAdLoader extends AdSourceBase {
    public AdController adController;
    public FullScreenAdRequestLoader actionHelper;

    // Decrypts a string when the class is loaded; the result is not used.
    static {
        StringDecryptor.decrypt("");
    }

    @Deprecated
    public AbstractAdLoader(Context context, String placementId, String unitId, UnifiedAdLoadOptions loadCallback) {
        this(context, placementId, loadCallback);
    }

    /**
     * Creates the FullScreenAdRequestLoader and registers this loader as its listener.
     */
    public AbstractAdLoader(Context context, String placementId, UnifiedAdLoadOptions callback) {
        actionHelper = new FullScreenAdRequestLoader(context.getApplicationContext(), placementId, callback);
        actionHelper.setListener(this);
    }

    public void setController(AdController con) {
        adController = con;
    }

    public String getAdType() {
        return adController != null ? adController.getSourceTypeTag() : "";
    }

    public void loadAd(AdSlot2 param) {
        for (NativeAdCallback list : ListenerRegistry.getInstance().getListeners()) {
            list.onLoad(this, param, getUnitId());
        }

        if (adController != null) {
            adController.setSlot(param);
        }
    }

    public void load(AdResponseListener callback) {
        for (NativeAdCallback list : ListenerRegistry.getInstance().getListeners()) {
            list.onRequest(this, callback, getUnitId());
        }

        actionHelper.load(callback);
    }

    public void show() {
        show("");
    }

    public void show(String launcher) {
        if (isExpired()) {
            return;
        }

        if (InlandAdEnvironment.isNetworkError()) {
            return;
        }

        if (adController != null) {
            adController.setExtra(launcher);
            if (adController.adBase != null) {
                adController.show(null);

            } else if (adController.nativeAd != null) {
                // For these ad types the native ad shows itself; others open an activity
                if (getAdType().equals(StringDecryptor.decrypt("")) ||
                        getAdType().equals(StringDecryptor.decrypt("")) ||
                        getAdType().equals(StringDecryptor.decrypt("")) ||
                        getAdType().equals(StringDecryptor.decrypt("")) ||
                        getAdType().equals(StringDecryptor.decrypt("")) ||
                        getAdType().equals(StringDecryptor.decrypt("")) ||
                        getAdType().equals(StringDecryptor.decrypt("")) ||
                        getAdType().equals(StringDecryptor.decrypt("")) ||
                        getAdType().equals(StringDecryptor.decrypt("")) ||
                        getAdType().equals(StringDecryptor.decrypt("")) ||
                        getAdType().equals(StringDecryptor.decrypt(""))
                ) {
                    adController.nativeAd.show();
                    return;
                } else {
                    AdEventNotifier.notifyShow(adController.getPlacementId(), adController);
                    Class<?> activity = ActivityRouter.getActivity(ActivityType.NATIVE);
                    Intent intent = new Intent(InlandAdEnvironment.getContext(), activity);
                    intent.setAction(StringDecryptor.decrypt(""));
                    intent.putExtra(StringDecryptor.decrypt(""), adController.getPlacementId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        InlandAdEnvironment.getContext().startActivity(intent);
                    } catch (Exception e) {
                        if (adController != null) {
                            AdEventNotifier.notifyFailed(adController.getPlacementId());
                        }
                    }
                }

            } else if (adController.imageAd != null) {
                AdEventNotifier.notifyShow(adController.getPlacementId(), adController);
                InlandNatActivity.releaseView();
                Class<?> activity = ActivityRouter.getActivity(ActivityType.REWARD);
                Intent intent = new Intent(InlandAdEnvironment.getContext(), activity);
                intent.setAction(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), adController.getPlacementId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    InlandAdEnvironment.getContext().startActivity(intent);
                } catch (Exception ignored) {
                }

            } else if (adController.splashAd != null) {
                AdEventNotifier.notifyShow(adController.getPlacementId(), adController);
                Class<?> activity = ActivityRouter.getActivity(ActivityType.SPLASH);
                Intent intent = new Intent(InlandAdEnvironment.getContext(), activity);
                intent.setAction(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), adController.getPlacementId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    InlandAdEnvironment.getContext().startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        }

        for (NativeAdCallback list : ListenerRegistry.getInstance().getListeners()) {
            list.onShow(this);
        }
    }

    public boolean isDisplayed() {
        return adController != null ? adController.isDisplayed() : false;
    }

    public String getPlacementId() {
        return adController != null ? adController.getPlacementId() : "";
    }

    @Override
    public String getName() {
        return adController != null ? adController.getSourceTag() : "";
    }

    @Override
    public String getSourceTag() {
        return getName();
    }

    public String getUnitId() {
        return adController != null ? adController.getUnitId() : "";
    }

    public String getSampleClassName() {
        return adController != null ? adController.getSampleClassName() : "";
    }

    public void close() {
        if (actionHelper != null) {
            actionHelper.close();
        }

        for (NativeAdCallback list : ListenerRegistry.getInstance().getListeners()) {
            list.onClose(this, getUnitId());
        }
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }
        return adController != null ? adController.isExpired() : true;
    }

    public boolean isDestroyed() {
        return adController != null ? adController.isDestroyed() : false;
    }

    public void destroy() {
        if (adController != null) {
            adController.destroy();
        }

        for (NativeAdCallback list : ListenerRegistry.getInstance().getListeners()) {
            list.onDestroy(this, getUnitId());
        }
    }
}
