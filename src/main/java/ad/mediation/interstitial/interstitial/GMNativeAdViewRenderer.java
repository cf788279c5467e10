package ad.mediation.interstitial.interstitial;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeAdInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ad.mediation.interstitial.LayoutIds;
import ad.mediation.interstitial.ViewIds;
import app.image.core.SafeGlideLoader;
import app.image.core.Logger;
import app.ad.binding.NativeAdGroupPicBinding;
import app.ad.binding.NativeAdLargePicBinding;
import app.ad.binding.NativeAdSmallPicBinding;
import app.ad.binding.NativeAdVerticalPicBinding;
import ad.mediation.interstitial.interstitial.databinding.VideoBinding;
import app.ads.camera.module.StringDecryptor;

public final class GMNativeAdViewRenderer {

    public final GMNativeAdInfo adInfo;
    public final Function0<String> logTag;
    public final Function0<String> logId;

    public GMNativeAdViewRenderer(GMNativeAdInfo adInfo, Function0<String> logTag, Function0<String> logId) {
        Intrinsics.checkNotNullParameter(adInfo, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(logTag, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(logId, StringDecryptor.decrypt(""));
        this.adInfo = adInfo;
        this.logTag = logTag;
        this.logId = logId;
    }

    public static final Function0 getLogId(GMNativeAdViewRenderer rewardInfo) {
        return rewardInfo.logId;
    }

    public static final Function0 getLogTag(GMNativeAdViewRenderer rewardInfo) {
        return rewardInfo.logTag;
    }

    // App download details are never shown for these native ads.
    public final boolean isAppAd() {
        return false;
    }

    public static final void onDislikeClick(GMAdDislike dislike, ViewGroup container, final GMNativeAdViewRenderer this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecryptor.decrypt(""));
        if (dislike != null) {
            dislike.setDislikeCallback(new GMDislikeCallback() {

                @Override
                // com.bytedance.msdk.api.v2.GMDislikeCallback
                public void onCancel() {
                    Logger.INSTANCE.log((String) getLogTag(this$0).invoke(), Intrinsics.stringPlus((String) getLogId(this$0).invoke(), StringDecryptor.decrypt("")));
                }

                @Override
                // com.bytedance.msdk.api.v2.GMDislikeCallback
                public void onRefuse() {
                    Logger.INSTANCE.log((String) getLogTag(this$0).invoke(), Intrinsics.stringPlus((String) getLogId(this$0).invoke(), StringDecryptor.decrypt("")));
                }

                @Override
                // com.bytedance.msdk.api.v2.GMDislikeCallback
                public void onSelected(int i, String s) {
                    Logger.INSTANCE.log((String) getLogTag(this$0).invoke(), ((String) getLogId(this$0).invoke()) + StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + s + StringDecryptor.decrypt(""));
                    ViewGroup viewGroup = container;
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                }

                @Override
                // com.bytedance.msdk.api.v2.GMDislikeCallback
                public void onShow() {
                    Logger.INSTANCE.log((String) getLogTag(this$0).invoke(), Intrinsics.stringPlus((String) getLogId(this$0).invoke(), StringDecryptor.decrypt("")));
                }
            });
            dislike.showDislikeDialog();
        } else if (container != null) {
            container.removeAllViews();
        }
    }

    public final void bindAdView(Activity activity, ViewGroup root, ViewGroup dislikeContainer, NativeAdLayoutViews ui, GMViewBinder viewBinder, Function0<Unit> preShow) {
        ImageView dislikeView = ui.getDislikeView();
        if (dislikeView != null) {
            if (adInfo.hasDislike()) {
                dislikeView.setVisibility(0);
                GMAdDislike dislikeDialog = adInfo.getDislikeDialog(activity);
                dislikeView.setOnClickListener(v -> onDislikeClick(dislikeDialog, dislikeContainer, this, v));
            } else {
                dislikeView.setVisibility(8);
            }
        }
        if (isAppAd()) {
            TTNativeAdAppInfo appInfo = adInfo.getNativeAdAppInfo();
            if (appInfo == null) {
                LinearLayout appInfoLayout = ui.getAppInfoLayout();
                if (appInfoLayout != null) {
                    appInfoLayout.setVisibility(8);
                }
            } else {
                LinearLayout appInfoLayout2 = ui.getAppInfoLayout();
                if (appInfoLayout2 != null) {
                    appInfoLayout2.setVisibility(0);
                }
                TextView appNameView = ui.getAppNameView();
                if (appNameView != null) {
                    appNameView.setText(activity.getString(GroMoreAdStrings.mediation_gromore_app_name_is, appInfo.getAppName()));
                }
                TextView authorView = ui.getAuthorView();
                if (authorView != null) {
                    authorView.setText(activity.getString(GroMoreAdStrings.mediation_gromore_author_is, appInfo.getAuthorName()));
                }
                TextView packageSizeView = ui.getPackageSizeView();
                if (packageSizeView != null) {
                    packageSizeView.setText(activity.getString(GroMoreAdStrings.mediation_gromore_package_size_is, Long.valueOf(appInfo.getPackageSizeBytes())));
                }
                TextView permissionUrlView = ui.getPermissionUrlView();
                if (permissionUrlView != null) {
                    permissionUrlView.setText(activity.getString(GroMoreAdStrings.mediation_gromore_permission_url_is, appInfo.getPermissionsUrl()));
                }
                TextView privacyView = ui.getPrivacyView();
                if (privacyView != null) {
                    privacyView.setText(activity.getString(GroMoreAdStrings.mediation_gromore_privacy_agreement_url_is, appInfo.getPrivacyAgreement()));
                }
                TextView versionView = ui.getVersionView();
                if (versionView != null) {
                    versionView.setText(activity.getString(GroMoreAdStrings.mediation_gromore_version_name_is, appInfo.getVersionName()));
                }
                TextView permissionsView = ui.getPermissionsView();
                if (permissionsView != null) {
                    int num = GroMoreAdStrings.mediation_gromore_permissions_content_is;
                    Object[] objArr = new Object[1];
                    Map<String, String> permissionsMap = appInfo.getPermissionsMap();
                    String transform;
                    if (permissionsMap == null) {
                        transform = null;
                    } else {
                        Collection<String> entries = new ArrayList<>(permissionsMap.size());
                        for (Map.Entry<String, String> entry : permissionsMap.entrySet()) {
                            entries.add(entry.getKey() + StringDecryptor.decrypt("") + entry.getValue());
                        }
                        transform = CollectionsKt.joinToString(entries, "\n", "", "", -1, "...", null);
                    }
                    objArr[0] = transform == null ? "" : transform;
                    permissionsView.setText(activity.getString(num, objArr));
                }
            }
        } else {
            LinearLayout appInfoLayout3 = ui.getAppInfoLayout();
            if (appInfoLayout3 != null) {
                appInfoLayout3.setVisibility(8);
            }
        }
        if (preShow != null) {
            preShow.invoke();
        }
        List<View> clickViews = new ArrayList<>();
        clickViews.add(root);
        TextView sourceView = ui.getSourceView();
        if (sourceView != null) {
            clickViews.add(sourceView);
        }
        TextView titleView = ui.getTitleView();
        if (titleView != null) {
            clickViews.add(titleView);
        }
        TextView descriptionView = ui.getDescriptionView();
        if (descriptionView != null) {
            clickViews.add(descriptionView);
        }
        ImageView iconView = ui.getIconView();
        if (iconView != null) {
            clickViews.add(iconView);
        }
        if (ui instanceof LargeImageAdViewHolder) {
            ImageView mainImage = ((LargeImageAdViewHolder) ui).getMainImage();
            if (mainImage != null) {
                clickViews.add(mainImage);
            }
        } else if (ui instanceof SmallImageAdViewHolder) {
            ImageView mainImage2 = ((SmallImageAdViewHolder) ui).getMainImage();
            if (mainImage2 != null) {
                clickViews.add(mainImage2);
            }
        } else if (ui instanceof ImageHolder) {
            ImageView mainImage3 = ((ImageHolder) ui).getMainImage();
            if (mainImage3 != null) {
                clickViews.add(mainImage3);
            }
        } else if (ui instanceof VideoAdViewHolder) {
            FrameLayout mainImage4 = ((VideoAdViewHolder) ui).getMainImage();
            if (mainImage4 != null) {
                clickViews.add(mainImage4);
            }
        } else if (ui instanceof ThreeImageAdViewHolder) {
            ThreeImageAdViewHolder apiResult = (ThreeImageAdViewHolder) ui;
            ImageView mainImage5 = apiResult.getMainImage();
            if (mainImage5 != null) {
                clickViews.add(mainImage5);
            }
            ImageView image2 = apiResult.getImage2();
            if (image2 != null) {
                clickViews.add(image2);
            }
            ImageView image3 = apiResult.getImage3();
            if (image3 != null) {
                clickViews.add(image3);
            }
        }
        List<View> creativeViews = new ArrayList<>();
        Button actionButton = ui.getActionButton();
        if (actionButton != null) {
            creativeViews.add(actionButton);
        }
        adInfo.registerView(activity, root, clickViews, creativeViews, viewBinder);
        TextView titleView2 = ui.getTitleView();
        if (titleView2 != null) {
            titleView2.setText(adInfo.getTitle());
        }
        TextView descriptionView2 = ui.getDescriptionView();
        if (descriptionView2 != null) {
            descriptionView2.setText(adInfo.getDescription());
        }
        TextView sourceView2 = ui.getSourceView();
        if (sourceView2 != null) {
            String source = adInfo.getSource();
            sourceView2.setText(source == null || source.length() == 0 ? activity.getString(GroMoreAdStrings.mediation_gromore_ad_source) : adInfo.getSource());
        }
        String iconUrl = adInfo.getIconUrl();
        ImageView iconView2 = ui.getIconView();
        if (iconUrl != null && iconUrl.length() != 0 && iconView2 != null) {
            SafeGlideLoader.loadImage(iconUrl, iconView2);
        }
        Button actionButton2 = ui.getActionButton();
        if (actionButton2 != null) {
            int interactionType = adInfo.getInteractionType();
            switch (interactionType) {
                case 2:
                case 3: {
                    actionButton2.setVisibility(0);
                    String actionText = adInfo.getActionText();
                    actionButton2.setText(actionText == null || actionText.length() == 0 ? activity.getString(GroMoreAdStrings.mediation_gromore_check_the_details) : adInfo.getActionText());
                    Logger.INSTANCE.log(logTag.invoke(), logId.invoke() + StringDecryptor.decrypt("") + interactionType + StringDecryptor.decrypt("") + actionButton2.getText() + ".");
                    break;
                }
                case 4: {
                    actionButton2.setVisibility(0);
                    String actionText = adInfo.getActionText();
                    actionButton2.setText(actionText == null || actionText.length() == 0 ? activity.getString(GroMoreAdStrings.mediation_gromore_download_now) : adInfo.getActionText());
                    Logger.INSTANCE.log(logTag.invoke(), logId.invoke() + StringDecryptor.decrypt("") + interactionType + StringDecryptor.decrypt("") + actionButton2.getText() + ".");
                    break;
                }
                case 5:
                    actionButton2.setVisibility(0);
                    actionButton2.setText(activity.getString(GroMoreAdStrings.mediation_gromore_call_now));
                    Logger.INSTANCE.log(logTag.invoke(), logId.invoke() + StringDecryptor.decrypt("") + interactionType + StringDecryptor.decrypt("") + actionButton2.getText() + ".");
                    break;
                default:
                    actionButton2.setVisibility(8);
                    Logger.log$default(Logger.INSTANCE, logTag.invoke(), logId.invoke() + StringDecryptor.decrypt("") + interactionType + ".", null, 4, null);
                    break;
            }
        }
    }

    /** The ad's view for its image mode, its listener set by {@code beforeRegister}; null for a mode it has no layout for. */
    @SuppressWarnings("unchecked")
    public final View show(Activity activity, ViewGroup container, Callback2 beforeRegister) {
        return createView(activity, container, (Function0<Unit>) beforeRegister);
    }

    public final View createView(Activity context, ViewGroup dislikeContainer, Function0<Unit> preShow) {
        View createLargePicView;
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        int adImageMode = adInfo.getAdImageMode();
        switch (adImageMode) {
            case 2:
                Logger.INSTANCE.log(logTag.invoke(), Intrinsics.stringPlus(logId.invoke(), StringDecryptor.decrypt("")));
                createLargePicView = createSmallPicView(context, dislikeContainer, preShow);
                break;
            case 3:
                Logger.INSTANCE.log(logTag.invoke(), Intrinsics.stringPlus(logId.invoke(), StringDecryptor.decrypt("")));
                createLargePicView = createLargePicView(context, dislikeContainer, preShow);
                break;
            case 4:
                Logger.INSTANCE.log(logTag.invoke(), Intrinsics.stringPlus(logId.invoke(), StringDecryptor.decrypt("")));
                createLargePicView = createGroupPicView(context, dislikeContainer, preShow);
                break;
            case 5:
                Logger.INSTANCE.log(logTag.invoke(), Intrinsics.stringPlus(logId.invoke(), StringDecryptor.decrypt("")));
                createLargePicView = createVideoView(context, dislikeContainer, preShow);
                break;
            case 15:
                Logger.INSTANCE.log(logTag.invoke(), Intrinsics.stringPlus(logId.invoke(), StringDecryptor.decrypt("")));
                createLargePicView = createVideoView(context, dislikeContainer, preShow);
                break;
            case 16:
                Logger.INSTANCE.log(logTag.invoke(), Intrinsics.stringPlus(logId.invoke(), StringDecryptor.decrypt("")));
                createLargePicView = createVerticalPicView(context, dislikeContainer, preShow);
                break;
            default:
                Logger.log$default(Logger.INSTANCE, logTag.invoke(), logId.invoke() + StringDecryptor.decrypt("") + adImageMode + ".", null, 4, null);
                return null;
        }

        return createLargePicView;
    }

    public final View createVideoView(Activity context, ViewGroup dislikeContainer, Function0<Unit> showSuccess) {
        VideoBinding binding = VideoBinding.inflate(LayoutInflater.from(context), dislikeContainer, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecryptor.decrypt(""));
        VideoAdViewHolder ad = new VideoAdViewHolder();
        ad.setTitleView(binding.header.title);
        ad.setSourceView(binding.source);
        ad.setDescriptionView(binding.footer.description);
        ad.setMainImageView(binding.video);
        ad.setActionView(binding.footer.action);
        ad.setLogoView(binding.footer.logo);
        ad.setIconView(binding.header.icon);
        ad.setDislikeView(binding.header.dislike);
        ad.setSizeView(binding.header.packageSize);
        ad.setPermissionUrlView(binding.header.permissionUrl);
        ad.setPrivacyView(binding.header.privacy);
        ad.setVersionView(binding.header.version);
        ad.setPermissionsView(binding.header.permissions);
        ad.setAuthorView(binding.header.author);
        ad.setAppInfoView(binding.header.appInfo);
        ad.setAppNameView(binding.header.appName);
        GMViewBinder viewBinder = new GMViewBinder.Builder(LayoutIds.mediation_gromore_native_ad_default_large_video).titleId(ViewIds.tv_listitem_ad_title).sourceId(ViewIds.tv_listitem_ad_source).descriptionTextId(ViewIds.tv_listitem_ad_desc).mediaViewIdId(ViewIds.iv_listitem_video).callToActionId(ViewIds.btn_listitem_creative).logoLayoutId(ViewIds.tt_ad_logo).iconImageId(ViewIds.iv_listitem_icon).build();
        Intrinsics.checkNotNullExpressionValue(viewBinder, StringDecryptor.decrypt(""));
        ad.bindBinder(viewBinder);
        TTNativeAdView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecryptor.decrypt(""));
        bindAdView(context, root, dislikeContainer, ad, viewBinder, showSuccess);
        TTNativeAdView root2 = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, StringDecryptor.decrypt(""));
        return root2;
    }

    public final View createSmallPicView(Activity context, ViewGroup dislikeContainer, Function0<Unit> showSuccess) {
        NativeAdSmallPicBinding binding = NativeAdSmallPicBinding.inflate(LayoutInflater.from(context), dislikeContainer, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecryptor.decrypt(""));
        SmallImageAdViewHolder ad = new SmallImageAdViewHolder();
        ad.setTitleView(binding.header.title);
        ad.setDescriptionView(binding.description);
        ad.setSourceView(binding.source);
        ad.setMainImageView(binding.image);
        ad.setActionView(binding.action);
        ad.setLogoView(binding.logo);
        ad.setIconView(binding.header.icon);
        ad.setSizeView(binding.header.packageSize);
        ad.setPermissionUrlView(binding.header.permissionUrl);
        ad.setPrivacyView(binding.header.privacy);
        ad.setVersionView(binding.header.version);
        ad.setPermissionsView(binding.header.permissions);
        ad.setAuthorView(binding.header.author);
        ad.setAppInfoView(binding.header.appInfo);
        ad.setAppNameView(binding.header.appName);
        GMViewBinder viewBinder = new GMViewBinder.Builder(LayoutIds.mediation_gromore_native_ad_default_small_pic).titleId(ViewIds.tv_listitem_ad_title).sourceId(ViewIds.tv_listitem_ad_source).descriptionTextId(ViewIds.tv_listitem_ad_desc).mainImageId(ViewIds.iv_listitem_image).logoLayoutId(ViewIds.tt_ad_logo).callToActionId(ViewIds.btn_listitem_creative).iconImageId(ViewIds.iv_listitem_icon).build();
        Intrinsics.checkNotNullExpressionValue(viewBinder, StringDecryptor.decrypt(""));
        ad.bindBinder(viewBinder);
        TTNativeAdView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecryptor.decrypt(""));
        bindAdView(context, root, dislikeContainer, ad, viewBinder, showSuccess);
        String imageUrl = adInfo.getImageUrl();
        ImageView mainImage = ad.getMainImage();
        if (imageUrl != null && imageUrl.length() != 0 && mainImage != null) {
            SafeGlideLoader.loadImage(imageUrl, mainImage);
        }
        TTNativeAdView root2 = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, StringDecryptor.decrypt(""));
        return root2;
    }

    public final View createLargePicView(Activity context, ViewGroup dislikeContainer, Function0<Unit> showSuccess) {
        NativeAdLargePicBinding binding = NativeAdLargePicBinding.inflate(LayoutInflater.from(context), dislikeContainer, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecryptor.decrypt(""));
        LargeImageAdViewHolder ad = new LargeImageAdViewHolder();
        ad.setTitleView(binding.header.title);
        ad.setSourceView(binding.source);
        ad.setDescriptionView(binding.footer.description);
        ad.setMainImageView(binding.image);
        ad.setActionView(binding.footer.action);
        ad.setLogoView(binding.footer.logo);
        ad.setIconView(binding.header.icon);
        ad.setDislikeView(binding.header.dislike);
        ad.setSizeView(binding.header.packageSize);
        ad.setPermissionUrlView(binding.header.permissionUrl);
        ad.setPrivacyView(binding.header.privacy);
        ad.setVersionView(binding.header.version);
        ad.setPermissionsView(binding.header.permissions);
        ad.setAuthorView(binding.header.author);
        ad.setAppInfoView(binding.header.appInfo);
        ad.setAppNameView(binding.header.appName);
        GMViewBinder viewBinder = new GMViewBinder.Builder(LayoutIds.mediation_gromore_native_ad_default_large_pic).titleId(ViewIds.tv_listitem_ad_title).descriptionTextId(ViewIds.tv_listitem_ad_desc).sourceId(ViewIds.tv_listitem_ad_source).mainImageId(ViewIds.iv_listitem_image).callToActionId(ViewIds.btn_listitem_creative).logoLayoutId(ViewIds.tt_ad_logo).iconImageId(ViewIds.iv_listitem_icon).build();
        Intrinsics.checkNotNullExpressionValue(viewBinder, StringDecryptor.decrypt(""));
        ad.bindBinder(viewBinder);
        TTNativeAdView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecryptor.decrypt(""));
        bindAdView(context, root, dislikeContainer, ad, viewBinder, showSuccess);
        String imageUrl = adInfo.getImageUrl();
        ImageView mainImage = ad.getMainImage();
        if (imageUrl != null && imageUrl.length() != 0 && mainImage != null) {
            SafeGlideLoader.loadImage(imageUrl, mainImage);
        }
        TTNativeAdView root2 = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, StringDecryptor.decrypt(""));
        return root2;
    }

    public final View createVerticalPicView(Activity context, ViewGroup dislikeContainer, Function0<Unit> showSuccess) {
        NativeAdVerticalPicBinding binding = NativeAdVerticalPicBinding.inflate(LayoutInflater.from(context), dislikeContainer, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecryptor.decrypt(""));
        ImageHolder ad = new ImageHolder();
        ad.setTitleView(binding.title);
        ad.setDescriptionView(binding.description);
        ad.setSourceView(binding.source);
        ad.setMainImageView(binding.image);
        ad.setActionView(binding.action);
        ad.setLogoView(binding.logo);
        ad.setIconView(binding.icon);
        ad.setDislikeView(binding.dislike);
        ad.setSizeView(binding.packageSize);
        ad.setPermissionUrlView(binding.permissionUrl);
        ad.setPrivacyView(binding.privacy);
        ad.setVersionView(binding.version);
        ad.setPermissionsView(binding.permissions);
        ad.setAuthorView(binding.author);
        ad.setAppInfoView(binding.appInfo);
        ad.setAppNameView(binding.appName);
        GMViewBinder viewBinder = new GMViewBinder.Builder(LayoutIds.mediation_gromore_native_ad_default_vertical_pic).titleId(ViewIds.tv_listitem_ad_title).descriptionTextId(ViewIds.tv_listitem_ad_desc).mainImageId(ViewIds.iv_listitem_image).iconImageId(ViewIds.iv_listitem_icon).callToActionId(ViewIds.btn_listitem_creative).sourceId(ViewIds.tv_listitem_ad_source).logoLayoutId(ViewIds.tt_ad_logo).build();
        Intrinsics.checkNotNullExpressionValue(viewBinder, StringDecryptor.decrypt(""));
        ad.bindBinder(viewBinder);
        TTNativeAdView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecryptor.decrypt(""));
        bindAdView(context, root, dislikeContainer, ad, viewBinder, showSuccess);
        String imageUrl = adInfo.getImageUrl();
        ImageView mainImage = ad.getMainImage();
        if (imageUrl != null && imageUrl.length() != 0 && mainImage != null) {
            SafeGlideLoader.loadImage(imageUrl, mainImage);
        }
        TTNativeAdView root2 = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, StringDecryptor.decrypt(""));
        return root2;
    }

    public final View createGroupPicView(Activity context, ViewGroup dislikeContainer, Function0<Unit> showSuccess) {
        NativeAdGroupPicBinding binding = NativeAdGroupPicBinding.inflate(LayoutInflater.from(context), dislikeContainer, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecryptor.decrypt(""));
        ThreeImageAdViewHolder ad = new ThreeImageAdViewHolder();
        ad.setTitleView(binding.header.title);
        ad.setDescriptionView(binding.footer.description);
        ad.setSourceView(binding.source);
        ad.setMainImageView(binding.image1);
        ad.setImage2(binding.image2);
        ad.setImage3(binding.image3);
        ad.setActionView(binding.footer.action);
        ad.setLogoView(binding.footer.logo);
        ad.setIconView(binding.header.icon);
        ad.setDislikeView(binding.header.dislike);
        ad.setSizeView(binding.header.packageSize);
        ad.setPermissionUrlView(binding.header.permissionUrl);
        ad.setPrivacyView(binding.header.privacy);
        ad.setVersionView(binding.header.version);
        ad.setPermissionsView(binding.header.permissions);
        ad.setAuthorView(binding.header.author);
        ad.setAppInfoView(binding.header.appInfo);
        ad.setAppNameView(binding.header.appName);
        GMViewBinder viewBinder = new GMViewBinder.Builder(LayoutIds.mediation_gromore_native_ad_default_group_pic).titleId(ViewIds.tv_listitem_ad_title).descriptionTextId(ViewIds.tv_listitem_ad_desc).sourceId(ViewIds.tv_listitem_ad_source).mainImageId(ViewIds.iv_listitem_image1).logoLayoutId(ViewIds.tt_ad_logo).callToActionId(ViewIds.btn_listitem_creative).iconImageId(ViewIds.iv_listitem_icon).groupImage1Id(ViewIds.iv_listitem_image1).groupImage2Id(ViewIds.iv_listitem_image2).groupImage3Id(ViewIds.iv_listitem_image3).build();
        Intrinsics.checkNotNullExpressionValue(viewBinder, StringDecryptor.decrypt(""));
        ad.bindBinder(viewBinder);
        TTNativeAdView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecryptor.decrypt(""));
        bindAdView(context, root, dislikeContainer, ad, viewBinder, showSuccess);
        List<String> imageList = adInfo.getImageList();
        if (imageList != null && imageList.size() >= 3) {
            String str = imageList.get(0);
            String str2 = imageList.get(1);
            String str3 = imageList.get(2);
            ImageView mainImage = ad.getMainImage();
            ImageView image2 = ad.getImage2();
            ImageView image3 = ad.getImage3();
            if (str != null && str.length() != 0 && mainImage != null) {
                SafeGlideLoader.loadImage(str, mainImage);
            }
            if (str2 != null && str2.length() != 0 && image2 != null) {
                SafeGlideLoader.loadImage(str2, image2);
            }
            if (str3 != null && str3.length() != 0 && image3 != null) {
                SafeGlideLoader.loadImage(str3, image3);
            }
        }
        TTNativeAdView root2 = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, StringDecryptor.decrypt(""));
        return root2;
    }
}
