package ad.ui.util;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import app.ads.camera.module.bridge.EventTrackerKt;
import app.ad.util.PickAdConfig;
import sdk.ad.util.interstitial.AdSdkConfig;

/**
 * Picks which views of a native ad layout are handed over as clickable, based on a per-position
 * config mode.
 */
public class NativeAdViewSelector {

    public volatile static NativeAdViewSelector instance;

    public static NativeAdViewSelector getInstance() {
        if (instance == null) {
            synchronized (NativeAdViewSelector.class) {
                if (instance == null) {
                    instance = new NativeAdViewSelector();
                }
            }
        }
        return instance;
    }

    /**
     * Only the false case is logged before the flag is forwarded to the SDK config.
     */
    public static void setVipFree(boolean vipFree) {
        if (!vipFree) {
            EventTrackerKt.logEventMinimal("vip_free_ad", null, null);
        }

        AdSdkConfig.setVipFree(vipFree);
    }

    /** The ad-free flag under its other name: true when no ads are to be shown. */
    public static void setVip(boolean vipFree) {
        setVipFree(vipFree);
    }

    /** The ad-free flag under the name the VIP helper sets it by: true when no ads are to be shown. */
    public static void setDisabled(boolean disabled) {
        setVipFree(disabled);
    }

    /** Ads shown (true) or the ad-free flag set (false), as the cloud dispatcher sets it. */
    public static void setEnabled(boolean enabled) {
        setVipFree(!enabled);
    }

    /**
     * Ad position used to look up the mode; set it before calling selectViews.
     */
    public int position;

    public final void addIfNotNull(ArrayList<View> views, View view) {
        if (view != null) {
            views.add(view);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    // The configured mode (0..4) decides which views besides the media view are included
    public List<View> selectViews(NativeMediaView mediaView, View titleView, View subTitleView, View iconView, View clickView) {
        // The media view, when present, is always first; null views are skipped, so the list may
        // be shorter than the mode suggests, or empty.
        int validPosition = getValidPosition();
        ArrayList<View> views = new ArrayList<>();
        addIfNotNull(views, mediaView);
        switch (validPosition) {
            case 1: {
                addIfNotNull(views, clickView);
                break;
            }
            case 2: {
                addIfNotNull(views, subTitleView);
                addIfNotNull(views, iconView);
                break;
            }
            case 3: {
                addIfNotNull(views, titleView);
                break;
            }
            case 4: {
                addIfNotNull(views, titleView);
                addIfNotNull(views, clickView);
                break;
            }
            // Mode 0 and anything unexpected include every view given.
            case 0:
            default: {
                addIfNotNull(views, titleView);
                addIfNotNull(views, subTitleView);
                addIfNotNull(views, iconView);
                addIfNotNull(views, clickView);
                break;
            }
        }
        return views;
    }

    /**
     * Config values outside 0..4 fall back to 0, so a bad value widens the clickable area to all
     * views rather than failing; e.g. 7 becomes 0.
     */
    public int getValidPosition() {
        int nativeStartParam = PickAdConfig.getInstance().getNativeStartParamWithDefault(position, 0);
        if (nativeStartParam < 0 || nativeStartParam > 4) {
            return 0;
        }
        return nativeStartParam;
    }
}
