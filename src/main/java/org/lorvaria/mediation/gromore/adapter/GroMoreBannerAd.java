package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeAdInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.R;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.cache.util.AppFacade;
import ads.inland.mediation.ads.content.ResolvedAdData;
import app.ads.util.ErrorCode;
import app.ads.core.model.MediaType;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.DisplayUtils;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.nativead.binder.NativeViewBinder;
import app.analytics.tracking.event.ProductEventBuilder;
import app.imagecache.util.GlideHelper;
import ads.cache.AdBlockChecker;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.spec.AdStyle;
import app.ads.core.util.StringUtils;
import app.ads.camera.module.StringDecryptor;

@SuppressLint("LongLogTag")
public class GroMoreBannerAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {

    public static final String TAG = StringDecryptor.decrypt("");
    public static boolean DEBUG = false;
    public GroMoreBannerLoader groMoreBannerLoader;

    @Override
    public void loadAd(Context context, NativeAdRequest loadRequestBuilder,
            NativeViewListener baseRequestParameter) {
        groMoreBannerLoader = new GroMoreBannerLoader(context, loadRequestBuilder, baseRequestParameter, getSourceParseTag());
        groMoreBannerLoader.load();
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public boolean isSupport() {
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }
        try {
            Class<?> aClass = Class.forName(StringDecryptor.decrypt(""));
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + aClass);
            }
            if (aClass != null) {
               return true;
            }
        } catch (Throwable e) {
            if (DEBUG) {
                Log.e(TAG, StringDecryptor.decrypt(""), e);
            }
        }
        return false;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void init(Context context) {
        super.init(context);
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }
        GroMoreInitHelper.init(context);
    }

    public static class AdViewHolder {
        public ImageView mDislike;
        public TextView mTitle;
        public TextView mSource;
        public TextView mDescription;
        public ImageView mIcon;
        public Button mCreativeButton;
        public RelativeLayout mLogo;
        public GMViewBinder viewBinder;
        public LinearLayout app_info;
        public TextView app_name;
        public TextView author_name;
        public TextView package_size;
        public TextView permissions_url;
        public TextView permissions_content;
        public TextView privacy_agreement;
        public TextView version_name;

        private AdViewHolder() {
        }
    }

    public static class LargeAdViewHolder extends AdViewHolder {
        public ImageView mLargeImage;

        private LargeAdViewHolder() {
            super();
        }
    }

    public static class SmallAdViewHolder extends AdViewHolder {
        public ImageView mSmallImage;

        private SmallAdViewHolder() {
            super();
        }
    }

    public static class VideoAdViewHolder extends AdViewHolder {
        public FrameLayout videoView;

        private VideoAdViewHolder() {
            super();
        }
    }

    public static class VerticalAdViewHolder extends AdViewHolder {
        public ImageView mVerticalImage;

        private VerticalAdViewHolder() {
            super();
        }
    }

    public static class GroupAdViewHolder extends AdViewHolder {
        public ImageView mGroupImage1;
        public ImageView mGroupImage2;
        public ImageView mGroupImage3;

        private GroupAdViewHolder() {
            super();
        }
    }


    public static class GroMoreBannerLoader extends BaseNativeAdLoader<GMBannerAd> {

        @Nullable
        public final String sourceTypeTag;

        public GroMoreBannerLoader(Context context, NativeAdRequest loadRequest,
                NativeViewListener baseRequestParameter, @Nullable String sourceTypeTag) {
            super(context, loadRequest, baseRequestParameter);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public void onHulkAdLoad() {
            //检查gromore SDK初始化是否成功
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    //sdk Not initialized
                    GroMoreInitHelper.init(mContext);
                } else {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                }
                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.SDK_NOT_READY.code, ErrorCode.SDK_NOT_READY.message);
                fail(adInfo, adInfo.code);
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.NO_PLACEMENT.code, ErrorCode.NO_PLACEMENT.message);
                fail(adInfo, adInfo.code);
                return;
            }
            loadBannerAd(placementId);
        }

        private void loadBannerAd(String placementId) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + placementId);
            }

            WeakReference<Activity> activityWeakReference = AdActivityProvider.getInstance().getActivity();
            if (activityWeakReference != null && activityWeakReference.get() != null) {

                GMBannerAd bannerAd = new GMBannerAd(activityWeakReference.get(), placementId);
                //用户需要用FrameLayout.LayoutParams自己包一层，来设置广告位置。Gravity.TOP | Gravity.RIGHT
                FrameLayout.LayoutParams adLogoLp = new FrameLayout.LayoutParams(
                        DisplayUtils.dip2px(activityWeakReference.get().getApplicationContext(), 40.0F), DisplayUtils.dip2px(activityWeakReference.get().getApplicationContext(), 13.0F), Gravity.TOP | Gravity.RIGHT);
                GMAdSlotGDTOption.Builder builder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(adLogoLp);
                GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                        .setBannerSize(3)
                        .setAllowShowCloseBtn(true)
                        .setBidNotify(true)
                        .setGMAdSlotGDTOption(builder.build())
                        .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                        .setMuted(true)
                        .build();

                bannerAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        if (DEBUG) {
                            Log.e(TAG, StringDecryptor.decrypt(""));
                            List<GMAdEcpmInfo> validAdsList = bannerAd.getMultiBiddingEcpm();
                            if (validAdsList != null) {
                                for (GMAdEcpmInfo adEcpmInfo : validAdsList) {
                                    Log.e(TAG, StringDecryptor.decrypt("") + adEcpmInfo.getAdNetworkPlatformId() +
                                            StringDecryptor.decrypt("") + adEcpmInfo.getAdNetworkRitId() +
                                            StringDecryptor.decrypt("") + adEcpmInfo.getReqBiddingType() +
                                            StringDecryptor.decrypt("") + adEcpmInfo.getPreEcpm() +
                                            StringDecryptor.decrypt("") + adEcpmInfo.getLevelTag() +
                                            StringDecryptor.decrypt("") + adEcpmInfo.getErrorMsg() +
                                            StringDecryptor.decrypt("") + adEcpmInfo.getRequestId() +
                                            StringDecryptor.decrypt("") + adEcpmInfo.getAdNetworkPlatformName() +
                                            StringDecryptor.decrypt("") + adEcpmInfo.getCustomAdNetworkPlatformName()
                                    );
                                }
                            }
                            GMAdEcpmInfo adEcpmInfo = bannerAd.getBestEcpm();
                            if (adEcpmInfo != null) {
                                Log.e(TAG, StringDecryptor.decrypt("") + adEcpmInfo.getAdNetworkPlatformId() +
                                        StringDecryptor.decrypt("") + adEcpmInfo.getAdNetworkRitId() +
                                        StringDecryptor.decrypt("") + adEcpmInfo.getReqBiddingType() +
                                        StringDecryptor.decrypt("") + adEcpmInfo.getPreEcpm() +
                                        StringDecryptor.decrypt("") + adEcpmInfo.getLevelTag() +
                                        StringDecryptor.decrypt("") + adEcpmInfo.getErrorMsg() +
                                        StringDecryptor.decrypt("") + adEcpmInfo.getRequestId() +
                                        StringDecryptor.decrypt("") + adEcpmInfo.getAdNetworkPlatformName() +
                                        StringDecryptor.decrypt("") + adEcpmInfo.getCustomAdNetworkPlatformName()
                                );
                            }
                            List<GMAdEcpmInfo> loadFailAdList = bannerAd.getCacheList();
                            if (loadFailAdList != null) {
                                for (GMAdEcpmInfo adEcpmInfo1 : loadFailAdList) {
                                    Log.e(TAG, StringDecryptor.decrypt("") + adEcpmInfo1.getAdNetworkPlatformId() +
                                            StringDecryptor.decrypt("") + adEcpmInfo1.getAdNetworkRitId() +
                                            StringDecryptor.decrypt("") + adEcpmInfo1.getReqBiddingType() +
                                            StringDecryptor.decrypt("") + adEcpmInfo1.getPreEcpm() +
                                            StringDecryptor.decrypt("") + adEcpmInfo1.getLevelTag() +
                                            StringDecryptor.decrypt("") + adEcpmInfo1.getErrorMsg() +
                                            StringDecryptor.decrypt("") + adEcpmInfo1.getRequestId() +
                                            StringDecryptor.decrypt("") + adEcpmInfo1.getAdNetworkPlatformName() +
                                            StringDecryptor.decrypt("") + adEcpmInfo1.getCustomAdNetworkPlatformName()
                                    );
                                }
                            }
                        }
                        if (mLoadAdBase != null) {
                            GMAdEcpmInfo adEcpmInfo = bannerAd.getShowEcpm();
                            if (adEcpmInfo != null) {
                                mLoadAdBase.preEcpm = adEcpmInfo.getPreEcpm();
                            }
                        }

                        String sourceClassNameOptional = (String) GroMoreInitHelper.getHulkSource(bannerAd).orNull();
                        //检测广告策略是否拦截拦截
                        if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(sourceClassNameOptional)
                                || AdBlockChecker.getInstance(AppFacade.getContext()).isBlocked(sourceClassNameOptional, StringDecryptor.decrypt(""))) {
                             //该广告被拦截
                            AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.AD_INTERCEPT.code, ErrorCode.AD_BLOCKED.message);
                            fail(adInfo, StringUtils.join(sourceTypeTag, StringDecryptor.decrypt("") + adInfo.code + StringDecryptor.decrypt("") + adInfo.message + StringDecryptor.decrypt("")));
                        } else {
                            succeed(bannerAd);
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(AdError adError) {
                        if (DEBUG) {
                            Log.e(TAG, StringDecryptor.decrypt("") + adError.code + StringDecryptor.decrypt("") + adError.message);
                            if (bannerAd != null) {
                                Log.d(TAG, StringDecryptor.decrypt("") + bannerAd.getAdLoadInfoList().toString());
                            }
                        }
                        if (adError == null) {
                            fail(new AdErrorInfo(ErrorCode.NO_AD.code, ErrorCode.NO_AD.message), "");
                        } else {
                            fail(new AdErrorInfo(ErrorCode.NO_AD.code, ErrorCode.NO_AD.message, StringDecryptor.decrypt("") + adError.code, adError.message), StringUtils.join(sourceTypeTag, StringDecryptor.decrypt("") + adError.code + StringDecryptor.decrypt("") + adError.message + StringDecryptor.decrypt("")));
                        }

                    }
                });
            } else {
                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.NO_ACTIVITY.code, ErrorCode.NO_ACTIVITY.message);
                fail(adInfo, adInfo.code);
            }

        }


        @Override
        public void onHulkAdDestroy() {

        }


        @Override
        public boolean onHulkAdError(AdErrorInfo error) {
            return false;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.DEFAULT;
        }

        @Override
        public BaseNativeAd<GMBannerAd> onHulkAdSucceed(GMBannerAd object) {
            return new GroMoreStaticBannerAd(mContext, this, object);
        }
    }

    public static class GroMoreStaticBannerAd extends BaseNativeAd<GMBannerAd> implements IGroMoreAdInfo {

        public GMBannerAd gmBannerAd;
        public boolean hasOnAdShow = false;

        public GroMoreStaticBannerAd(Context context, BaseNativeAdLoader<GMBannerAd> observer,
                GMBannerAd gmBannerAd) {
            super(context, observer, gmBannerAd);
            this.gmBannerAd = gmBannerAd;
            this.setObserverState(true);
        }


        @Override
        public void setContentNative(@Nullable GMBannerAd object) {
            if (object != null) {
                MediaType error = mBaseAdParameter.mediaType == null ? MediaType.DEFAULT : (MediaType) mBaseAdParameter.mediaType;
                Builder builder = new Builder(this, mBaseAdParameter);
                builder.nativeType(false);
                builder.banner(true);
                builder.setMediaType(error);
                builder.build();

            }
        }

        @Override
        public void onDestroy() {
            if (gmBannerAd != null) {
                gmBannerAd.destroy();
                gmBannerAd = null;
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (gmBannerAd != null && !isDestroyed()) {
                gmBannerAd.onResume();
            }
        }


        @Override
        public long getExpiredTime() {
            return 30 * 60 * 1000L;
        }

        @Override
        public void onPrepare(NativeViewBinder viewBinder, @Nullable List<View> clickViewList) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + Thread.currentThread().getName());
            }
            notifyCallShowAd();
            if (gmBannerAd == null) {
                return;
            }
            if (!gmBannerAd.isReady()) {
                if (DEBUG) {
                    Log.d(TAG, StringDecryptor.decrypt(""));
                }
                ProductEventBuilder builder = new ProductEventBuilder();
                builder.setEvent(StringDecryptor.decrypt(""));
                builder.setAction(StringDecryptor.decrypt(""));
                builder.setClientId(mBaseAdParameter.clientId);
                builder.setLabel(mBaseAdParameter.label);
                builder.setSource(StringDecryptor.decrypt(""));
                builder.build().send();
                return;
            }


            if (viewBinder != null && viewBinder.mediaContainer != null) {
                viewBinder.mediaContainer.removeAllViews();
                if (viewBinder.mediaContainer.getVisibility() != View.VISIBLE) {
                    viewBinder.mediaContainer.setVisibility(View.VISIBLE);
                }
                gmBannerAd.setAdBannerListener(new GMBannerAdListener() {
                    @Override
                    public void onAdShow() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt(""));
                            GMAdEcpmInfo showEcpm = gmBannerAd.getShowEcpm();
                            if (showEcpm != null) {
                                Log.d(TAG, StringDecryptor.decrypt("") + showEcpm.getAdNetworkRitId() +
                                        StringDecryptor.decrypt("") + showEcpm.getAdnName() +
                                        StringDecryptor.decrypt("") + showEcpm.getPreEcpm());
                            }
                        }
                        hasOnAdShow = true;
                        GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticBannerAd.this);
                        notifyAdImpressed();
                    }

                    @Override
                    public void onAdClicked() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt(""));
                        }
                        notifyAdClicked();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt(""));
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt(""));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt(""));
                        }
                    }

                    @Override
                    public void onAdShowFail(AdError adError) {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt("") + adError.message);
                        }
                        if (!hasOnAdShow){
                            notifyAdImpressed(adError.code, StringDecryptor.decrypt("") + adError.message);
                        }
                    }
                });

                gmBannerAd.setNativeToBannerListener(new GMNativeToBannerListener() {
                    @Override
                    public View getGMBannerViewFromNativeAd(GMNativeAdInfo gmNativeAdInfo) {
                        return getBannerViewFromNativeAd(gmNativeAdInfo);
                    }
                });

                View bannerView = gmBannerAd.getBannerView();
                if (bannerView == null) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                    ProductEventBuilder builder = new ProductEventBuilder();
                    builder.setEvent(StringDecryptor.decrypt(""));
                    builder.setAction(StringDecryptor.decrypt(""));
                    builder.setClientId(mBaseAdParameter.clientId);
                    builder.setLabel(mBaseAdParameter.label);
                    builder.setSource(StringDecryptor.decrypt(""));
                    builder.build().send();
                    return;
                }
                viewBinder.mediaContainer.addView(bannerView);
            }

        }

        /**
         * 按原生广告的图片模式生成对应的 banner 视图
         */
        private View getBannerViewFromNativeAd(GMNativeAdInfo gmNativeAdInfo) {
            if (gmNativeAdInfo == null) {
                return null;
            }
            View view = null;
            if (gmNativeAdInfo.getAdImageMode() == 3) {
                //大图的实现
                view = getLargeAdView(null, gmNativeAdInfo);
            } else if (gmNativeAdInfo.getAdImageMode() == 2) {
                //小图的实现
                view = getSmallAdView(null, gmNativeAdInfo);

            } else if (gmNativeAdInfo.getAdImageMode() == 4) {
                //组图的实现
                view = getGroupAdView(null, gmNativeAdInfo);

            } else if (gmNativeAdInfo.getAdImageMode() == 5) {
                //视频的实现
                view = getVideoView(null, gmNativeAdInfo);

            } else if (gmNativeAdInfo.getAdImageMode() == 16) {
                //竖图的实现
                view = getVerticalAdView(null, gmNativeAdInfo);

            } else if (gmNativeAdInfo.getAdImageMode() == 15) {
                //视频的实现
                view = getVideoView(null, gmNativeAdInfo);

            } else {
                if (DEBUG) {
                    Log.d(TAG, StringDecryptor.decrypt(""));
                }
            }
            return view;
        }

        private View getLargeAdView(ViewGroup group, @NonNull GMNativeAdInfo mNativeAd) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            //渲染大图的layout
            View adView = inflater.inflate(R.layout.gm_listitem_ad_large_pic, group, false);
            LargeAdViewHolder adViewHolder = new LargeAdViewHolder();

            //设置标题
            adViewHolder.mTitle = (TextView) adView.findViewById(R.id.tv_listitem_ad_title);
            //设置描述字段
            adViewHolder.mDescription = (TextView) adView.findViewById(R.id.tv_listitem_ad_desc);
            //设置来源
            adViewHolder.mSource = (TextView) adView.findViewById(R.id.tv_listitem_ad_source);
            //设置大图
            adViewHolder.mLargeImage = (ImageView) adView.findViewById(R.id.iv_listitem_image);
            //icon
            adViewHolder.mIcon = (ImageView) adView.findViewById(R.id.iv_listitem_icon);
            //Dislike 控件
            adViewHolder.mDislike = (ImageView) adView.findViewById(R.id.iv_listitem_dislike);
            //创建按钮
            adViewHolder.mCreativeButton = (Button) adView.findViewById(R.id.btn_listitem_creative);
            adViewHolder.mLogo = (RelativeLayout) adView.findViewById(R.id.tt_ad_logo);
            adViewHolder.app_info = adView.findViewById(R.id.app_info);
            adViewHolder.app_name = adView.findViewById(R.id.app_name);
            adViewHolder.author_name = adView.findViewById(R.id.author_name);
            adViewHolder.package_size = adView.findViewById(R.id.package_size);
            adViewHolder.permissions_url = adView.findViewById(R.id.permissions_url);
            adViewHolder.permissions_content = adView.findViewById(R.id.permissions_content);
            adViewHolder.privacy_agreement = adView.findViewById(R.id.privacy_agreement);
            adViewHolder.version_name = adView.findViewById(R.id.version_name);


            GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.gm_listitem_ad_large_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .mainImageId(R.id.iv_listitem_image)
                    .callToActionId(R.id.btn_listitem_creative)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();
            adViewHolder.viewBinder = viewBinder;

            bindData(adView, adViewHolder, mNativeAd, viewBinder);

            if (mNativeAd.getImageUrl() != null) {
                GlideHelper.load(getContext(), mNativeAd.getImageUrl(), adViewHolder.mLargeImage);
            }

            return adView;
        }

        private View getVideoView(ViewGroup group, @NonNull GMNativeAdInfo mNativeAd) {
            View adView = null;
            try {
                LayoutInflater inflater = LayoutInflater.from(getContext());

                //渲染视频的layout
                adView = inflater.inflate(R.layout.gm_listitem_ad_large_video, group, false);
                VideoAdViewHolder adViewHolder = new VideoAdViewHolder();

                //设置标题
                adViewHolder.mTitle = (TextView) adView.findViewById(R.id.tv_listitem_ad_title);
                //设置描述字段
                adViewHolder.mDescription = (TextView) adView.findViewById(R.id.tv_listitem_ad_desc);
                //设置来源
                adViewHolder.mSource = (TextView) adView.findViewById(R.id.tv_listitem_ad_source);
                //设置视频
                adViewHolder.videoView = (FrameLayout) adView.findViewById(R.id.iv_listitem_video);
                //icon
                adViewHolder.mIcon = (ImageView) adView.findViewById(R.id.iv_listitem_icon);
                //Dislike 控件
                adViewHolder.mDislike = (ImageView) adView.findViewById(R.id.iv_listitem_dislike);
                //创建按钮
                adViewHolder.mCreativeButton = (Button) adView.findViewById(R.id.btn_listitem_creative);
                adViewHolder.mLogo = (RelativeLayout) adView.findViewById(R.id.tt_ad_logo);
                adViewHolder.app_info = adView.findViewById(R.id.app_info);
                adViewHolder.app_name = adView.findViewById(R.id.app_name);
                adViewHolder.author_name = adView.findViewById(R.id.author_name);
                adViewHolder.package_size = adView.findViewById(R.id.package_size);
                adViewHolder.permissions_url = adView.findViewById(R.id.permissions_url);
                adViewHolder.permissions_content = adView.findViewById(R.id.permissions_content);
                adViewHolder.privacy_agreement = adView.findViewById(R.id.privacy_agreement);
                adViewHolder.version_name = adView.findViewById(R.id.version_name);


                GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.gm_listitem_ad_large_video)
                        .titleId(R.id.tv_listitem_ad_title)
                        .sourceId(R.id.tv_listitem_ad_source)
                        .descriptionTextId(R.id.tv_listitem_ad_desc)
                        .mediaViewIdId(R.id.iv_listitem_video)
                        .callToActionId(R.id.btn_listitem_creative)
                        .logoLayoutId(R.id.tt_ad_logo)
                        .iconImageId(R.id.iv_listitem_icon)
                        .build();
                adViewHolder.viewBinder = viewBinder;

                bindData(adView, adViewHolder, mNativeAd, viewBinder);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return adView;
        }

        private View getVerticalAdView(ViewGroup group, @NonNull GMNativeAdInfo mNativeAd) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            //渲染banenr的layout
            View adView = inflater.inflate(R.layout.gm_listitem_ad_vertical_pic, group, false);
            VerticalAdViewHolder adViewHolder = new VerticalAdViewHolder();

            //设置标题
            adViewHolder.mTitle = (TextView) adView.findViewById(R.id.tv_listitem_ad_title);
            //设置来源
            adViewHolder.mSource = (TextView) adView.findViewById(R.id.tv_listitem_ad_source);
            //设置描述字段
            adViewHolder.mDescription = (TextView) adView.findViewById(R.id.tv_listitem_ad_desc);
            //设置竖图
            adViewHolder.mVerticalImage = (ImageView) adView.findViewById(R.id.iv_listitem_image);
            //icon
            adViewHolder.mIcon = (ImageView) adView.findViewById(R.id.iv_listitem_icon);
            //Dislike 控件
            adViewHolder.mDislike = (ImageView) adView.findViewById(R.id.iv_listitem_dislike);
            //创建按钮
            adViewHolder.mCreativeButton = (Button) adView.findViewById(R.id.btn_listitem_creative);
            adViewHolder.mLogo = (RelativeLayout) adView.findViewById(R.id.tt_ad_logo);
            adViewHolder.app_info = adView.findViewById(R.id.app_info);
            adViewHolder.app_name = adView.findViewById(R.id.app_name);
            adViewHolder.author_name = adView.findViewById(R.id.author_name);
            adViewHolder.package_size = adView.findViewById(R.id.package_size);
            adViewHolder.permissions_url = adView.findViewById(R.id.permissions_url);
            adViewHolder.permissions_content = adView.findViewById(R.id.permissions_content);
            adViewHolder.privacy_agreement = adView.findViewById(R.id.privacy_agreement);
            adViewHolder.version_name = adView.findViewById(R.id.version_name);

            GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.gm_listitem_ad_vertical_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .iconImageId(R.id.iv_listitem_icon)
                    .callToActionId(R.id.btn_listitem_creative)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .build();
            adViewHolder.viewBinder = viewBinder;

            bindData(adView, adViewHolder, mNativeAd, viewBinder);

            if (mNativeAd.getImageUrl() != null) {
                GlideHelper.load(getContext(), mNativeAd.getImageUrl(), adViewHolder.mVerticalImage);
            }

            return adView;
        }

        private View getSmallAdView(ViewGroup group, @NonNull GMNativeAdInfo mNativeAd) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            //渲染banenr的layout
            View adView = inflater.inflate(R.layout.gm_listitem_ad_small_pic, null, false);
            SmallAdViewHolder adViewHolder = new SmallAdViewHolder();

            //设置标题
            adViewHolder.mTitle = (TextView) adView.findViewById(R.id.tv_listitem_ad_title);
            //设置来源
            adViewHolder.mSource = (TextView) adView.findViewById(R.id.tv_listitem_ad_source);
            //设置描述字段
            adViewHolder.mDescription = (TextView) adView.findViewById(R.id.tv_listitem_ad_desc);
            //设置小图
            adViewHolder.mSmallImage = (ImageView) adView.findViewById(R.id.iv_listitem_image);
            //icon
            adViewHolder.mIcon = (ImageView) adView.findViewById(R.id.iv_listitem_icon);
            //Dislike 控件
            adViewHolder.mDislike = (ImageView) adView.findViewById(R.id.iv_listitem_dislike);
            //创建按钮
            adViewHolder.mCreativeButton = (Button) adView.findViewById(R.id.btn_listitem_creative);
            adViewHolder.app_info = adView.findViewById(R.id.app_info);
            adViewHolder.app_name = adView.findViewById(R.id.app_name);
            adViewHolder.author_name = adView.findViewById(R.id.author_name);
            adViewHolder.package_size = adView.findViewById(R.id.package_size);
            adViewHolder.permissions_url = adView.findViewById(R.id.permissions_url);
            adViewHolder.permissions_content = adView.findViewById(R.id.permissions_content);
            adViewHolder.privacy_agreement = adView.findViewById(R.id.privacy_agreement);
            adViewHolder.version_name = adView.findViewById(R.id.version_name);

            GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.gm_listitem_ad_small_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .callToActionId(R.id.btn_listitem_creative)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();
            adViewHolder.viewBinder = viewBinder;

            bindData(adView, adViewHolder, mNativeAd, viewBinder);

            if (mNativeAd.getImageUrl() != null) {
                GlideHelper.load(getContext(), mNativeAd.getImageUrl(), adViewHolder.mSmallImage);
            }
            return adView;
        }

        /**
         * 组图的是三张图
         */
        private View getGroupAdView(ViewGroup group, @NonNull GMNativeAdInfo mNativeAd) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            //渲染组图的layout
            View adView = inflater.inflate(R.layout.gm_listitem_ad_group_pic, group, false);
            GroupAdViewHolder adViewHolder = new GroupAdViewHolder();

            //设置标题
            adViewHolder.mTitle = (TextView) adView.findViewById(R.id.tv_listitem_ad_title);
            //设置来源
            adViewHolder.mSource = (TextView) adView.findViewById(R.id.tv_listitem_ad_source);
            //设置描述
            adViewHolder.mDescription = (TextView) adView.findViewById(R.id.tv_listitem_ad_desc);
            //多图
            adViewHolder.mGroupImage1 = (ImageView) adView.findViewById(R.id.iv_listitem_image1);
            adViewHolder.mGroupImage2 = (ImageView) adView.findViewById(R.id.iv_listitem_image2);
            adViewHolder.mGroupImage3 = (ImageView) adView.findViewById(R.id.iv_listitem_image3);
            //icon
            adViewHolder.mIcon = (ImageView) adView.findViewById(R.id.iv_listitem_icon);
            //Dislike 控件
            adViewHolder.mDislike = (ImageView) adView.findViewById(R.id.iv_listitem_dislike);
            //创建按钮
            adViewHolder.mCreativeButton = (Button) adView.findViewById(R.id.btn_listitem_creative);
            adViewHolder.mLogo = (RelativeLayout) adView.findViewById(R.id.tt_ad_logo);
            adViewHolder.app_info = adView.findViewById(R.id.app_info);
            adViewHolder.app_name = adView.findViewById(R.id.app_name);
            adViewHolder.author_name = adView.findViewById(R.id.author_name);
            adViewHolder.package_size = adView.findViewById(R.id.package_size);
            adViewHolder.permissions_url = adView.findViewById(R.id.permissions_url);
            adViewHolder.permissions_content = adView.findViewById(R.id.permissions_content);
            adViewHolder.privacy_agreement = adView.findViewById(R.id.privacy_agreement);
            adViewHolder.version_name = adView.findViewById(R.id.version_name);

            GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.gm_listitem_ad_group_pic)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .mainImageId(R.id.iv_listitem_image1)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .callToActionId(R.id.btn_listitem_creative)
                    .iconImageId(R.id.iv_listitem_icon)
                    .groupImage1Id(R.id.iv_listitem_image1)
                    .groupImage2Id(R.id.iv_listitem_image2)
                    .groupImage3Id(R.id.iv_listitem_image3)
                    .build();
            adViewHolder.viewBinder = viewBinder;

            bindData(adView, adViewHolder, mNativeAd, viewBinder);

            if (mNativeAd.getImageList() != null && mNativeAd.getImageList().size() >= 3) {
                String imageUrl1 = mNativeAd.getImageList().get(0);
                String imageUrl2 = mNativeAd.getImageList().get(1);
                String imageUrl3 = mNativeAd.getImageList().get(2);
                if (imageUrl1 != null) {
                    GlideHelper.load(getContext(), imageUrl1, adViewHolder.mGroupImage1);
                }
                if (imageUrl2 != null) {
                    GlideHelper.load(getContext(), imageUrl2, adViewHolder.mGroupImage2);
                }
                if (imageUrl3 != null) {
                    GlideHelper.load(getContext(), imageUrl3, adViewHolder.mGroupImage3);
                }
            }

            return adView;
        }

        private void bindData(View adView, AdViewHolder adViewHolder, GMNativeAdInfo nativeAd, GMViewBinder viewBinder) {
            final WeakReference<Activity> activityWeakReference = AdActivityProvider.getInstance().getActivity();

            //设置dislike弹窗
            if (nativeAd.hasDislike()) {
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    final GMAdDislike ttAdDislike = nativeAd.getDislikeDialog(activityWeakReference.get());
                    adViewHolder.mDislike.setVisibility(View.VISIBLE);
                    adViewHolder.mDislike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ttAdDislike.showDislikeDialog();
                            ttAdDislike.setDislikeCallback(new GMDislikeCallback() {
                                @Override
                                public void onShow() {

                                }

                                @Override
                                public void onSelected(int position, String value) {
                                    if (DEBUG) {
                                        Log.d(TAG, StringDecryptor.decrypt("") + value);
                                    }
                                    dislikeSelected(position, value);

                                }

                                @Override
                                public void onCancel() {
                                    if (DEBUG) {
                                        Log.d(TAG, StringDecryptor.decrypt(""));
                                    }
                                }

                                @Override
                                public void onRefuse() {

                                }

                            });
                        }
                    });
                }
            } else {
                if (adViewHolder.mDislike != null) {
                    adViewHolder.mDislike.setVisibility(View.GONE);
                }
            }
            setDownLoadAppInfo(nativeAd, adViewHolder);

            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(adView);
            clickViewList.add(adViewHolder.mSource);
            clickViewList.add(adViewHolder.mTitle);
            clickViewList.add(adViewHolder.mDescription);
            clickViewList.add(adViewHolder.mIcon);

            if (adViewHolder instanceof LargeAdViewHolder) {
                clickViewList.add(((LargeAdViewHolder) adViewHolder).mLargeImage);
            } else if (adViewHolder instanceof SmallAdViewHolder) {
                clickViewList.add(((SmallAdViewHolder) adViewHolder).mSmallImage);
            } else if (adViewHolder instanceof VerticalAdViewHolder) {
                clickViewList.add(((VerticalAdViewHolder) adViewHolder).mVerticalImage);
            } else if (adViewHolder instanceof VideoAdViewHolder) {
                clickViewList.add(((VideoAdViewHolder) adViewHolder).videoView);
            } else if (adViewHolder instanceof GroupAdViewHolder) {
                clickViewList.add(((GroupAdViewHolder) adViewHolder).mGroupImage1);
                clickViewList.add(((GroupAdViewHolder) adViewHolder).mGroupImage2);
                clickViewList.add(((GroupAdViewHolder) adViewHolder).mGroupImage3);
            }
            List<View> creativeViewList = new ArrayList<>();
            creativeViewList.add(adViewHolder.mCreativeButton);

            if (activityWeakReference != null && activityWeakReference.get() != null) {
                nativeAd.registerView(activityWeakReference.get(), (ViewGroup) adView, clickViewList, creativeViewList, viewBinder);
            }

            adViewHolder.mTitle.setText(nativeAd.getTitle());
            adViewHolder.mDescription.setText(nativeAd.getDescription());
            adViewHolder.mSource.setText(TextUtils.isEmpty(nativeAd.getSource()) ? StringDecryptor.decrypt("") : nativeAd.getSource());

            String iconUrl = nativeAd.getIconUrl();
            if (iconUrl != null) {
                GlideHelper.load(getContext(), iconUrl, adViewHolder.mIcon);
            }
            Button button = adViewHolder.mCreativeButton;
            switch (nativeAd.getInteractionType()) {
                case 2:
                case 3:
                    button.setVisibility(View.VISIBLE);
                    button.setText(TextUtils.isEmpty(nativeAd.getActionText()) ? StringDecryptor.decrypt("") : nativeAd.getActionText());
                    break;
                case 4:
                    button.setVisibility(View.VISIBLE);
                    button.setText(TextUtils.isEmpty(nativeAd.getActionText()) ? StringDecryptor.decrypt("") : nativeAd.getActionText());
                    break;
                case 5:
                    button.setVisibility(View.VISIBLE);
                    button.setText(StringDecryptor.decrypt(""));
                    break;
                default:
                    button.setVisibility(View.GONE);
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                    break;
            }
        }

        private void setDownLoadAppInfo(GMNativeAdInfo mNativeAd, AdViewHolder adViewHolder) {
            if (adViewHolder == null) {
                return;
            }
            if (mNativeAd == null || mNativeAd.getNativeAdAppInfo() == null) {
                adViewHolder.app_info.setVisibility(View.GONE);
                return;
            }
            adViewHolder.app_info.setVisibility(View.VISIBLE);
            TTNativeAdAppInfo appInfo = mNativeAd.getNativeAdAppInfo();
            adViewHolder.app_name.setText(StringDecryptor.decrypt("") + appInfo.getAppName());
            adViewHolder.author_name.setText(StringDecryptor.decrypt("") + appInfo.getAuthorName());
            adViewHolder.package_size.setText(StringDecryptor.decrypt("") + appInfo.getPackageSizeBytes());
            adViewHolder.permissions_url.setText(StringDecryptor.decrypt("") + appInfo.getPermissionsUrl());
            adViewHolder.privacy_agreement.setText(StringDecryptor.decrypt("") + appInfo.getPrivacyAgreement());
            adViewHolder.version_name.setText(StringDecryptor.decrypt("") + appInfo.getVersionName());
            adViewHolder.permissions_content.setText(StringDecryptor.decrypt("") + getPermissionsContent(appInfo.getPermissionsMap()));
        }

        private String getPermissionsContent(Map<String, String> permissionsMap) {
            if (permissionsMap == null) {
                return "";
            }
            StringBuffer sb = new StringBuffer();
            for (String key : permissionsMap.keySet()) {
                sb.append(key).append(StringDecryptor.decrypt("")).append(permissionsMap.get(key)).append(" \n");
            }
            return sb.toString();
        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            if (gmBannerAd != null) {
                return gmBannerAd.getShowEcpm();
            }
            return null;
        }

        @Override
        public String getPlacementId() {
            if (gmBannerAd != null) {
                GMAdEcpmInfo ecpmInfo = gmBannerAd.getShowEcpm();
                if (ecpmInfo != null) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt("") + ecpmInfo.getAdNetworkRitId());
                    }
                    return ecpmInfo.getAdNetworkRitId();
                }
            }
            return null;
        }

        @Override
        public void showDislikeDialog() {

        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public ResolvedAdData getResolveAdData() {
            return mResolveAdData;
        }

    }

}
