package app.ads.sdk.util.repository.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.camera.module.StringDecoder;
import app.cache.store3.RewardAdStore;
import base.util.NetworkUtil;
import app.util.repository.Repository2;
import ad.interstitial.InlandFullScreenAd;
import ad.interstitial.NoDeepLinkAdConfigWrapper;
import ad.mediation.wrapper.AdController;
import ads.cache.ConfigPrefs;
import ads.inland.mediation.media.AdMediaSpec;

@SuppressLint("LongLogTag")
public class ConfigManager implements Repository2 {
    public static final String TAG = StringDecoder.decode("");

    public static boolean debug = false;

    public static volatile ConfigManager instance;

    public static ConfigManager getInstance() {
        if (instance == null)
            synchronized (ConfigManager.class) {
                if (instance == null)
                    instance = new ConfigManager();
            }
        return instance;
    }


    public InlandFullScreenAd fullScreenAd;

    @Override
    public void put(@NonNull String placementId, @NonNull String namePrefix, @NonNull AdController controller) {
        RewardAdStore.getInstance().addAd(placementId, namePrefix, controller);
    }

    public void loadIfAllowed(String placementId) {
        if (!shouldSkip(placementId)) {
            loadAd(NetworkUtil.AppFacade.getContext());
        }
    }

    public final boolean isFiltered(String placementId) {
        boolean ret = false;
        String blocklist = ConfigPrefs.getInstance(NetworkUtil.AppFacade.getContext()).getBlockList();
        if (TextUtils.isEmpty(blocklist))
            return ret;
        if (!TextUtils.isEmpty(placementId)) {
            ret = true;
            if (!TextUtils.equals(placementId, ConfigPrefs.getInstance(NetworkUtil.AppFacade.getContext()).getAdId())) {
                ret = blocklist.contains(placementId);
            }
        }

        return ret;
    }

    public boolean shouldSkip(String placementId) {
        if (!ConfigPrefs.getInstance(NetworkUtil.AppFacade.getContext()).isSwitchOn()) {
            if (debug) {
                Log.e(TAG, StringDecoder.decode(""));
            }
            return true;
        }

        if (isFiltered(placementId)) {
            if (debug) {
                Log.e(TAG, StringDecoder.decode(""));
            }
            return true;
        }
        return false;
    }

    @Override
    public AdController get(String placementId) {
        if (isFiltered(placementId)) {
            if (debug) {
                Log.d(TAG, StringDecoder.decode("") + placementId);
            }
            return null;
        }
        String adId = ConfigPrefs.getInstance(NetworkUtil.AppFacade.getContext()).getAdId();
        AdController info = RewardAdStore.getInstance().takeAd(adId, 0);
        if (info != null) {
            loadIfAllowed(placementId);
        }
        return info;
    }

    public final void loadAd(Context context) {
        String adId = ConfigPrefs.getInstance(context).getAdId();
        if (debug) {
            Log.e(TAG, StringDecoder.decode("") + adId);
        }
        if (TextUtils.isEmpty(adId)) {
            return;
        }

        if (hasStoredAd()) {
            if (debug) {
                Log.e(TAG, StringDecoder.decode(""));
            }
            return;
        }
        boolean isLoading = fullScreenAd != null && fullScreenAd.isLoading();
        if (isLoading) {
            Log.d(TAG, StringDecoder.decode(""));
            return;
        }
        NoDeepLinkAdConfigWrapper.Builder builder = new NoDeepLinkAdConfigWrapper.Builder(AdMediaSpec.DEFAULT);
        builder.setNoDeepLink(true);
        NoDeepLinkAdConfigWrapper configWrapper = builder.build();
        if (fullScreenAd == null)
            fullScreenAd = new InlandFullScreenAd(context, adId, configWrapper);

        fullScreenAd.loadAd();
    }

    public boolean hasStoredAd() {
        String adId = ConfigPrefs.getInstance(NetworkUtil.AppFacade.getContext()).getAdId();
        return !RewardAdStore.getInstance().hasNoValidAd(adId);
    }
}
