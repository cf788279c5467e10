package app.ads.core.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.widget.GuideDialog;
import app.widget.MediaSelectActivity;

import app.gallery.guide.item.model.GuideConfig;
import app.album.common.GuideTracker;
import app.album.common.LeaverType;
import app.ads.core.ui.guide.contract.GuideStepContract;
import app.ui.loading.OverlayHelper;
import app.ads.core.ui.widget.GuidePickerListener;
import app.ads.core.ui.widget.DialogTracker;
import ads.feed.adapter.DownloadOptions;
import app.ads.core.ui.widget.GuidePhotoPickerCallback;
import app.base.core.GuideDeepLinkOpener;
import app.base.core.ui.GuideStepFragment;
import app.ads.camera.module.StringDecoder;
import ad.flow.nativead.RewardAdManager;
import ad.flow.nativead.RewardInterstitialLoader;
import app.base.core.util.analytics.EventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import sdk.lib.core.listener.AdActionListener;
import sdk.lib.core.model.AdError;
import app.cache.util.AppFacade;

public final class StringUtils extends GuideStepFragment implements GuideStepContract {
    public static long lastClickTime;
    public static final ClickGuard CLICK_GUARD = new ClickGuard(null);
    public String sourceName;
    public String sceneName;
    public String positionName;
    public RewardInterstitialLoader rewardLoader;
    public String entryName;
    public String extraInfo = "";

    public static long getLastClickTime() {
        return lastClickTime;
    }

    public static void setLastClickTime(long time) {
        lastClickTime = time;
    }

    public static final class ClickGuard {
        public ClickGuard() {
        }

        public static final boolean check(ClickGuard guard) {
            return guard.checkNow();
        }

        // True when called again within one second of the previous call.
        public final boolean checkNow() {
            long nowTime = System.currentTimeMillis();
            boolean tooFast = (nowTime - StringUtils.getLastClickTime()) <= 1000L;
            StringUtils.setLastClickTime(nowTime);
            return tooFast;
        }

        public ClickGuard(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Shows the rewarded ad for the given step and reports whether it was shown.
    public final boolean handleAction(String action, String value1) {
        if (action == null) return false;
        switch (action.hashCode()) {
            case 49: {
                if (!action.equals(StringDecoder.decode(""))) {
                    break;
                }
                String adUnit = StringDecoder.decode("");
                Boolean shown = RewardAdManager.showAd(value1, adUnit, new AdActionListener() {
                    @Override
                    public void onAdDismissed() {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, String.valueOf(GuideTracker.INSTANCE.getCount()), null, null, null, null, null, null, null, null, 32700, null);
                        Context context = AppFacade.getContext();
                        GuideDeepLinkOpener.start(context, StringDecoder.decode(""));
                        GuideTracker.INSTANCE.reportLeave(LeaverType.SECOND_LEAVER);
                        Function0<Unit> cb = StringUtils.this.getCallback();
                        if (cb != null) cb.invoke();
                    }

                    @Override
                    public void onAdFailed(AdError adError) {
                        RewardAdManager.log(StringDecoder.decode(""));
                        GuideTracker.INSTANCE.setFailed(true);
                    }

                    @Override
                    public void onAdShow() {
                        OverlayHelper.INSTANCE.showLoading(StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
                return shown;
            }
            case 50: {
                if (!action.equals(StringDecoder.decode(""))) {
                    break;
                }
                String adUnit = StringDecoder.decode("");
                Boolean shown = RewardAdManager.showAd(value1, adUnit, new AdActionListener() {
                    @Override
                    public void onAdDismissed() {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, String.valueOf(GuideTracker.INSTANCE.isGuided()), null, null, null, null, null, null, null, null, 32700, null);
                        if (GuideTracker.INSTANCE.isGuided()) {
                            GuideTracker.INSTANCE.reportLeave(LeaverType.THIRED_LEAVER);
                            if (StringUtils.this.getActivity() instanceof Activity) {
                                GuideTracker.INSTANCE.setShown(true);
                                MediaSelectActivity.Launcher launcher = MediaSelectActivity.Launcher;
                                FragmentActivity activity = StringUtils.this.getActivity();
                                GuideConfig.Factory factory = new GuideConfig.Factory();
                                factory.setCancelable(true);
                                factory.setCanceledOnTouchOutside(true);
                                factory.setOptions(new DownloadOptions(StringDecoder.decode(""), false, 2, null));
                                factory.setTitle(StringDecoder.decode(""));
                                factory.setCloseOnBack(true);
                                factory.setListener(new GuidePickerListener());
                                factory.setTracker(new DialogTracker());
                                factory.setCallback(new GuidePhotoPickerCallback());
                                factory.setType(4);
                                launcher.launch(activity, factory.build());
                            }
                            Function0<Unit> cb = StringUtils.this.getCallback();
                            if (cb != null) cb.invoke();
                            StringUtils.applyState(StringUtils.this, true);
                        }
                    }

                    @Override
                    public void onAdFailed(AdError adError) {
                        RewardAdManager.log(StringDecoder.decode(""));
                        GuideTracker.INSTANCE.setSkipped(true);
                    }

                    @Override
                    public void onAdShow() {
                        OverlayHelper.INSTANCE.showLoading(StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
                return shown;
            }
            case 51: {
                if (!action.equals(StringDecoder.decode(""))) {
                    break;
                }
                String adUnit = StringDecoder.decode("");
                Boolean shown = RewardAdManager.showAd(value1, adUnit, new AdActionListener() {
                    @Override
                    public void onAdDismissed() {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, String.valueOf(GuideTracker.INSTANCE.isReady()), null, null, null, null, null, null, null, null, 32700, null);
                        if (GuideTracker.INSTANCE.isReady()) {
                            if (StringUtils.this.getActivity() != null) {
                                Fragment fragment = StringUtils.this;
                                fragment.startActivity(new Intent(fragment.getActivity(), GuideDialog.class));
                            }
                            Function0<Unit> cb = StringUtils.this.getCallback();
                            if (cb != null) cb.invoke();
                            StringUtils.applyState(StringUtils.this, true);
                            GuideTracker.INSTANCE.setShown(false);
                        }
                    }

                    @Override
                    public void onAdFailed(AdError adError) {
                        GuideTracker.INSTANCE.setLoadFailed(true);
                    }

                    @Override
                    public void onAdShow() {
                        OverlayHelper.INSTANCE.showLoading(StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
                return shown;
            }
            default:
                break;
        }
        return false;
    }
}
