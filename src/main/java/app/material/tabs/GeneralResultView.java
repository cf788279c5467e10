/*
 * Drives one result panel through several states built from one inflated layout: a plain image, an
 * unlock preview with reward and VIP controls, a loading animation, a retry prompt and the final
 * result. showResult starts a Glide load of the result URL and schedules the loading state 500 ms
 * later on a main-thread Handler. Whichever Glide callback fires first clears that handler and
 * switches to retry or result. Button clicks go to the AnimatedImageLoader from getMListener,
 * image taps send tracking events, and onVipCheck later routes to that listener or to a watermark
 * save depending on which image is showing. onDetach cancels the load, pending messages and the
 * listener, so later clicks reach no listener.
 */
package app.material.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.widget.JsonAnimationView;
import app.widget.BitmapLayout;

import app.media.VipTipAnimator;
import app.media.DensityUtil;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ad.core.RewardAdCounter;
import photo.watermark.FilterRegistry;
import photo.watermark.UserSession;
import photo.watermark.ShareView;
import photo.watermark.FusionResultLayouts;
import photo.watermark.ResultViewIds;
import photo.watermark.TopSpaceHeight;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 通用结果视图
 * <p>
 * 在加载中、重试、预览图与结果图之间切换显示。
 * 看视频按钮点击调 AnimatedImageLoader.onWatchVideo()。
 */
@SuppressLint("ViewConstructor")
public class GeneralResultView extends GeneralResultViewBase {

    /**
     * Main-looper handler that carries the delayed resetViews step posted by showResult. It is
     * public and replaceable through setMHandler, and showResult, its Glide callbacks and onDetach
     * act on whatever instance is current. They clear every message on it, not just that step.
     */
    public Handler mHandler;
    /**
     * Function key given by the caller. FilterRegistry maps it to a display mode in
     * onResourceReady and to a function mode for the tracking events.
     */
    public final String functionType;

    public GeneralResultView(@NonNull Context context, @NonNull String functionType) {
        super(context, null, 0);
        this.functionType = functionType;
        this.mHandler = new Handler(Looper.getMainLooper());

        // Inflating with this as root attaches the layout's views directly, so every findViewById
        // below and in later methods searches that layout.
        LayoutInflater.from(context).inflate(FusionResultLayouts.general_result_view, this);

        // 设置 loading 动画
        int loadingRes = 0;
        // A loading resource of 0 means none was supplied, either because there is no session
        // instance or because it returned 0. In that case setAnimation is skipped.
        ShareView shareView = UserSession.Companion.getInstance();
        if (shareView != null) {
            loadingRes = shareView.getLoadingAnimRes();
        }
        JsonAnimationView halfScreenLoading = findViewById(ResultViewIds.half_screen_loading);
        if (halfScreenLoading != null) {
            halfScreenLoading.setImageAssetsFolder("anim");
            if (loadingRes != 0) halfScreenLoading.setAnimation(loadingRes);
            // The animation starts stopped. Within this class only resetViews starts it, and every
            // other state method stops it again.
            halfScreenLoading.stopLoading();
        }

        // 设置点击事件
        TextView tvHalfRetry = findViewById(ResultViewIds.tv_half_retry);
        if (tvHalfRetry != null) {
            // The listener is read at click time rather than captured here, because it can change
            // after construction and onDetach sets it to null. A null listener makes the click do
            // nothing.
            tvHalfRetry.setOnClickListener(v -> {
                AnimatedImageLoader delegate = getMListener();
                if (delegate != null) delegate.onRetry();
            });
        }

        LinearLayout llWatchVideo = findViewById(ResultViewIds.ll_watch_video);
        if (llWatchVideo != null) {
            llWatchVideo.setOnClickListener(v -> {
                AnimatedImageLoader delegate = getMListener();
                if (delegate != null) delegate.onWatchVideo();
            });
        }

        LinearLayout llVipUnlock = findViewById(ResultViewIds.ll_vip_unlock);
        if (llVipUnlock != null) {
            llVipUnlock.setOnClickListener(v -> {
                AnimatedImageLoader delegate = getMListener();
                if (delegate != null) delegate.onVipUnlock();
            });
        }

        // Taps on the small original image and on the big result image send the same event except
        // for the element name. Both are tagged with the function mode looked up from functionType
        // at tap time.
        ImageView ivOrigin = findViewById(ResultViewIds.iv_origin);
        if (ivOrigin != null) {
            ivOrigin.setOnClickListener(v -> {
                EventTrackerKt.trackEvent("fun_preview_page", null, "small_image", null, null,
                        null, null, null, null, null,
                        FilterRegistry.INSTANCE.getFunctionMode(getFunctionType()), null,
                        null, null, null, null, null, 130042, null);
            });
        }

        ImageView ivResult = findViewById(ResultViewIds.iv_result);
        if (ivResult != null) {
            ivResult.setOnClickListener(v -> {
                EventTrackerKt.trackEvent("fun_preview_page", null, "big_image", null, null,
                        null, null, null, null, null,
                        FilterRegistry.INSTANCE.getFunctionMode(getFunctionType()), null,
                        null, null, null, null, null, 130042, null);
            });
        }
    }

    @NonNull
    @Override
    public String getFunctionType() {
        return functionType;
    }

    public final Handler getMHandler() {
        return mHandler;
    }

    public final void setMHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Shows the unlock preview. A non-null bitmap goes into iv_pic, and a null one leaves iv_pic's
     * current image in place. iv_pic is made visible while the result container, retry and loading
     * views are hidden and the animation stopped, and the reward container and VIP-unlock button
     * are shown.
     */
    @Override
    public void showPreviewBitmap(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            ImageView ivPic = findViewById(ResultViewIds.iv_pic);
            if (ivPic != null) ivPic.setImageBitmap(bitmap);
        }
        LinearLayout llVipUnlock = findViewById(ResultViewIds.ll_vip_unlock);
        if (llVipUnlock != null) llVipUnlock.setVisibility(View.VISIBLE);
        BitmapLayout rlResultContainer = findViewById(ResultViewIds.rl_result_container);
        if (rlResultContainer != null) rlResultContainer.setVisibility(View.GONE);
        ImageView ivPicVisibility = findViewById(ResultViewIds.iv_pic);
        if (ivPicVisibility != null) ivPicVisibility.setVisibility(View.VISIBLE);
        RelativeLayout rlHalfScreenRetryContainer = findViewById(ResultViewIds.rl_half_screen_retry_container);
        if (rlHalfScreenRetryContainer != null) rlHalfScreenRetryContainer.setVisibility(View.GONE);
        ConstraintLayout clHalfLoadingContainer = findViewById(ResultViewIds.cl_half_loading_container);
        if (clHalfLoadingContainer != null) clHalfLoadingContainer.setVisibility(View.GONE);
        JsonAnimationView halfScreenLoading = findViewById(ResultViewIds.half_screen_loading);
        if (halfScreenLoading != null) halfScreenLoading.stopLoading();
        ConstraintLayout clRewardContainer = findViewById(ResultViewIds.cl_reward_container);
        if (clRewardContainer != null) clRewardContainer.setVisibility(View.VISIBLE);

        // The tips animation plays only when the registry allows it, and the registry is marked as
        // shown before the animation starts.
        if (FilterRegistry.INSTANCE.shouldShowVipTips()) {
            FilterRegistry.INSTANCE.markVipTipsShown();
            VipTipAnimator.INSTANCE.showTipsAnimation(findViewById(ResultViewIds.iv_vip_tips));
        }

        // The reward label text is fetched from RewardAdCounter on every call, so it reflects the
        // counter at the moment the preview is shown.
        TextView tvTenTimesReward = findViewById(ResultViewIds.tv_ten_times_reward);
        if (tvTenTimesReward != null) {
            tvTenTimesReward.setText(RewardAdCounter.INSTANCE.getTenTimesRewardText());
            tvTenTimesReward.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same image handling as showPreviewBitmap, but the reward container and VIP-unlock button are
     * hidden too, leaving only the image with no controls.
     */
    @Override
    public void showPlaceholder(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            ImageView ivPic = findViewById(ResultViewIds.iv_pic);
            if (ivPic != null) ivPic.setImageBitmap(bitmap);
        }
        BitmapLayout rlResultContainer = findViewById(ResultViewIds.rl_result_container);
        if (rlResultContainer != null) rlResultContainer.setVisibility(View.GONE);
        ImageView ivPicVisibility = findViewById(ResultViewIds.iv_pic);
        if (ivPicVisibility != null) ivPicVisibility.setVisibility(View.VISIBLE);
        RelativeLayout rlHalfScreenRetryContainer = findViewById(ResultViewIds.rl_half_screen_retry_container);
        if (rlHalfScreenRetryContainer != null) rlHalfScreenRetryContainer.setVisibility(View.GONE);
        ConstraintLayout clHalfLoadingContainer = findViewById(ResultViewIds.cl_half_loading_container);
        if (clHalfLoadingContainer != null) clHalfLoadingContainer.setVisibility(View.GONE);
        JsonAnimationView halfScreenLoading = findViewById(ResultViewIds.half_screen_loading);
        if (halfScreenLoading != null) halfScreenLoading.stopLoading();
        ConstraintLayout clRewardContainer = findViewById(ResultViewIds.cl_reward_container);
        if (clRewardContainer != null) clRewardContainer.setVisibility(View.GONE);
        LinearLayout llVipUnlock = findViewById(ResultViewIds.ll_vip_unlock);
        if (llVipUnlock != null) llVipUnlock.setVisibility(View.GONE);
    }

    /**
     * 三态显示：原图占位 → 加载中 → 结果图
     *
     * @param placeholderBitmap 加载失败时显示的图
     * @param originBitmap      加载时的占位图，也作为原图显示
     * @param resultUrl         结果图地址
     * @param descText          结果描述文字
     */
    @Override
    public void showResult(@Nullable Bitmap placeholderBitmap,
                           @Nullable Bitmap originBitmap,
                           @NonNull String resultUrl,
                           @Nullable String descText) {

        // 延迟显示 loading
        mHandler.postDelayed(this::resetViews, 500);

        // The postDelayed above defers the loading state by 500 ms. Both Glide callbacks below
        // clear the handler. A load that finishes within 500 ms therefore never shows the loading
        // view, and a slower one replaces it once it completes.
        ImageView ivPic = findViewById(ResultViewIds.iv_pic);
        if (ivPic != null) {
            // originBitmap is Glide's placeholder while the URL loads. DiskCacheStrategy.ALL
            // caches both the fetched data and the decoded result, and dontAnimate turns off the
            // transition from placeholder to result.
            Glide.with(this)
                    .load(resultUrl)
                    .placeholder(new BitmapDrawable(ivPic.getResources(), originBitmap))
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                                                    @NonNull Target<Drawable> target, boolean isFirstResource) {
                            // The failure is recorded through setResultOk before the views change.
                            // showRetry then puts placeholderBitmap into iv_pic and shows the
                            // retry prompt.
                            setResultOk(false);

                            getMHandler().removeCallbacksAndMessages(null);
                            showRetry(placeholderBitmap);
                            // Returning true tells Glide not to set its own drawable on iv_pic,
                            // so the image set by the retry state stays.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(@Nullable Drawable resource, @Nullable Object model,
                                                      @NonNull Target<Drawable> target, @NonNull DataSource dataSource,
                                                      boolean isFirstResource) {
                            // Returning true at the end tells Glide the resource was handled, so
                            // Glide does not set it on iv_pic itself. This method places it in
                            // iv_pic or iv_result by hand.
                            setResultOk(true);

                            getMHandler().removeCallbacksAndMessages(null);
                            // Display mode 1 shows the result alone in iv_pic. Any other value
                            // hides iv_pic and shows the result container, with the result in
                            // iv_result, the original bitmap in iv_origin and the description
                            // text. Each of these is skipped when null, so that view keeps its
                            // previous content.
                            if (FilterRegistry.INSTANCE.getResultDisplayMode(getFunctionType()) == 1) {
                                BitmapLayout rlResultContainer = findViewById(ResultViewIds.rl_result_container);
                                if (rlResultContainer != null) rlResultContainer.setVisibility(View.GONE);
                                ImageView ivPicRes = findViewById(ResultViewIds.iv_pic);
                                if (ivPicRes != null) ivPicRes.setVisibility(View.VISIBLE);
                                if (resource != null) {
                                    ImageView ivPicResImg = findViewById(ResultViewIds.iv_pic);
                                    if (ivPicResImg != null) ivPicResImg.setImageDrawable(resource);
                                }
                            } else {
                                BitmapLayout rlResultContainer = findViewById(ResultViewIds.rl_result_container);
                                if (rlResultContainer != null) rlResultContainer.setVisibility(View.VISIBLE);
                                ImageView ivPicRes = findViewById(ResultViewIds.iv_pic);
                                if (ivPicRes != null) ivPicRes.setVisibility(View.GONE);
                                if (resource != null) {
                                    ImageView ivResult = findViewById(ResultViewIds.iv_result);
                                    if (ivResult != null) ivResult.setImageDrawable(resource);
                                }
                                if (originBitmap != null) {
                                    ImageView ivOrigin = findViewById(ResultViewIds.iv_origin);
                                    if (ivOrigin != null) ivOrigin.setImageBitmap(originBitmap);
                                }
                                if (descText != null) {
                                    TextView tvDesc = findViewById(ResultViewIds.tv_result_desc);
                                    if (tvDesc != null) tvDesc.setText(descText);
                                }
                            }

                            // Whichever branch ran, the retry, reward, loading and VIP-unlock
                            // views are all hidden and the animation stopped, since the delayed
                            // loading step may already have shown them.
                            RelativeLayout rlHalfScreenRetryContainer = findViewById(ResultViewIds.rl_half_screen_retry_container);
                            if (rlHalfScreenRetryContainer != null) rlHalfScreenRetryContainer.setVisibility(View.GONE);
                            ConstraintLayout clRewardContainer = findViewById(ResultViewIds.cl_reward_container);
                            if (clRewardContainer != null) clRewardContainer.setVisibility(View.GONE);
                            ConstraintLayout clHalfLoadingContainer = findViewById(ResultViewIds.cl_half_loading_container);
                            if (clHalfLoadingContainer != null) clHalfLoadingContainer.setVisibility(View.GONE);
                            LinearLayout llVipUnlock = findViewById(ResultViewIds.ll_vip_unlock);
                            if (llVipUnlock != null) llVipUnlock.setVisibility(View.GONE);
                            JsonAnimationView halfScreenLoading = findViewById(ResultViewIds.half_screen_loading);
                            if (halfScreenLoading != null) halfScreenLoading.stopLoading();

                            // The listener is told only after the views show the result.
                            AnimatedImageLoader delegate = getMListener();
                            if (delegate != null) delegate.onResultShown();
                            return true;
                        }
                    })
                    .into(ivPic);
        }
    }

    /**
     * Loading state. iv_pic stays visible under the loading container, whose animation starts
     * here, while the result container, retry, reward and VIP-unlock views are hidden. Being
     * private, it runs only through the delayed post in showResult.
     */
    private void resetViews() {
        BitmapLayout rlResultContainer = findViewById(ResultViewIds.rl_result_container);
        if (rlResultContainer != null) rlResultContainer.setVisibility(View.GONE);
        ImageView ivPicVisibility = findViewById(ResultViewIds.iv_pic);
        if (ivPicVisibility != null) ivPicVisibility.setVisibility(View.VISIBLE);
        RelativeLayout rlHalfScreenRetryContainer = findViewById(ResultViewIds.rl_half_screen_retry_container);
        if (rlHalfScreenRetryContainer != null) rlHalfScreenRetryContainer.setVisibility(View.GONE);
        ConstraintLayout clHalfLoadingContainer = findViewById(ResultViewIds.cl_half_loading_container);
        if (clHalfLoadingContainer != null) clHalfLoadingContainer.setVisibility(View.VISIBLE);
        JsonAnimationView halfScreenLoading = findViewById(ResultViewIds.half_screen_loading);
        if (halfScreenLoading != null) halfScreenLoading.startLoading();
        ConstraintLayout clRewardContainer = findViewById(ResultViewIds.cl_reward_container);
        if (clRewardContainer != null) clRewardContainer.setVisibility(View.GONE);
        LinearLayout llVipUnlock = findViewById(ResultViewIds.ll_vip_unlock);
        if (llVipUnlock != null) llVipUnlock.setVisibility(View.GONE);
    }

    /**
     * Clearing the Glide target cancels an in-flight load, so neither callback fires afterwards.
     * Removing handler messages drops a pending resetViews, and nulling the listener turns later
     * clicks into no-ops.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Glide.with(this).clear((ImageView) findViewById(ResultViewIds.iv_pic));
        View vTips = findViewById(ResultViewIds.iv_vip_tips);
        if (vTips != null) vTips.setAnimation(null);
        mHandler.removeCallbacksAndMessages(null);
        setMListener(null);
    }

    @Override
    public void onHeightChanged(int height) {
        super.onHeightChanged(height);
        // This view must already have layout params, for example from being added to a parent,
        // because they are edited in place without a null check.
        getLayoutParams().height = height;
        BitmapLayout rlResultContainer = findViewById(ResultViewIds.rl_result_container);
        ViewGroup.LayoutParams rlResultLayoutParams = rlResultContainer != null ? rlResultContainer.getLayoutParams() : null;
        if(rlResultLayoutParams!=null){
            // Integer arithmetic truncates. A height of 1200 gives 900, and 1001 gives 3003 / 4 =
            // 750.
            rlResultLayoutParams.width = height * 3 / 4;
        }
        FrameLayout flOriginContainer = findViewById(ResultViewIds.fl_origin_container);
        ViewGroup.LayoutParams flOriginLayoutParams = flOriginContainer != null ? flOriginContainer.getLayoutParams() : null;
        if(flOriginLayoutParams != null){
            // Example: if 120 dp is 360 px, the height 1200 and the screen 1080 px, then 360 *
            // 1200 * 3 / 4 / 1080 = 300 px, the same fraction of the container as 120 dp is of the
            // screen.
            flOriginLayoutParams.width = (int) (DensityUtil.dp2px(getContext(), 120.0F) * height * 3 / 4 / DensityUtil.getScreenWidth(getContext()));
        }
    }

    @Override
    public void onVipCheck(boolean isVip) {
        // The routing depends on what is on screen. While iv_pic is visible (preview, placeholder,
        // loading, retry, or a display-mode-1 result), the listener only gets onVipResult.
        ImageView ivPic = findViewById(ResultViewIds.iv_pic);
        // A missing iv_pic yields null, which areEqual treats as not equal to true. That case
        // therefore takes the save branch, like the side-by-side result.
        if (Intrinsics.areEqual(ivPic == null ? null : ivPic.getVisibility() == View.VISIBLE, true)) {
            AnimatedImageLoader delegate = getMListener();
            if (delegate != null) {
                delegate.onVipResult(isVip);
            }
        } else {
            // The result container and the watermark view are handed to saveResultImage with the
            // VIP flag, and the value its callback receives is forwarded unchanged to
            // onWatermarkReady.
            TopSpaceHeight.INSTANCE.saveResultImage(findViewById(ResultViewIds.rl_result_container), findViewById(ResultViewIds.iv_water_mark), isVip, it -> {
                AnimatedImageLoader delegate = getMListener();
                if (delegate != null) {
                    delegate.onWatermarkReady(isVip, it);
                }
                // The callback is a Kotlin function type, so the Java lambda must return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Clears only iv_pic's Glide request, which also cancels its callbacks. Visibility, the
     * handler and the listener are left as they are.
     */
    @Override
    public void clearImage() {
        Glide.with(this).clear((ImageView) findViewById(ResultViewIds.iv_pic));
    }

    /**
     * Retry state, also entered from onLoadFailed. A non-null placeholderBitmap replaces iv_pic's
     * image, and the retry prompt is the only overlay left visible, with the loading, reward and
     * VIP-unlock views hidden.
     */
    @Override
    public void showRetry(@Nullable Bitmap placeholderBitmap) {
        if (placeholderBitmap != null) {
            ImageView ivPic = findViewById(ResultViewIds.iv_pic);
            if (ivPic != null) ivPic.setImageBitmap(placeholderBitmap);
        }
        BitmapLayout rlResultContainer = findViewById(ResultViewIds.rl_result_container);
        if (rlResultContainer != null) rlResultContainer.setVisibility(View.GONE);
        ImageView ivPicVisibility = findViewById(ResultViewIds.iv_pic);
        if (ivPicVisibility != null) ivPicVisibility.setVisibility(View.VISIBLE);
        RelativeLayout rlHalfScreenRetryContainer = findViewById(ResultViewIds.rl_half_screen_retry_container);
        if (rlHalfScreenRetryContainer != null) rlHalfScreenRetryContainer.setVisibility(View.VISIBLE);
        ConstraintLayout clHalfLoadingContainer = findViewById(ResultViewIds.cl_half_loading_container);
        if (clHalfLoadingContainer != null) clHalfLoadingContainer.setVisibility(View.GONE);
        JsonAnimationView halfScreenLoading = findViewById(ResultViewIds.half_screen_loading);
        if (halfScreenLoading != null) halfScreenLoading.stopLoading();
        ConstraintLayout clRewardContainer = findViewById(ResultViewIds.cl_reward_container);
        if (clRewardContainer != null) clRewardContainer.setVisibility(View.GONE);
        LinearLayout llVipUnlock = findViewById(ResultViewIds.ll_vip_unlock);
        if (llVipUnlock != null) llVipUnlock.setVisibility(View.GONE);
    }
}
