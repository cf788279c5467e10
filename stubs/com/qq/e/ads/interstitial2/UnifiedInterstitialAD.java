/* Stand-in for the Tencent GDT (Union) ad SDK: an interstitial. loadFullScreenAD() answers with a
 * video ad made from the placement (a placement id that is empty or not all digits gets code 5004,
 * a load before GDTAdSdk.init code 2001); showFullScreenAD plays it on the stand-in ad page.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import standin.ads.Creative;
import standin.ads.FullScreenListener;
import standin.ads.StandInAds;

public class UnifiedInterstitialAD {
    public static final int PATTERN_IMAGE = 1;
    public static final int PATTERN_VIDEO = 2;
    public static final int ERROR_NOT_INITIALIZED = 2001;
    public static final int ERROR_NO_AD = 5004;

    private final Activity activity;
    private final String placementId;
    private UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private Creative creative;
    private boolean destroyed;
    private int winPrice = -1;

    public UnifiedInterstitialAD(Activity activity, String placementId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    private AdError refusal() {
        if (!GDTAdSdk.isInitialized()) {
            return new AdError(ERROR_NOT_INITIALIZED, "sdk not initialized");
        }
        if (placementId == null || placementId.isEmpty()) {
            return new AdError(ERROR_NO_AD, "empty placement id");
        }
        for (int i = 0; i < placementId.length(); i++) {
            if (!Character.isDigit(placementId.charAt(i))) {
                return new AdError(ERROR_NO_AD, "no ad for placement " + placementId);
            }
        }
        return null;
    }

    private void load(final boolean video) {
        final AdError error = refusal();
        StandInAds.post(() -> {
            UnifiedInterstitialADListener l = listener;
            if (destroyed || l == null) {
                return;
            }
            if (error != null) {
                l.onNoAD(error);
                return;
            }
            creative = new Creative("GDT", placementId, 0, video);
            l.onADReceive();
            l.onVideoCached();
            l.onRenderSuccess();
        });
    }

    /** Loads a full-screen (video) interstitial. */
    public void loadFullScreenAD() {
        load(true);
    }

    /** Loads a half-screen (image) interstitial. */
    public void loadAD() {
        load(false);
    }

    public boolean isValid() {
        return creative != null && !destroyed;
    }

    public int getAdPatternType() {
        return creative != null && creative.video ? PATTERN_VIDEO : PATTERN_IMAGE;
    }

    public int getECPM() {
        return creative == null ? -1 : creative.ecpm;
    }

    public int getECPMLevel() {
        return getECPM();
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public int getWinPrice() {
        return winPrice;
    }

    public void showFullScreenAD(Activity host) {
        show(host);
    }

    public void show(Activity host) {
        final UnifiedInterstitialADListener l = listener;
        if (creative == null || destroyed || l == null) {
            return;
        }
        final Creative shown = creative;
        creative = null;
        StandInAds.showFullScreen(host != null ? host : activity, shown, new FullScreenListener() {
            @Override
            public void onShown() {
                l.onADOpened();
                l.onADExposure();
                if (shown.video && mediaListener != null) {
                    mediaListener.onVideoInit();
                    mediaListener.onVideoReady(StandInAds.VIDEO_MILLIS);
                    mediaListener.onVideoStart();
                }
            }

            @Override
            public void onClicked() {
                l.onADClicked();
                l.onADLeftApplication();
            }

            @Override
            public void onVideoComplete() {
                if (shown.video && mediaListener != null) {
                    mediaListener.onVideoComplete();
                }
            }

            @Override
            public void onClosed() {
                l.onADClosed();
            }
        });
    }

    public void close() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        mediaListener = null;
    }
}
