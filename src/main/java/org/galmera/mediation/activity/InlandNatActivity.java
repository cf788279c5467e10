/*
 * Shows a full-screen native ad for the placement id passed in the launching intent. It looks up
 * that placement's controller in ListenerRegistry and finishes at once if the id, the controller
 * or its native ad is missing or not native. onCreate picks one of two render paths:
 * renderInterView places the static NativeInterstitialLayout handed in through setInterView, while
 * renderNativeView binds the ad into this activity's own layout. On both paths, template "pldn"
 * uses the draw-native layout, and each path installs a listener that forwards shown and clicked
 * events to the controller's event listener and slot. onDestroy releases the binder, reports
 * completion, reward and dismissal to the slot and dismissal to the event listener if it is still
 * set, then removes the registry entry and clears the static layout.
 */
package org.galmera.mediation.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.diversion.utility.ui.AnimationEffectButton;

import app.ui.effect.view.FullScreenWindowUtils;

import ad.interstitial.RewardItem;
import ad.interstitial.NativeAdBinder;
import ad.interstitial.AdHost;
import ad.interstitial.NativeInterstitialLayout;
import ads.inland.mediation.ConfigSource;
import ads.inland.mediation.HostActivityDrawables;
import ads.inland.mediation.request.AdCallback;
import ads.inland.mediation.request.AdSlot2;
import ads.inland.mediation.request.FullScreenAdListener;
import ads.inland.mediation.request.AdDismissListener;
import ad.mediation.wrapper.AdController;
import ad.mediation.wrapper.ListenerRegistry;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.FullScreenAdViewIds;

public class InlandNatActivity extends Activity {

    public static final boolean DEBUG = false;
    public static final String TAG = "Hulk.MediationNatActivity";
    public static final String INTENT_PLACEMENTID = "placementId";
    /**
     * Static, so it is set through setInterView before the activity starts and outlives any one
     * instance. onDestroy clears it through releaseView.
     */
    public static NativeInterstitialLayout mInterViewBinder;
    public ViewGroup rootView;
    public ViewGroup rl_normal_ad;
    public ViewGroup rl_drawnative_view;
    public NativeAdBinder mNativeAd;
    /**
     * Set true in onCreate when the ad's sourceTypeTag equals "spsn". That forces renderNativeView
     * even when an interstitial layout is available.
     */
    public boolean isSSPSplashAd = false;
    /**
     * Controller fetched from ListenerRegistry in onCreate. onDestroy destroys it and nulls the
     * field.
     */
    public AdController mBaseStaticaAdsWrapper;
    public ViewGroup mNativeAdRootView;
    public View mBtnClose;
    public View mExpressClose;
    public String mAdPositionId;

    /**
     * Each path that reports onAdDismissed to this listener nulls it right after. The close
     * buttons, the interstitial dismiss callback and onDestroy therefore report dismissal at most
     * once between them.
     */
    public FullScreenAdListener eventListener = null;
    /**
     * Receives shown and clicked events alongside eventListener, but only onDestroy reports reward
     * and dismissal to it.
     */
    public AdSlot2 rewardVideoEventListener = null;

    /**
     * mExpressClose only finishes, leaving the dismissal report to onDestroy. Any exception thrown
     * while looking up or casting these views finishes the activity.
     */
    private void findView() {
        try {
            rootView = (ViewGroup) findViewById(FullScreenAdViewIds.root_view);
            mNativeAdRootView = (ViewGroup) findViewById(FullScreenAdViewIds.native_root_view);
            rl_normal_ad = (ViewGroup) findViewById(FullScreenAdViewIds.rl_normal_ad);
            rl_drawnative_view = (ViewGroup) findViewById(FullScreenAdViewIds.rl_drawnative_view);
            mBtnClose = findViewById(FullScreenAdViewIds.button_close);
            mExpressClose = findViewById(FullScreenAdViewIds.close_draw_express);
            if (mExpressClose != null) {
                mExpressClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InlandNatActivity.this.finish();
                    }
                });
            }
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * 绑定沉浸播放视图
     */
    private void prepareDrawNativeView(NativeAdBinder viewBinder) {
        // This path shows one container and hides the other, so both must exist; otherwise the
        // activity finishes without binding.
        if (rl_drawnative_view == null || rl_normal_ad == null) {
            finish();
            return;
        }
        rl_drawnative_view.setVisibility(View.VISIBLE);
        rl_normal_ad.setVisibility(View.GONE);
        // Only rl_ad_view is passed as a clickable view here; the other two prepare methods pass
        // no clickable list.
        List<View> mClickableViews = new ArrayList<>();
        mClickableViews.add(findViewById(FullScreenAdViewIds.rl_ad_view));
        AdHost.Builder builder = new AdHost.Builder((ViewGroup) findViewById(FullScreenAdViewIds.fl_native_ad_container));
        builder.setTitleViewId(FullScreenAdViewIds.tv_native_ad_title);
        builder.setDescViewId(FullScreenAdViewIds.tv_native_ad_desc);
        builder.setIconViewId(FullScreenAdViewIds.iv_native_icon);
        builder.setMediaViewId(FullScreenAdViewIds.fl_native_mediaview);
        builder.setCtaViewId(FullScreenAdViewIds.btn_native_ctr);
        builder.setContainerViewId(FullScreenAdViewIds.ads_choice);
        // The placeholder bitmap is decoded from the host drawable each time this view is
        // prepared.
        builder.setPlaceholder(BitmapFactory.decodeResource(getResources(), HostActivityDrawables.hulk_player_center_play));
        builder.setSize(40);
        builder.setAutoPlay(true);

        viewBinder.prepareViews(builder.build(), mClickableViews);
        // The skip view only finishes, and eventListener hears of the dismissal through onDestroy.
        View skipView = findViewById(FullScreenAdViewIds.skip_view);
        if (skipView != null) {
            skipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InlandNatActivity.this.finish();
                }
            });
        }
    }

    /**
     * 绑定插屏视图
     */
    private void prepareInterView(NativeAdBinder viewBinder) {
        // rootView's children are replaced by the shared container. This relies on onCreate having
        // checked that adContainer is non-null and has no parent, since ViewGroup.addView rejects
        // a child that is already attached elsewhere.
        if (rootView == null) {
            finish();
            return;
        }

        rootView.removeAllViews();
        rootView.addView(mInterViewBinder.adContainer);

        // View ids come from the NativeInterstitialLayout rather than FullScreenAdViewIds, so they
        // must match views inside adContainer.
        AdHost.Builder builder = new AdHost.Builder(mInterViewBinder.adContainer);
        builder.setTitleViewId(mInterViewBinder.titleId);
        builder.setDescViewId(mInterViewBinder.descId);
        builder.setIconViewId(mInterViewBinder.iconId);
        builder.setMediaViewId(mInterViewBinder.mediaId);
        builder.setCtaViewId(mInterViewBinder.ctaId);
        builder.setContainerViewId(mInterViewBinder.choiceId);

        viewBinder.prepareViews(builder.build());
        // A closeId of 0 means no close button is wired. Otherwise the view is found through the
        // activity, which works because adContainer is now inside rootView.
        if (mInterViewBinder.closeId != 0) {
            View closeView = findViewById(mInterViewBinder.closeId);
            if (closeView != null) {
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null) {
                            eventListener.onAdDismissed();
                            eventListener = null;
                        }
                        InlandNatActivity.this.finish();
                    }
                });
            }
        }
    }

    private void prepareNormalView(NativeAdBinder viewBinder) {
        // Binds to native_root_view using the fixed ids of this activity's own layout.
        AdHost.Builder builder = new AdHost.Builder((ViewGroup) findViewById(FullScreenAdViewIds.native_root_view));
        builder.setTitleViewId(FullScreenAdViewIds.textview_title);
        builder.setDescViewId(FullScreenAdViewIds.textview_summary);
        builder.setIconViewId(FullScreenAdViewIds.imageView_icon);
        builder.setMediaViewId(FullScreenAdViewIds.imageView_mediaview_banner);
        builder.setCtaViewId(FullScreenAdViewIds.button_install);
        builder.setContainerViewId(FullScreenAdViewIds.ad_choice);
        viewBinder.prepareViews(builder.build());

        // Reports dismissal before finishing and clears eventListener, so onDestroy does not
        // report it a second time.
        if (mBtnClose != null) {
            mBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.onAdDismissed();
                        eventListener = null;
                    }
                    InlandNatActivity.this.finish();
                }
            });
        }
    }


    /**
     * After this, the next launch takes renderNativeView unless setInterView is called again.
     */
    public static void releaseView() {
        mInterViewBinder = null;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the padding call, which looks up rl_normal_ad inside
        // it.
        setContentView(ConfigSource.native_layout);
        FullScreenWindowUtils.applyImmersive(this);
        FullScreenWindowUtils.adaptNotch(this);
        setHeightAndPadding(this, findViewById(FullScreenAdViewIds.rl_normal_ad));
        // A missing intent or an empty placementId finishes before any ad state is read. onDestroy
        // still runs ListenerRegistry.remove with that null or empty id.
        if (getIntent() != null) {
            mAdPositionId = getIntent().getStringExtra(INTENT_PLACEMENTID);
            if (TextUtils.isEmpty(mAdPositionId)) {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }
        // If this check fails, the activity finishes before any listener is read, so onDestroy has
        // no listener to notify.
        AdController wrapper = ListenerRegistry.get(mAdPositionId);
        if (wrapper == null || wrapper.nativeAd == null || !wrapper.nativeAd.isNative()) {
            finish();
            return;
        }
        findView();
        // For placement type "plnde", the express close button replaces the normal close button.
        if (wrapper.getPlacementType().equals("plnde")) {
            mBtnClose.setVisibility(View.GONE);
            mExpressClose.setVisibility(View.VISIBLE);
        }
        mBaseStaticaAdsWrapper = wrapper;
        if (mBaseStaticaAdsWrapper != null) {
            eventListener = mBaseStaticaAdsWrapper.getEventListener();
            rewardVideoEventListener = mBaseStaticaAdsWrapper.getSlot();
        }
        if (TextUtils.equals(wrapper.nativeAd.sourceTypeTag, "spsn")) {
            isSSPSplashAd = true;
        }
        BaseNativeAd nativeAd = wrapper.nativeAd;
        NativeAdBinder viewBinder = new NativeAdBinder(getApplicationContext(), nativeAd);
        // renderNativeView is chosen when no shared layout is set or it has expired, when the ad
        // is tagged "spsn", when the container is null or already attached, or when the template
        // type is "plne" or "txne". For example, a fresh, unattached layout with template "pldn"
        // goes to renderInterView, which then uses the draw-native view.
        if (mInterViewBinder == null || mInterViewBinder.isExpired() || isSSPSplashAd) {
            renderNativeView(viewBinder);
            return;
        }
        if (mInterViewBinder.adContainer == null || mInterViewBinder.adContainer.getParent() != null) {
            renderNativeView(viewBinder);
            return;
        }
        if (TextUtils.equals("plne", viewBinder.getTemplateType())
                || TextUtils.equals("txne", viewBinder.getTemplateType())) {
            renderNativeView(viewBinder);
            return;
        } else {
            renderInterView(viewBinder);
        }
    }

    /**
     * Stores the binder so that onDestroy can release it, then installs the listener, chooses a
     * layout by template type and starts the CTA effect.
     */
    private void renderInterView(NativeAdBinder mNativeAd) {
        this.mNativeAd = mNativeAd;
        // Unlike renderNativeView, this dismiss callback notifies eventListener before finishing.
        // onDestroy then does not notify it again.
        this.mNativeAd.setInteractionListener(new AdDismissListener() {
            @Override
            public void onAdDismissed() {
                if (eventListener != null) {
                    eventListener.onAdDismissed();
                    eventListener = null;
                }
                InlandNatActivity.this.finish();
            }

            @Override
            public void onAdClicked() {
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }
                if (rewardVideoEventListener != null) {
                    rewardVideoEventListener.onAdClicked();
                }
            }

            @Override
            public void onAdShown() {
                if (eventListener != null) {
                    eventListener.onAdShown();
                }
                if (rewardVideoEventListener != null) {
                    rewardVideoEventListener.onAdShow();
                }
            }

        });

        // Even on this path, template "pldn" takes the draw-native layout, so the shared
        // interstitial container is not added to rootView.
        if (TextUtils.equals(mNativeAd.getTemplateType(), "pldn")) {
            prepareDrawNativeView(mNativeAd);
        } else {
            prepareInterView(mNativeAd);
        }
        startCTAEffect(mNativeAd);
    }

    /**
     * Its dismiss callback only finishes, so eventListener hears of the dismissal in onDestroy
     * instead. Template "pldn" takes the draw-native layout, and any other template takes the
     * normal layout.
     */
    private void renderNativeView(NativeAdBinder mNativeAd) {
        this.mNativeAd = mNativeAd;
        this.mNativeAd.setInteractionListener(new AdDismissListener() {
            @Override
            public void onAdDismissed() {
                InlandNatActivity.this.finish();
            }

            @Override
            public void onAdClicked() {
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }
                if (rewardVideoEventListener != null) {
                    rewardVideoEventListener.onAdClicked();
                }
            }

            @Override
            public void onAdShown() {
                if (eventListener != null) {
                    eventListener.onAdShown();
                }
                if (rewardVideoEventListener != null) {
                    rewardVideoEventListener.onAdShow();
                }
            }

        });
        if (TextUtils.equals(mNativeAd.getTemplateType(), "pldn")) {
            prepareDrawNativeView(mNativeAd);
        } else {
            prepareNormalView(mNativeAd);
        }
        startCTAEffect(mNativeAd);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The interaction listener is cleared before the binder is destroyed, and the field is
        // nulled so the binder is released only once.
        if (mNativeAd != null) {
            mNativeAd.setInteractionListener(null);
            mNativeAd.destroy();
            mNativeAd = null;
        }
        if (rewardVideoEventListener != null) {
            // A slot that is also an AdCallback is told the video completed before the reward and
            // dismissal. No check is made here on whether anything played.
            if (rewardVideoEventListener instanceof AdCallback) {
                ((AdCallback) rewardVideoEventListener).onVideoComplete();
            }
            // An empty reward is given before onAdDismissed, so the reward listener is told of
            // the dismissal with no reward data.
            rewardVideoEventListener.onReward(new RewardItem("", 0));
            rewardVideoEventListener.onAdDismissed();
            rewardVideoEventListener = null;
        }
        if (eventListener != null) {
            eventListener.onAdDismissed();
            eventListener = null;
        }
        // The controller is destroyed only after both listeners have been told. Its registry entry
        // is then removed by placement id, and the shared layout is cleared.
        if (mBaseStaticaAdsWrapper != null) {
            mBaseStaticaAdsWrapper.destroy();
            mBaseStaticaAdsWrapper = null;
        }
        ListenerRegistry.remove(mAdPositionId);
        releaseView();
    }

    /**
     * 状态栏颜色
     */
    public void setStatusBarColor(Activity activity, int statusColor) {
        // statusColor is a color resource id passed to Resources.getColor, not a color value.
        // Below Lollipop, nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            //取消设置透明状态栏, 使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(activity.getResources().getColor(statusColor));
        }
    }

    /**
     * 设置高度和偏移量
     */
    private void setHeightAndPadding(Context context, View view) {
        // Does nothing if either argument is null. Calling it again on the same view adds the
        // status bar height to the top padding once more.
        if (context != null && view != null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + FullScreenWindowUtils.getStatusBarHeight(context), view.getPaddingRight(),
                    view.getPaddingBottom());
        }
    }

    /**
     * Must be called before the activity starts for onCreate to consider the layout. The same
     * layout stays in place until releaseView clears it.
     */
    public static void setInterView(NativeInterstitialLayout viewBinder) {
        mInterViewBinder = viewBinder;
    }


    /**
     * 启动行动按钮动效
     */
    private void startCTAEffect(NativeAdBinder mNativeAd) {
        // Each link in the chain to the CTA view is null-checked. Only a CTA that is an
        // AnimationEffectButton gets the unit id as its ad source, and other TextViews are left as
        // they are.
        if (mNativeAd != null && mNativeAd.getNativeAd() != null && mNativeAd.getNativeAd().getMNativeStaticViewHolder() != null) {
            TextView mButton = mNativeAd.getNativeAd().getMNativeStaticViewHolder().ctaView;
            if (mButton != null && mButton instanceof AnimationEffectButton) {
                ((AnimationEffectButton) mButton).setAdSource(mNativeAd.getUnitId());
            }
        }
    }
}
