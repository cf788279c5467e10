package org.lorvaria.mediation.pangolin;

import static app.ads.camera.module.StringDecryptor.decode;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.common.base.Optional;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.core.util.OptionalProvider;
import ads.inland.mediation.ads.content.ResolvedAdData;
import ad.crawl.AdCrawler;
import ad.crawl.CrawlException;

/**
 * 穿山甲Pangle的广告提供商和代码位信息提取类。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AdvertiserCrawlers {

    @NonNull
    public static ResolvedAdData parse(@NonNull final JSONObject jsonObject) {
        final ResolvedAdData downloadTask = new ResolvedAdData();

        downloadTask.title = jsonObject.optString(decode(""));
        downloadTask.name = jsonObject.optString(decode(""));
        final JSONObject icon = jsonObject.optJSONObject(decode(""));
        if (icon != null) {
            downloadTask.imageUrl = icon.optString(decode(""));
            downloadTask.iconUrl = icon.optString(decode(""));
            downloadTask.width = icon.optString(decode(""));
            downloadTask.packageName = icon.optString(decode(""));
            downloadTask.versionName = icon.optString(decode(""));

            final String sizeMin = icon.optString(decode(""));
            final String sizeMax = icon.optString(decode(""));
            if (!TextUtils.isEmpty(sizeMin) && !TextUtils.isEmpty(sizeMax)) {
                downloadTask.sizeRange = sizeMin + decode("") + sizeMax;
            }
        }
        downloadTask.developer = jsonObject.optString(decode(""));
        final JSONArray contentImages = jsonObject.optJSONArray(decode(""));
        if (contentImages != null) {
            final JSONObject content = contentImages.optJSONObject(0);
            if (content != null) {
                downloadTask.previewIcon = content.optString(decode(""));
                final String sizeMin = content.optString(decode(""));
                final String sizeMax = content.optString(decode(""));
                if (!TextUtils.isEmpty(sizeMin) && !TextUtils.isEmpty(sizeMax)) {
                    downloadTask.previewRange = sizeMin + decode("") + sizeMax;
                }
            }
        }
        final JSONObject previewImage = jsonObject.optJSONObject(decode(""));
        if (previewImage != null) {
            downloadTask.screenshot = previewImage.optString(decode(""));
            final String sizeMin = previewImage.optString(decode(""));
            final String sizeMax = previewImage.optString(decode(""));
            if (!TextUtils.isEmpty(sizeMin) && !TextUtils.isEmpty(sizeMax)) {
                downloadTask.screenshotRange = sizeMin + decode("") + sizeMax;
            }
        }
        downloadTask.privacyUrl = jsonObject.optString(decode(""));
        final JSONObject content = jsonObject.optJSONObject(decode(""));
        if (content != null) {
            downloadTask.developerName = content.optString(decode(""));
            downloadTask.slotId = content.optString(decode(""));
            downloadTask.functionDesc = content.optString(decode(""));
            downloadTask.publisher = content.optString(decode(""));
            downloadTask.privacyPolicy = content.optString(decode(""));
            downloadTask.clientId = content.optString(decode(""));
        }
        downloadTask.appVersion = jsonObject.optString(decode(""));
        downloadTask.updateTime = jsonObject.optString(decode(""));
        final JSONObject tag = jsonObject.optJSONObject(decode(""));
        if (tag != null) {
            downloadTask.label = tag.optString(decode(""));
        }

        return downloadTask;
    }

    @NonNull
    public static Optional<AdCrawler.ThirdPartyLibrary> provideThirdPartyLibrary() {
        final AdCrawler.ThirdPartyLibrary thirdPartyLibrary = new AdCrawler.ThirdPartyLibrary();
        thirdPartyLibrary.setName(decode(""));
        try {
            final Plugin plugin =
                    PluginManager.getInstance().getPlugin(decode(""));
            if (plugin != null) {
                thirdPartyLibrary.setVersion(String.valueOf(plugin.getVersion()));
            }
        } catch (final Throwable ignored) {
            // no op
        }
        return Optional.of(thirdPartyLibrary);
    }

    public static final class TTBannerAdCrawler extends AdCrawler<TTBannerAd> {
        public TTBannerAdCrawler(@NonNull OptionalProvider<TTBannerAd> picture) {
            super(picture);
        }

        @NonNull
        @Override
        public final Optional<AdCrawler.ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ResolvedAdData> crawl(@NonNull final TTBannerAd data) {
            return Optional.absent();
        }
    }

    public static final class TTNativeAdCrawler extends AdCrawler<TTNativeAd> {
        @TypeDef
        public final int type;

        public static final int TYPE_PangolinInterNativeAd = 0x1;

        public static final int TYPE_PangolinNativeBannerAd = 0x2;

        public TTNativeAdCrawler(@TypeDef final int type, @NonNull OptionalProvider<TTNativeAd> picture) {
            super(picture);
            this.type = type;
        }

        @NonNull
        @Override
        public final Optional<AdCrawler.ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ResolvedAdData> crawl(@NonNull TTNativeAd data) {
            switch (this.type) {
                case TYPE_PangolinInterNativeAd: {
                    return Optional.absent();
                }
                case TYPE_PangolinNativeBannerAd: {
                    return Optional.absent();
                }
                default: {
                    throw new IllegalArgumentException(decode("") + this.type + decode(""));
                }
            }
        }

        @IntDef({TYPE_PangolinInterNativeAd,
                TYPE_PangolinNativeBannerAd})
        public @interface TypeDef {
            // no op
        }
    }

    public static final class TTFeedAdCrawler extends AdCrawler<TTFeedAd> {
        @TypeDef
        public final int type;

        public static final int TYPE_PangolinNativeFeedAd = 0x1;

        public static final int TYPE_PangolinNativeFeedExpressAd = 0x2;

        public TTFeedAdCrawler(@TypeDef final int type, @NonNull OptionalProvider<TTFeedAd> picture) {
            super(picture);
            this.type = type;
        }

        @NonNull
        @Override
        public final Optional<AdCrawler.ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ResolvedAdData> crawl(@NonNull final TTFeedAd data) {
            switch (this.type) {
                case TYPE_PangolinNativeFeedAd: {
                    return crawlForPangolinNativeFeedAd(data);
                }
                case TYPE_PangolinNativeFeedExpressAd: {
                    return crawlForPangolinNativeFeedExpressAd(data);
                }
                default: {
                    throw new IllegalArgumentException(decode("") + this.type + decode(""));
                }
            }
        }

        @NonNull
        private Optional<ResolvedAdData> crawlForPangolinNativeFeedAd(@NonNull final TTFeedAd data) {
            final Optional<Object> mFeedManager =
                    getDeclaredFieldInstance(
                            data.getClass().getSuperclass(),
                            data,
                            decode(""),
                            Object.class
                    );
            if (mFeedManager.isPresent()) {
                final Object feedManager = mFeedManager.get();
                JSONObject jsonObject = null;
                try {
                    @SuppressWarnings("ConstantConditions")
                    final Method getAdInfo =
                            feedManager.getClass().getDeclaredMethod(decode(""));
                    getAdInfo.setAccessible(true);
                    jsonObject = (JSONObject) getAdInfo.invoke(feedManager);
                } catch (final Throwable ignored) {
                    // no op
                }
                try {
                    if (jsonObject == null) {
                        @SuppressWarnings("ConstantConditions")
                        final Method getAdVO =
                                feedManager.getClass().getDeclaredMethod(decode(""));
                        getAdVO.setAccessible(true);
                        jsonObject = (JSONObject) getAdVO.invoke(feedManager);
                    }
                    if (jsonObject != null) {
                        return Optional.of(parse(jsonObject));
                    }
                } catch (final Throwable ignored) {
                    // no op
                }
            }

            return Optional.absent();
        }

        @NonNull
        private Optional<ResolvedAdData> crawlForPangolinNativeFeedExpressAd(@NonNull final TTFeedAd data) {
            return Optional.absent();
        }

        @IntDef({TYPE_PangolinNativeFeedAd,
                TYPE_PangolinNativeFeedExpressAd})
        public @interface TypeDef {
            // no op
        }
    }

    public static final class TTDrawFeedAdCrawler extends AdCrawler<TTDrawFeedAd> {
        public TTDrawFeedAdCrawler(@NonNull OptionalProvider<TTDrawFeedAd> picture) {
            super(picture);
        }

        @NonNull
        @Override
        public final Optional<AdCrawler.ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        @SuppressWarnings("ConstantConditions")
        public final Optional<ResolvedAdData> crawl(@NonNull final TTDrawFeedAd data) {
            final Optional<Object> mFeedManager =
                    getDeclaredFieldInstance(
                            superclassOf(superclassOf(data.getClass()).orNull()).orNull(),
                            data,
                            decode(""),
                            Object.class
                    );
            if (mFeedManager.isPresent()) {
                final Object feedManager = mFeedManager.get();
                JSONObject jsonObject = null;
                try {
                    final Method getAdInfo =
                            feedManager.getClass().getDeclaredMethod(decode(""));
                    getAdInfo.setAccessible(true);
                    jsonObject = (JSONObject) getAdInfo.invoke(feedManager);
                } catch (final Throwable ignored) {
                    // no op
                }
                try {
                    if (jsonObject == null) {
                        final Method getAdVO =
                                feedManager.getClass().getDeclaredMethod(decode(""));
                        getAdVO.setAccessible(true);
                        jsonObject = (JSONObject) getAdVO.invoke(feedManager);
                    }
                    if (jsonObject != null) {
                        return Optional.of(parse(jsonObject));
                    }
                } catch (final Throwable ignored) {
                    // no op
                }
            }

            return Optional.absent();
        }
    }

    public static final class TTNativeExpressAdCrawler extends AdCrawler<TTNativeExpressAd> {

        @TypeDef
        public final int type;

        public static final int TYPE_PangolinBannerExpressAd = 0x1;

        public static final int TYPE_PangolinInterstitialExpressAd = 0x2;

        public static final int TYPE_PangolinNativeDrawExpressAd = 0x3;

        public static final int TYPE_PangolinNativeExpressAd = 0x4;

        public TTNativeExpressAdCrawler(@TypeDef final int i, @NonNull OptionalProvider<TTNativeExpressAd> picture) {
            super(picture);
            this.type = i;
        }

        @NonNull
        @Override
        public final Optional<AdCrawler.ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ResolvedAdData> crawl(@NonNull final TTNativeExpressAd data) throws CrawlException {
            switch (this.type) {
                case TYPE_PangolinBannerExpressAd: {
                    final Optional<Object> mFeedManager =
                            getDeclaredFieldInstance(
                                    data.getClass(),
                                    data,
                                    decode(""),
                                    Object.class
                            );
                    if (mFeedManager.isPresent()) {
                        final Object feedManager = mFeedManager.get();
                        JSONObject jsonObject = null;
                        try {
                            @SuppressWarnings("ConstantConditions")
                            final Method getAdInfo =
                                    feedManager.getClass().getDeclaredMethod(decode(""));
                            getAdInfo.setAccessible(true);
                            jsonObject = (JSONObject) getAdInfo.invoke(feedManager);
                        } catch (final Throwable ignored) {
                            // no op
                        }
                        try {
                            if (jsonObject == null) {
                                @SuppressWarnings("ConstantConditions")
                                final Method getAdVO =
                                        feedManager.getClass().getDeclaredMethod(decode(""));
                                getAdVO.setAccessible(true);
                                jsonObject = (JSONObject) getAdVO.invoke(feedManager);
                            }
                            if (jsonObject != null) {
                                return Optional.of(parse(jsonObject));
                            }
                        } catch (final Throwable ignored) {
                            // no op
                        }
                    }
                    return Optional.absent();
                }
                case TYPE_PangolinInterstitialExpressAd: {
                    final Optional<Object> optional =
                            getDeclaredFieldInstance(
                                    data.getClass(),
                                    data,
                                    decode(""),
                                    Object.class
                            ).or(
                                    getDeclaredFieldInstance(
                                            data.getClass().getSuperclass(),
                                            data,
                                            decode(""),
                                            Object.class
                                    )
                            );
                    if (optional.isPresent()) {
                        final Object feedManager = optional.get();
                        JSONObject jsonObject = null;
                        try {
                            @SuppressWarnings("ConstantConditions")
                            final Method getAdInfo =
                                    feedManager.getClass().getDeclaredMethod(decode(""));
                            getAdInfo.setAccessible(true);
                            jsonObject = (JSONObject) getAdInfo.invoke(feedManager);
                        } catch (final Throwable ignored) {
                            // no op
                        }
                        try {
                            if (jsonObject == null) {
                                @SuppressWarnings("ConstantConditions")
                                final Method getAdVO =
                                        feedManager.getClass().getDeclaredMethod(decode(""));
                                getAdVO.setAccessible(true);
                                jsonObject = (JSONObject) getAdVO.invoke(feedManager);
                            }
                            if (jsonObject == null) {
                                throw new CrawlException(decode(""));
                            }
                            return Optional.of(parse(jsonObject));
                        } catch (final Throwable throwable) {
                            throw new CrawlException(decode("") + throwable.getMessage());
                        }
                    } else {
                        throw new CrawlException(decode(""));
                    }
                }
                case TYPE_PangolinNativeDrawExpressAd: {
                    final Optional<Object> mFeedManager =
                            getDeclaredFieldInstance(
                                    superclassOf(superclassOf(data.getClass()).orNull()).orNull(),
                                    data,
                                    decode(""),
                                    Object.class
                            );
                    if (mFeedManager.isPresent()) {
                        final Object feedManager = mFeedManager.get();
                        JSONObject jsonObject = null;
                        try {
                            @SuppressWarnings("ConstantConditions")
                            final Method getAdInfo =
                                    feedManager.getClass().getDeclaredMethod(decode(""));
                            getAdInfo.setAccessible(true);
                            jsonObject = (JSONObject) getAdInfo.invoke(feedManager);
                        } catch (final Throwable ignored) {
                            // no op
                        }
                        try {
                            if (jsonObject == null) {
                                @SuppressWarnings("ConstantConditions")
                                final Method getAdVO =
                                        feedManager.getClass().getDeclaredMethod(decode(""));
                                getAdVO.setAccessible(true);
                                jsonObject = (JSONObject) getAdVO.invoke(feedManager);
                            }
                            if (jsonObject != null) {
                                return Optional.of(parse(jsonObject));
                            }
                        } catch (final Throwable ignored) {
                            // no op
                        }
                    }
                    return Optional.absent();
                }
                case TYPE_PangolinNativeExpressAd: {
                    final String name = decode("");

                    Optional<Object> mFeedManager =
                            getDeclaredFieldInstance(data.getClass(), data, name, Object.class);

                    // Fall back to the superclass when the field is not declared on the class itself.
                    if (!mFeedManager.isPresent()) {
                        mFeedManager = getDeclaredFieldInstance(superclassOf(data.getClass()).orNull(), data, name, Object.class);
                    }

                    if (mFeedManager.isPresent()) {
                        final Object feedManager = mFeedManager.get();
                        JSONObject jsonObject = null;
                        try {
                            @SuppressWarnings("ConstantConditions")
                            final Method getAdInfo =
                                    feedManager.getClass().getDeclaredMethod(decode(""));
                            getAdInfo.setAccessible(true);
                            jsonObject = (JSONObject) getAdInfo.invoke(feedManager);
                        } catch (final Throwable ignored) {
                            // no op
                        }
                        try {
                            if (jsonObject == null) {
                                @SuppressWarnings("ConstantConditions")
                                final Method getAdVO =
                                        feedManager.getClass().getDeclaredMethod(decode(""));
                                getAdVO.setAccessible(true);
                                jsonObject = (JSONObject) getAdVO.invoke(feedManager);
                            }
                            if (jsonObject != null) {
                                return Optional.of(parse(jsonObject));
                            }
                        } catch (final Throwable ignored) {
                            // no op
                        }
                    }

                    return Optional.absent();
                }

                default: {
                    throw new IllegalArgumentException(decode("") + this.type + decode(""));
                }
            }
        }

        @IntDef({TYPE_PangolinBannerExpressAd,
                TYPE_PangolinInterstitialExpressAd,
                TYPE_PangolinNativeDrawExpressAd,
                TYPE_PangolinNativeExpressAd})
        public @interface TypeDef {
            // no op
        }
    }

    public static final class TTFullScreenVideoAdCrawler extends AdCrawler<TTFullScreenVideoAd> {
        public TTFullScreenVideoAdCrawler(@NonNull OptionalProvider<TTFullScreenVideoAd> picture) {
            super(picture);
        }

        @NonNull
        @Override
        public final Optional<AdCrawler.ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ResolvedAdData> crawl(@NonNull final TTFullScreenVideoAd data) throws CrawlException {
            final Optional<Object> mFeedManager =
                    getDeclaredFieldInstance(
                            data.getClass(),
                            data,
                            decode(""),
                            Object.class
                    );
            if (mFeedManager.isPresent()) {
                final Object feedManager = mFeedManager.get();
                JSONObject jsonObject = null;
                try {
                    @SuppressWarnings("ConstantConditions")
                    final Method getAdInfo =
                            feedManager.getClass().getDeclaredMethod(decode(""));
                    getAdInfo.setAccessible(true);
                    jsonObject = (JSONObject) getAdInfo.invoke(feedManager);
                } catch (final Throwable ignored) {
                    // no op
                }
                try {
                    if (jsonObject == null) {
                        @SuppressWarnings("ConstantConditions")
                        final Method getAdVO =
                                feedManager.getClass().getDeclaredMethod(decode(""));
                        getAdVO.setAccessible(true);
                        jsonObject = (JSONObject) getAdVO.invoke(feedManager);
                    }
                    if (jsonObject == null) {
                        throw new CrawlException(decode(""));
                    }
                    return Optional.of(parse(jsonObject));
                } catch (final Throwable throwable) {
                    throw new CrawlException(decode("") + throwable.getMessage());
                }
            } else {
                throw new CrawlException(decode(""));
            }
        }
    }

    public static final class TTRewardVideoAdCrawler extends AdCrawler<TTRewardVideoAd> {
        public TTRewardVideoAdCrawler(@NonNull OptionalProvider<TTRewardVideoAd> picture) {
            super(picture);
        }

        @NonNull
        @Override
        public final Optional<AdCrawler.ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ResolvedAdData> crawl(@NonNull final TTRewardVideoAd data) throws CrawlException {
            final Optional<Object> mFeedManager =
                    getDeclaredFieldInstance(
                            data.getClass(),
                            data,
                            decode(""),
                            Object.class
                    );
            if (mFeedManager.isPresent()) {
                final Object feedManager = mFeedManager.get();
                JSONObject jsonObject = null;
                try {
                    @SuppressWarnings("ConstantConditions")
                    final Method getAdInfo =
                            feedManager.getClass().getDeclaredMethod(decode(""));
                    getAdInfo.setAccessible(true);
                    jsonObject = (JSONObject) getAdInfo.invoke(feedManager);
                } catch (final Throwable ignored) {
                    // no op
                }
                try {
                    if (jsonObject == null) {
                        @SuppressWarnings("ConstantConditions")
                        final Method getAdVO =
                                feedManager.getClass().getDeclaredMethod(decode(""));
                        getAdVO.setAccessible(true);
                        jsonObject = (JSONObject) getAdVO.invoke(feedManager);
                    }
                    if (jsonObject == null) {
                        throw new CrawlException(decode(""));
                    }
                    return Optional.of(parse(jsonObject));
                } catch (final Throwable throwable) {
                    throw new CrawlException(decode("") + throwable.getMessage());
                }
            } else {
                throw new CrawlException(decode(""));
            }
        }
    }

    public static final class TTSplashAdCrawler extends AdCrawler<TTSplashAd> {
        public TTSplashAdCrawler(@NonNull OptionalProvider<TTSplashAd> picture) {
            super(picture);
        }

        @NonNull
        @Override
        public final Optional<AdCrawler.ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ResolvedAdData> crawl(@NonNull final TTSplashAd data) {
            final Optional<Object> mFeedManager =
                    getDeclaredFieldInstance(
                            data.getClass(),
                            data,
                            decode(""),
                            Object.class
                    );
            if (mFeedManager.isPresent()) {
                final Object feedManager = mFeedManager.get();
                JSONObject jsonObject = null;
                try {
                    @SuppressWarnings("ConstantConditions")
                    final Method getAdInfo =
                            feedManager.getClass().getDeclaredMethod(decode(""));
                    getAdInfo.setAccessible(true);
                    jsonObject = (JSONObject) getAdInfo.invoke(feedManager);
                } catch (final Throwable ignored) {
                    // no op
                }
                try {
                    if (jsonObject == null) {
                        @SuppressWarnings("ConstantConditions")
                        final Method getAdVO =
                                feedManager.getClass().getDeclaredMethod(decode(""));
                        getAdVO.setAccessible(true);
                        jsonObject = (JSONObject) getAdVO.invoke(feedManager);
                    }
                    if (jsonObject != null) {
                        return Optional.of(parse(jsonObject));
                    }
                } catch (final Throwable ignored) {
                    // no op
                }
            }

            return Optional.absent();
        }
    }
}
