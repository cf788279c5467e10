package app.tricks.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.widget.JsonAnimationView;

import app.common.util.StatusBarPaddingUtil;
import app.tricks.camera.base.BaseTricksResultPage;
import ad.flow.nativead.AdPresenter;
import ad.flow.nativead.RewardInterstitialLoader;
import app.tricks.camera.module.ads.style.ResultBannerStyle;
import app.tricks.camera.module.analytics.EventTracker;
import app.tricks.camera.module.ui.BackPressInterceptor;
import photo.watermark.FilterRegistry;
import app.tricks.camera.module.ui.TrickResultRes;
import app.tricks.camera.module.ui.LayoutIds;
import app.tricks.camera.module.ui.PagePauseListener;
import photo.watermark.UploadPrivacyDialog;
import app.tricks.camera.module.ui.ViewIds;
import app.tricks.camera.module.ui.ViewUtils;
import photo.watermark.magic.module.feature.function.record.RecordItem;
import app.tricks.camera.module.ui.preview.result.component.TrickResultView;
import app.tricks.camera.module.ui.preview.result.component.ResultViewListener;
import app.tricks.camera.module.ui.preview.result.component.TrickResultViewFactory;
import app.tricks.camera.module.ui.preview.result.delegate.TricksResultView;
import app.tricks.camera.module.ui.preview.result.delegate.TrickResultDelegate;
import app.tricks.camera.module.ui.preview.result.impl.ResultDelegate;

import app.ads.util.AdInfo;
import app.cache.util.AppFacade;

public final class TricksResultPage extends BaseTricksResultPage implements TricksResultView, BackPressInterceptor, PagePauseListener {

    public AdPresenter bannerPresenter;
    public TrickResultView networkView;
    public RewardInterstitialLoader rewardLoader;

    public String menuId = "";
    public String type = "";
    public String gender = "";
    public List<RecordItem> dataList;
    public boolean animationLoaded;
    public TrickResultDelegate resultCallback;
    public boolean backClicked;

    public boolean adTimedOut;

    /**
     * Runs when the banner presenter fires its callback. It only records the timeout, and nothing
     * shown here reads adTimedOut afterwards.
     */
    public static final void onAdTimeout(TricksResultPage this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.adTimedOut = true;
    }

    /**
     * Sets backClicked before handing off to the activity, so the onBackPressed override that
     * follows skips the second onBack notification. Without the flag, a press of the on-screen
     * back button would report both onCancel and onBack.
     */
    public static final void onResultBackClick(TricksResultPage this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.backClicked = true;
        TrickResultDelegate downloadTask = this$0.resultCallback;
        if (downloadTask != null) {
            downloadTask.onCancel();
        }
        ComponentActivity activity = this$0.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is created before any view exists, so onRestore, onViewCreated and every
        // listener can reach resultCallback. Each use still null-checks it.
        ResultDelegate record = new ResultDelegate();
        setupRecord(record);
        Unit unit = Unit.INSTANCE;

        resultCallback = record;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdPresenter adPresenter = this.bannerPresenter;
        if (adPresenter != null) {
            adPresenter.destroy();
        }
        this.bannerPresenter = null;
        TrickResultView networkException = this.networkView;
        if (networkException != null) {
            networkException.release();
        }
        TrickResultView networkException2 = this.networkView;
        if (networkException2 != null) {
            networkException2.detach();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View[] viewArr = new View[1];
        View view2 = getView();
        // The status bar view may be absent or the root view may be null. A single-element array
        // holding null is passed through in that case.
        viewArr[0] = view2 == null ? null : view2.findViewById(ViewIds.statusBar);
        StatusBarPaddingUtil.setStatusBar(this, viewArr);
        setupLoadingView();
        setupBannerAd();
        // 2046 is passed alongside the trailing null, and all event parameters beyond the name are
        // left null.
        EventTracker.logEvent("fun_result_page", null, null, null, null, null, null, null, null, null, null, 2046, null);
        TrickResultDelegate downloadTask = this.resultCallback;
        if (downloadTask != null) {
            downloadTask.onShow();
        }
    }

    public final void setupBannerAd() {
        // The ad style follows the effect type read from the arguments, so readArguments has to
        // run first. Otherwise type is still "".
        int style = FilterRegistry.INSTANCE.getTypeCode(this.type);
        // A presenter is built only once per instance. Repeated calls reuse it and just call show
        // again.
        if (this.bannerPresenter == null) {
            View view;
            // The container lookup can yield null when the view is not yet inflated, and the
            // presenter receives that null as is.
            AdPresenter adPresenter = new AdPresenter(AppFacade.getContext(), style, ResultBannerStyle.getStyle(style), AdPresenter.AdSize.LARGE, (FrameLayout) ((view = getView()) == null ? null : view.findViewById(ViewIds.fl_ad_container)));
            adPresenter.setCallback(() -> {
                onAdTimeout(TricksResultPage.this);
            });
            this.bannerPresenter = adPresenter;
        }
        AdPresenter adPresenter2 = this.bannerPresenter;
        if (adPresenter2 != null) {
            adPresenter2.show();
        }
    }

    public final void setupLoadingView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = getView();
        FrameLayout flLoadingContainer = (FrameLayout) (view == null ? null : view.findViewById(ViewIds.fl_loading_container));
        if (flLoadingContainer != null) {
            // The click listener does nothing. It only keeps taps on the loading overlay from
            // reaching views underneath.
            flLoadingContainer.setOnClickListener(TricksResultPage::onLoadingClick);
        }
        // The result view is built from the fields set in readArguments, so those must be read
        // before onViewCreated.
        TrickResultView networkException = TrickResultViewFactory.create(activity, this.type, this.menuId, this.gender);
        networkException.setListener(new ResultViewListener() {
            @Override
            public void onItemSelected(RecordItem bean) {
                Intrinsics.checkNotNullParameter(bean, "bean");
                TrickResultDelegate downloadTask = TricksResultPage.this.resultCallback;
                if (downloadTask != null) {
                    downloadTask.onSelected(bean);
                }
            }

            @Override
            public void onRetry() {
                TrickResultDelegate downloadTask = TricksResultPage.this.resultCallback;
                if (downloadTask != null) {
                    downloadTask.onRetry();
                }
            }

            @Override
            public void onProgress(String progress) {
                Intrinsics.checkNotNullParameter(progress, "progress");
                TrickResultDelegate downloadTask = TricksResultPage.this.resultCallback;
                if (downloadTask != null) {
                    downloadTask.onProgress(progress);
                }
            }
        });
        // dataList is never null after readArguments, because a missing list becomes an empty one.
        networkException.setData(this.dataList);
        View view2 = getView();
        FrameLayout flTopContainer = (FrameLayout) (view2 == null ? null : view2.findViewById(ViewIds.fl_top_container));
        if (flTopContainer != null) {
            flTopContainer.addView(networkException);
        }
        Unit unit = Unit.INSTANCE;
        this.networkView = networkException;
        View view3 = getView();
        ((ImageView) (view3 != null ? view3.findViewById(ViewIds.ivResultBack) : null)).setOnClickListener(clickedView -> {
            onResultBackClick(this, clickedView);
        });
    }

    @Override
    public void loadAd() {
        FragmentActivity currentActivity = getActivity();
        if (currentActivity != null) {
            // The loading overlay is shown before the load starts. Every callback path either
            // hides it through impression or loaded, or closes the ad through dismissed or failed.
            showLoading();
            RewardInterstitialLoader rewardInterstitialLoader = this.rewardLoader;
            // Reuses the existing loader across calls, so repeated loadAd calls share one
            // instance.
            if (rewardInterstitialLoader == null) {
                rewardInterstitialLoader = new RewardInterstitialLoader();
            }
            this.rewardLoader = rewardInterstitialLoader;
            rewardInterstitialLoader.loadAd(currentActivity, new RewardInterstitialLoader.AdCallback() {
                @Override
                public void onShown() {
                    TricksResultPage.this.hideLoading();
                }

                @Override
                public void onLoaded() {
                    TricksResultPage.this.hideLoading();
                }

                @Override
                public void onClosed() {
                    TricksResultPage.this.closeAd();
                }

                @Override
                public void onError(AdInfo error) {
                    TricksResultPage.this.closeAd();
                }
            });
            // Whether the ad is actually displayed depends on the readiness flag for the current
            // type.
            rewardInterstitialLoader.showAd(this.type, FilterRegistry.INSTANCE.getRewardId(this.type));
        }
    }

    @Override
    public void onFailed(String reason) {
        hideLoading();
    }

    @Override
    public void onProgress(String progress) {
        TrickResultView networkException = this.networkView;
        if (networkException != null) {
            networkException.updateProgress(progress);
        }
    }

    @Override
    public void showShareDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UploadPrivacyDialog popup = new UploadPrivacyDialog();
            // Returns Unit to satisfy the Kotlin function type that ShareView expects for its back
            // action.
            final class BackAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }

                public final void runAction() {
                    ComponentActivity activity2 = TricksResultPage.this.getActivity();
                    if (activity2 != null) {
                        activity2.onBackPressed();
                    }
                }

                public BackAction() {
                    super(0);
                }
            }
            popup.setCancelCallback(new BackAction());
            // Forwards the popup's privacy action to the delegate. Nothing happens if there is no
            // delegate.
            final class PrivacyAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    runAction();
                    return Unit.INSTANCE;
                }

                public final void runAction() {
                    TrickResultDelegate downloadTask = TricksResultPage.this.resultCallback;
                    if (downloadTask != null) {
                        downloadTask.onPrivacy();
                    }
                }

                public PrivacyAction() {
                    super(0);
                }
            }
            popup.setContinueCallback(new PrivacyAction());
            popup.setDescCallback(ResultBannerCallback.INSTANCE);
            popup.showIn(activity);
        }
    }

    @Override
    public void closeAd() {
        TrickResultDelegate downloadTask = this.resultCallback;
        if (downloadTask != null) {
            downloadTask.onClose();
        }
    }

    public final void readArguments() {
        String str;
        Bundle arguments = getArguments();
        // The menu id falls back to "magic_cartoon" when it is missing. type and gender fall back
        // to "".
        String str2 = "magic_cartoon";
        if (arguments != null && (str = arguments.getString("extra_menu_id")) != null) {
            str2 = str;
        }
        this.menuId = str2;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            // The image path is read and then discarded. It is not stored anywhere.
            arguments2.getString("image_path");
        }
        Bundle arguments3 = getArguments();
        String str3 = "";
        if (arguments3 == null || (str2 = arguments3.getString("extra_type")) == null) {
            str2 = "";
        }
        this.type = str2;
        Bundle arguments4 = getArguments();
        if (arguments4 != null && (str = arguments4.getString("extra_gender")) != null) {
            str3 = str;
        }
        this.gender = str3;
        Bundle arguments5 = getArguments();
        List<RecordItem> list = arguments5 == null ? null : (List) arguments5.getParcelableArrayList("extra_data");
        this.dataList = list == null ? CollectionsKt.emptyList() : list;
        TrickResultDelegate downloadTask = this.resultCallback;
        if (downloadTask != null) {
            // The delegate receives the raw arguments after the fields are set. A null Bundle is
            // passed through unchanged.
            downloadTask.init(getArguments());
        }
    }

    @Override
    public void hideLoading() {
        View view = getView();
        View loadingContainer = (FrameLayout) (view == null ? null : view.findViewById(ViewIds.fl_loading_container));
        if (loadingContainer != null) {
            // 8 is View.GONE.
            loadingContainer.setVisibility(8);
        }
        View view2 = getView();
        JsonAnimationView fullScreenLoading = (JsonAnimationView) (view2 != null ? view2.findViewById(ViewIds.full_screen_loading) : null);
        if (fullScreenLoading != null) {
            fullScreenLoading.pauseAnimation();
        }
    }

    @Override
    public void onPagePaused() {
        TrickResultDelegate downloadTask = this.resultCallback;
        if (downloadTask != null) {
            downloadTask.onPause();
        }
    }

    @Override
    public void onRestore(Bundle args) {
        // The layout is set and arguments are read here, before onViewCreated runs
        // setupLoadingView and setupBannerAd, which depend on both.
        super.onRestore(args);
        setContentView(LayoutIds.fragment_preview_result);
        readArguments();
    }

    @Override
    public void showLoading() {
        View view = getView();
        View loadingContainer = (FrameLayout) (view == null ? null : view.findViewById(ViewIds.fl_loading_container));
        if (loadingContainer != null) {
            // 0 is View.VISIBLE.
            loadingContainer.setVisibility(0);
        }
        // After the first configuration, later calls just replay the animation. The first call
        // only configures it and does not start playback.
        if (this.animationLoaded) {
            View view2 = getView();
            JsonAnimationView loadingView = (JsonAnimationView) (view2 != null ? view2.findViewById(ViewIds.full_screen_loading) : null);
            if (loadingView != null) {
                loadingView.playAnimation();
            }
            return;
        }
        // The loading animation is configured once, and only when a raw resource is available
        TrickResultRes idRes = ViewUtils.INSTANCE.getIdRes();
        int rawRes = idRes != null ? idRes.getAnimRes() : 0;
        // A zero resource id means no animation is available. animationLoaded stays false, so a
        // later call retries the lookup.
        if (rawRes == 0) {
            return;
        }
        this.animationLoaded = true;
        View view3 = getView();
        LottieAnimationView fullScreenLoading = (JsonAnimationView) (view3 != null ? view3.findViewById(ViewIds.full_screen_loading) : null);
        if (fullScreenLoading != null) {
            fullScreenLoading.setImageAssetsFolder("anim");
            fullScreenLoading.setAnimation(rawRes);
        }
    }

    @Override
    public void onAdFailed(String reason) {
        hideLoading();
    }

    @Override
    public boolean onBackPressed() {
        // Skips onBack when the exit came from the on-screen back button, which already reported
        // onCancel. Returning false leaves default back handling to the caller.
        if (!this.backClicked) {
            TrickResultDelegate downloadTask = this.resultCallback;
            if (downloadTask != null) {
                downloadTask.onBack();
            }
        }
        return false;
    }

    public static final void onLoadingClick(View it) {
    }

    public final void bindResultItem(PreviewEntry entry) {
    }
}
