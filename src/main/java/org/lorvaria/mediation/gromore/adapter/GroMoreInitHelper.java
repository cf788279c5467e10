package org.lorvaria.mediation.gromore.adapter;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.lorvaria.mediation.gromore.GroMoreConfiguration;

import app.ads.camera.module.StringDecryptor;

import app.cache.util.AppFacade;
import lib.cloud.config.center.control.store.AdRemoteConfig;
import ads.cache.AdBlockChecker;
import app.ads.util.MetaDataReader;

public class GroMoreInitHelper {
    public static final String TAG = StringDecryptor.decrypt("");
    public static final boolean DEBUG = false;

    public static String appId;
    public static String userId;
    public static String userChannel;
    public static String userSubChannel;
    public static String userValueGroup;
    public static AtomicBoolean isInit = new AtomicBoolean(false);
    public static final AtomicBoolean configSuccess = new AtomicBoolean(false);
    public static Map<String, String> userCustomInfos = null;

    public static GMAdConfig buildV2Config(Context context) {
        GMPangleOption.Builder pangleOptionBuilder = new GMPangleOption.Builder()
                .setIsPaid(false) // 是否是超过一定规模的app，会影响个性化推荐策略
                .setTitleBarTheme(1) // 落地页主题
                .setAllowShowNotify(true) // 是否允许sdk展示通知栏提示。如果设置为false则会导致通知栏不显示下载进度条
                .setAllowShowPageWhenScreenLock(true) // 是否在锁屏场景支持展示广告落地页
                .setIsUseTextureView(true) // 使用TextureView控件播放视频, 默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .setNeedClearTaskReset(new String[]{})
                .setKeywords(""); // 关键词,给广告平台用于广告过滤,
        // Direct-download network types are only restricted when the check does not match
        GMPangleOption pangleOption = AdBlockChecker.getInstance(context).isBlocked(StringDecryptor.decrypt(""))
                ? pangleOptionBuilder.build()
                : pangleOptionBuilder.setDirectDownloadNetworkType(4, 3, 5, 1).build();
        GMAdConfig.Builder configBuilder = new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(AppFacade.getAppName())
                .setDebug(DEBUG)
                .setOpenAdnTest(DEBUG)
                .setPublisherDid(getAndroidId(context))
                .setPangleOption(pangleOption)
                // 是否允许SDK获取用户的IMSI
                .setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }
                });

        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userChannel)
                && !TextUtils.isEmpty(userSubChannel)) {

            GMConfigUserInfoForSegment gmGMConfigUserInfoForSegment =
                    new GMConfigUserInfoForSegment();

            gmGMConfigUserInfoForSegment.setUserId(userId);
            gmGMConfigUserInfoForSegment.setGender(StringDecryptor.decrypt(""));
            gmGMConfigUserInfoForSegment.setChannel(userChannel);
            gmGMConfigUserInfoForSegment.setSubChannel(userSubChannel);
            gmGMConfigUserInfoForSegment.setAge(999);
            gmGMConfigUserInfoForSegment.setUserValueGroup(userValueGroup);
            gmGMConfigUserInfoForSegment.setCustomInfos(userCustomInfos);

            configBuilder.setConfigUserInfoForSegment(gmGMConfigUserInfoForSegment);
        }

        return configBuilder.build();
    }

    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(), StringDecryptor.decrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    public static String getUserId() {
        return userId;
    }

    public static boolean getInitStatus() {
        return isInit.get();
    }

    public static String getValueWithKey(Context context, String key) {
        String value = null;
        try {
            value = AdRemoteConfig.INSTANCE.getString(key);
            // Fall back to the second lookup when the first yields nothing
            if (TextUtils.isEmpty(value)) {
                value = MetaDataReader.readMetaData(context, key);
            }
        } catch (Exception e) {

        }
        return value;
    }

    public static void init(Context context) {
        if (isInit.get()) {
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            appId = GroMoreConfiguration.getInstance().getAppId();
        }
        if (TextUtils.isEmpty(userId)) {
            userId = getValueWithKey(context, StringDecryptor.decrypt(""));
        }

        if (TextUtils.isEmpty(userChannel)) {
            userChannel = getValueWithKey(context, StringDecryptor.decrypt(""));
        }

        if (TextUtils.isEmpty(userSubChannel)) {
            userSubChannel = getValueWithKey(context, StringDecryptor.decrypt(""));
        }

        if (TextUtils.isEmpty(userValueGroup)) {
            userValueGroup = getValueWithKey(context, StringDecryptor.decrypt(""));
        }

        userCustomInfos = new HashMap<>();
        String userCustomInfo = getValueWithKey(context, StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(userCustomInfo)) {
            String[] orgArray = userCustomInfo.split(StringDecryptor.decrypt(""));
            if (orgArray.length > 0) {
                for (String s : orgArray) {
                    String[] oKv = s.split(StringDecryptor.decrypt(""));
                    if (oKv.length > 1) {
                        userCustomInfos.put(oKv[0], oKv[1]);
                    }
                }
            }
        }
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        isInit.set(true);

        // 注册聚合 SDK 初始化的监听
        GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
            @Override
            public void configLoad() {
                Log.e(TAG, StringDecryptor.decrypt(""));
                configSuccess.set(true);
            }
        });
        GMMediationAdSdk.initialize(context, buildV2Config(context));
    }

    // Maps the network that served the ad to a short source tag
    @NonNull
    public static Optional<String> getHulkSource(@Nullable TTLoadBase loader) {
        if (loader == null) {
            return Optional.absent();
        }
        GMAdEcpmInfo bestEcpmInfo = loader.getShowEcpm();
        if (bestEcpmInfo != null) {
            String platformName = Strings.nullToEmpty(bestEcpmInfo.getAdNetworkPlatformName());
            if (platformName.equals(StringDecryptor.decrypt(""))) {
                return Optional.of(StringDecryptor.decrypt(""));
            } else if (platformName.equals(StringDecryptor.decrypt(""))) {
                return Optional.of(StringDecryptor.decrypt(""));
            } else if (platformName.equals(StringDecryptor.decrypt(""))) {
                return Optional.of(StringDecryptor.decrypt(""));
            } else if (platformName.equals(StringDecryptor.decrypt(""))) {
                return Optional.of(StringDecryptor.decrypt(""));
            }
        }
        return Optional.absent();
    }

    // Same mapping for native and draw ads
    @NonNull
    public static Optional<String> getHulkSource(@Nullable Object object) {
        if (object == null) {
            return Optional.absent();
        }
        GMAdEcpmInfo gmAdEcpmInfo = null;
        if (object instanceof GMNativeAd) {
            gmAdEcpmInfo = ((GMNativeAd) object).getShowEcpm();
        } else if (object instanceof GMDrawAd) {
            gmAdEcpmInfo = ((GMDrawAd) object).getShowEcpm();
        }

        if (gmAdEcpmInfo != null) {
            String platformName = Strings.nullToEmpty(gmAdEcpmInfo.getAdNetworkPlatformName());
            if (platformName.equals(StringDecryptor.decrypt(""))) {
                return Optional.of(StringDecryptor.decrypt(""));
            } else if (platformName.equals(StringDecryptor.decrypt(""))) {
                return Optional.of(StringDecryptor.decrypt(""));
            } else if (platformName.equals(StringDecryptor.decrypt(""))) {
                return Optional.of(StringDecryptor.decrypt(""));
            } else if (platformName.equals(StringDecryptor.decrypt(""))) {
                return Optional.of(StringDecryptor.decrypt(""));
            }
        }

        return Optional.absent();
    }
}
