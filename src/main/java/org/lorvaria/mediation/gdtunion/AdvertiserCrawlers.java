package org.lorvaria.mediation.gdtunion;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.status.SDKStatus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import ads.inland.mediation.ads.content.ResolvedAdData;
import ad.crawl.AdCrawler;
import ad.crawl.CrawlException;
import app.ads.core.util.OptionalProvider;
import app.ads.core.util.ArrayUtils;
import app.ads.core.util.JsonOptionals;
import app.cache.util.AppFacade;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AdvertiserCrawlers {

    @NonNull
    public static ResolvedAdData parse(@NonNull final JSONObject source) {
        ResolvedAdData advertiserInfo = new ResolvedAdData();
        advertiserInfo.name = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        advertiserInfo.description = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        advertiserInfo.logo = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        final String developer = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        final String developerUrl = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        if (!TextUtils.isEmpty(developer) && !TextUtils.isEmpty(developerUrl)) {
            advertiserInfo.location = new StringBuilder(developer).append(StringDecryptor.decrypt("")).append(developerUrl).toString();
        }
        advertiserInfo.rating = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        advertiserInfo.category = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        advertiserInfo.id = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        final String scoreDesc = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        final String score = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        if (!TextUtils.isEmpty(scoreDesc) && !TextUtils.isEmpty(score)) {
            advertiserInfo.scoreRange = new StringBuilder(scoreDesc).append(StringDecryptor.decrypt("")).append(score).toString();
        }
        advertiserInfo.version = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        advertiserInfo.logoUrl = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        advertiserInfo.imageUrl = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        JSONObject apkInfo = source.optJSONObject(StringDecryptor.decrypt(""));
        if (apkInfo != null) {
            advertiserInfo.deepLink = JsonOptionals.getOptional(apkInfo, StringDecryptor.decrypt("")).orNull();
            advertiserInfo.slotId = JsonOptionals.getOptional(apkInfo, StringDecryptor.decrypt("")).orNull();
            advertiserInfo.pkg = JsonOptionals.getOptional(apkInfo, StringDecryptor.decrypt("")).orNull();
            advertiserInfo.appName = JsonOptionals.getOptional(apkInfo, StringDecryptor.decrypt("")).orNull();
            advertiserInfo.clientId = JsonOptionals.getOptional(apkInfo, StringDecryptor.decrypt("")).orNull();
        }
        advertiserInfo.label = JsonOptionals.getOptional(source, StringDecryptor.decrypt("")).orNull();
        return advertiserInfo;
    }

    @NonNull
    public static Optional<AdCrawler.ThirdPartyLibrary> provideThirdPartyLibrary() {
        AdCrawler.ThirdPartyLibrary thirdPartyLibrary = new AdCrawler.ThirdPartyLibrary();
        thirdPartyLibrary.setSdkVersion(SDKStatus.getIntegrationSDKVersion());
        try {
            Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
            Method method = clazz.getDeclaredMethod(StringDecryptor.decrypt(""), Context.class);
            method.setAccessible(true);
            File file = (File) method.invoke(null, AppFacade.getContext());
            if (file != null) {
                String data = readAll(file);
                if (!Strings.isNullOrEmpty(data)) {
                    String[] strings = data.split(StringDecryptor.decrypt(""));
                    if (!ArrayUtils.isEmpty(strings)) {
                        thirdPartyLibrary.setVersion(String.valueOf(Integer.parseInt(strings[0])));
                    }
                }
            }
        } finally {
            // Any failure leaves the version unset
            return Optional.of(thirdPartyLibrary);
        }
    }

    public static String readAll(File file) {
        if (file != null && file.exists()) {
            try {
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    StringBuilder result = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                    return result.toString();
                }
            } catch (IOException e) {
                // an unreadable file yields null
            }
        }
        return null;
    }

    public static final class UnifiedInterstitialADCrawler extends AdCrawler<UnifiedInterstitialAD> {

        public static final int TYPE_INTERSTITIAL = 0x1;
        public static final int TYPE_INTERSTITIAL_FULLSCREEN = 0x2;

        public @interface InterstitialType {
        }

        @InterstitialType
        public final int type;

        public UnifiedInterstitialADCrawler(@InterstitialType int type, @NonNull OptionalProvider<UnifiedInterstitialAD> source) {
            super(source);
            this.type = type;
        }

        @Override
        @NonNull
        public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @Override
        @NonNull
        public final Optional<ResolvedAdData> crawl(@NonNull final UnifiedInterstitialAD adObject) throws CrawlException {
            switch (this.type) {
                case TYPE_INTERSTITIAL: {
                    return crawlForInterstitial(adObject);
                }
                case TYPE_INTERSTITIAL_FULLSCREEN: {
                    return crawlForInterstitialFullScreen(adObject);
                }
                default: {
                    throw new IllegalArgumentException(new StringBuilder(StringDecryptor.decrypt("")).append(this.type).append(StringDecryptor.decrypt("")).toString());
                }
            }
        }

        @NonNull
        private Optional<ResolvedAdData> crawlForInterstitial(@NonNull final UnifiedInterstitialAD adObject) throws CrawlException {
            Optional<?> field = getDeclaredFieldInstance(superclassOf(superclassOf(adObject.getClass()).orNull()).orNull(), adObject, StringDecryptor.decrypt(""), Object.class);
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            field = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            field = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            field = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            final Object holder = field.get();
            field = getDeclaredFieldInstance(holder.getClass(), holder, StringDecryptor.decrypt(""), JSONObject.class);
            if (!field.isPresent()) {
                field = getDeclaredFieldInstance(holder.getClass().getSuperclass(), holder, StringDecryptor.decrypt(""), JSONObject.class);
            }
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            return Optional.of(parse((JSONObject) field.get()));
        }

        @NonNull
        private Optional<ResolvedAdData> crawlForInterstitialFullScreen(@NonNull final UnifiedInterstitialAD adObject) throws CrawlException {
            Optional<?> field = getDeclaredFieldInstance(superclassOf(superclassOf(adObject.getClass()).orNull()).orNull(), adObject, StringDecryptor.decrypt(""), Object.class);
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            field = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            field = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            field = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            field = getDeclaredFieldInstance(field.get().getClass().getSuperclass(), field.get(), StringDecryptor.decrypt(""), JSONObject.class);
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            return Optional.of(parse((JSONObject) field.get()));
        }
    }

    public static final class NativeExpressADViewCrawler extends AdCrawler<NativeExpressADView> {

        public NativeExpressADViewCrawler(@NonNull OptionalProvider<NativeExpressADView> source) {
            super(source);
        }

        @Override
        @NonNull
        public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @Override
        @NonNull
        public final Optional<ResolvedAdData> crawl(@NonNull final NativeExpressADView adObject) {
            Optional<?> field = getDeclaredFieldInstance(adObject.getClass(), adObject, StringDecryptor.decrypt(""), Object.class);
            if (field.isPresent()) {
                Optional<JSONObject> json = Optional.absent();
                final String className = Optional.fromNullable(field.get().getClass().getCanonicalName()).or("");
                if (className.equals(StringDecryptor.decrypt(""))) {
                    Optional<?> inner = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
                    if (inner.isPresent()) {
                        inner = getDeclaredFieldInstance(inner.get().getClass(), inner.get(), StringDecryptor.decrypt(""), Object.class);
                        if (inner.isPresent()) {
                            json = getDeclaredFieldInstance(superclassOf(inner.get().getClass()).orNull(), inner.get(), StringDecryptor.decrypt(""), JSONObject.class);
                        }
                    }
                } else if (className.equals(StringDecryptor.decrypt(""))) {
                    Optional<?> inner = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
                    if (inner.isPresent()) {
                        json = getDeclaredFieldInstance(inner.get().getClass(), inner.get(), StringDecryptor.decrypt(""), JSONObject.class);
                    }
                }
                if (json.isPresent()) {
                    return Optional.of(parse(json.get()));
                }
            }
            return Optional.absent();
        }
    }

    public static final class NativeUnifiedADDataCrawler extends AdCrawler<NativeUnifiedADData> {

        public NativeUnifiedADDataCrawler(@NonNull OptionalProvider<NativeUnifiedADData> source) {
            super(source);
        }

        @Override
        @NonNull
        public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @Override
        @NonNull
        public final Optional<ResolvedAdData> crawl(@NonNull final NativeUnifiedADData adObject) {
            Optional<?> field = getDeclaredFieldInstance(adObject.getClass(), adObject, StringDecryptor.decrypt(""), Object.class);
            if (field.isPresent()) {
                field = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
                if (field.isPresent()) {
                    field = getDeclaredFieldInstance(field.get().getClass().getSuperclass(), field.get(), StringDecryptor.decrypt(""), JSONObject.class);
                    if (field.isPresent()) {
                        return Optional.of(parse((JSONObject) field.get()));
                    }
                }
            }
            return Optional.absent();
        }
    }

    public static final class RewardVideoADCrawler extends AdCrawler<RewardVideoAD> {

        public RewardVideoADCrawler(@NonNull OptionalProvider<RewardVideoAD> source) {
            super(source);
        }

        @Override
        @NonNull
        public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @Override
        @NonNull
        public final Optional<ResolvedAdData> crawl(@NonNull final RewardVideoAD adObject) throws CrawlException {
            Optional<?> field = getDeclaredFieldInstance(superclassOf(superclassOf(adObject.getClass()).orNull()).orNull(), adObject, StringDecryptor.decrypt(""), Object.class);
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            field = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            field = getDeclaredFieldInstance(superclassOf(field.get().getClass()).orNull(), field.get(), StringDecryptor.decrypt(""), Object.class);
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            field = getDeclaredFieldInstance(field.get().getClass().getSuperclass(), field.get(), StringDecryptor.decrypt(""), JSONObject.class);
            if (!field.isPresent()) {
                throw new CrawlException(StringDecryptor.decrypt(""));
            }
            return Optional.of(parse((JSONObject) field.get()));
        }
    }

    public static final class SplashADCrawler extends AdCrawler<SplashAD> {
        public SplashADCrawler(@NonNull OptionalProvider<SplashAD> source) {
            super(source);
        }

        @Override
        @NonNull
        public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @Override
        @NonNull
        public final Optional<ResolvedAdData> crawl(@NonNull final SplashAD adObject) {
            Optional<?> field = getDeclaredFieldInstance(superclassOf(superclassOf(adObject.getClass()).orNull()).orNull(), adObject, StringDecryptor.decrypt(""), Object.class);
            if (field.isPresent()) {
                field = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
                if (field.isPresent()) {
                    field = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
                    if (field.isPresent()) {
                        field = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
                        if (field.isPresent()) {
                            field = getDeclaredFieldInstance(field.get().getClass(), field.get(), StringDecryptor.decrypt(""), Object.class);
                            if (field.isPresent()) {
                                field = getDeclaredFieldInstance(field.get().getClass().getSuperclass(), field.get(), StringDecryptor.decrypt(""), JSONObject.class);
                                if (field.isPresent()) {
                                    return Optional.of(parse((JSONObject) field.get()));
                                }
                            }
                        }
                    }
                }
            }
            return Optional.absent();
        }
    }
}
