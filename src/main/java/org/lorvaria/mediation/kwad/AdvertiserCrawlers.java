package org.lorvaria.mediation.kwad;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.kwad.components.ad.draw.c_2;
import com.kwad.components.ad.feed.d;
import com.kwad.components.ad.interstitial.b_2;
import com.kwad.components.ad.reward.h_2;
import com.kwad.components.ad.splashscreen.KsSplashScreenAdControl;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import app.ads.core.util.OptionalProvider;
import ads.inland.mediation.ads.content.ResolvedAdData;
import ad.crawl.AdCrawler;
import ad.crawl.AdCrawler.ThirdPartyLibrary;
import ad.crawl.CrawlException;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) public class AdvertiserCrawlers {

  public static final class KsSplashScreenAdCrawler extends AdCrawler<KsSplashScreenAd> {

    public KsSplashScreenAdCrawler(@NonNull final OptionalProvider<KsSplashScreenAd> provider) {
      super(provider);
    }

    @NonNull @Override
    public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
      return provideThirdPartyLibrary();
    }

    @NonNull @Override
    public final Optional<ResolvedAdData> crawl(@NonNull final KsSplashScreenAd ad) {
      final Optional instanceField =
          getDeclaredFieldInstance(KsSplashScreenAdControl.class, ad,
              StringDecryptor.decrypt(""), AdTemplate.class);
      if (instanceField.isPresent()) {
        final AdTemplate instance = (AdTemplate) instanceField.get();
        final String json = instance.mOriginJString;
        if (!Strings.isNullOrEmpty(json)) {
          return AdvertiserCrawlers.parse(json);
        }
      }
      return Optional.absent();
    }
  }

  public static final class KsRewardVideoAdCrawler extends AdCrawler<KsRewardVideoAd> {

    public KsRewardVideoAdCrawler(@NonNull final OptionalProvider<KsRewardVideoAd> provider) {
      super(provider);
    }

    @NonNull @Override
    public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
      return provideThirdPartyLibrary();
    }

    @NonNull @Override
    public final Optional<ResolvedAdData> crawl(@NonNull final KsRewardVideoAd ad)
        throws CrawlException {
      final Optional instanceField = getDeclaredFieldInstance(h_2.class, ad,
          StringDecryptor.decrypt(""), AdTemplate.class);
      if (instanceField.isPresent()) {
        final AdTemplate instance = (AdTemplate) instanceField.get();
        final String json = instance.mOriginJString;
        if (!Strings.isNullOrEmpty(json)) {
          return AdvertiserCrawlers.parse(json);
        } else {
          throw new CrawlException(StringDecryptor.decrypt(
              ""));
        }
      } else {
        throw new CrawlException(
            StringDecryptor.decrypt(""));
      }
    }
  }

  public static final class KsFullScreenVideoAdCrawler extends AdCrawler<KsFullScreenVideoAd> {

    public KsFullScreenVideoAdCrawler(
        @NonNull final OptionalProvider<KsFullScreenVideoAd> provider) {
      super(provider);
    }

    @NonNull @Override
    public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
      return provideThirdPartyLibrary();
    }

    @NonNull @Override
    public final Optional<ResolvedAdData> crawl(@NonNull final KsFullScreenVideoAd ad)
        throws CrawlException {
      final Optional instanceField = getDeclaredFieldInstance(
          com.kwad.components.ad.fullscreen.d.class, ad, StringDecryptor.decrypt(""),
          AdTemplate.class);
      if (instanceField.isPresent()) {
        final AdTemplate instance = (AdTemplate) instanceField.get();
        final String json = instance.mOriginJString;
        if (!Strings.isNullOrEmpty(json)) {
          return AdvertiserCrawlers.parse(json);
        } else {
          throw new CrawlException(StringDecryptor.decrypt(
              ""));
        }
      } else {
        throw new CrawlException(
            StringDecryptor.decrypt(""));
      }
    }
  }

  public static final class KsInterstitialAdCrawler extends AdCrawler<KsInterstitialAd> {

    public KsInterstitialAdCrawler(@NonNull final OptionalProvider<KsInterstitialAd> provider) {
      super(provider);
    }

    @NonNull @Override
    public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
      return provideThirdPartyLibrary();
    }

    @NonNull @Override
    public final Optional<ResolvedAdData> crawl(@NonNull final KsInterstitialAd ad) {
      final Optional instanceField = getDeclaredFieldInstance(b_2.class, ad,
          StringDecryptor.decrypt(""), AdTemplate.class);
      if (instanceField.isPresent()) {
        final AdTemplate instance = (AdTemplate) instanceField.get();
        final String json = instance.mOriginJString;
        if (!Strings.isNullOrEmpty(json)) {
          return AdvertiserCrawlers.parse(json);
        }
      }
      return Optional.absent();
    }
  }

  public static final class KsNativeAdCrawler extends AdCrawler<KsNativeAd> {

    public KsNativeAdCrawler(@NonNull final OptionalProvider<KsNativeAd> provider) {
      super(provider);
    }

    @NonNull @Override
    public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
      return provideThirdPartyLibrary();
    }

    @NonNull @Override
    public final Optional<ResolvedAdData> crawl(@NonNull final KsNativeAd ad) {
      final Optional instanceField = getDeclaredFieldInstance(
          com.kwad.components.ad.e.c_2.class, ad, StringDecryptor.decrypt(""),
          AdTemplate.class);
      if (instanceField.isPresent()) {
        final AdTemplate instance = (AdTemplate) instanceField.get();
        final String json = instance.mOriginJString;
        if (!Strings.isNullOrEmpty(json)) {
          return AdvertiserCrawlers.parse(json);
        }
      }
      return Optional.absent();
    }
  }

  public static final class KsFeedAdCrawler extends AdCrawler<KsFeedAd> {

    public KsFeedAdCrawler(@NonNull final OptionalProvider<KsFeedAd> provider) {
      super(provider);
    }

    @NonNull @Override
    public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
      return provideThirdPartyLibrary();
    }

    @NonNull @Override
    public final Optional<ResolvedAdData> crawl(@NonNull final KsFeedAd ad) {
      final Optional instanceField =
          getDeclaredFieldInstance(d.class, ad, StringDecryptor.decrypt(""), AdTemplate.class);
      if (instanceField.isPresent()) {
        final AdTemplate instance = (AdTemplate) instanceField.get();
        final String json = instance.mOriginJString;
        if (!Strings.isNullOrEmpty(json)) {
          return AdvertiserCrawlers.parse(json);
        }
      }
      return Optional.absent();
    }
  }

  public static final class KsDrawAdCrawler extends AdCrawler<KsDrawAd> {

    public KsDrawAdCrawler(@NonNull final OptionalProvider<KsDrawAd> provider) {
      super(provider);
    }

    @NonNull @Override
    public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
      return provideThirdPartyLibrary();
    }

    @NonNull @Override
    public final Optional<ResolvedAdData> crawl(@NonNull final KsDrawAd ad) {
      final Optional instanceField =
          getDeclaredFieldInstance(c_2.class, ad, StringDecryptor.decrypt(""), AdTemplate.class);
      if (instanceField.isPresent()) {
        final AdTemplate instance = (AdTemplate) instanceField.get();
        final String json = instance.mOriginJString;
        if (!Strings.isNullOrEmpty(json)) {
          return AdvertiserCrawlers.parse(json);
        }
      }
      return Optional.absent();
    }
  }

  @NonNull public static Optional<ThirdPartyLibrary> provideThirdPartyLibrary() {
    final ThirdPartyLibrary library = new ThirdPartyLibrary();
    library.setVersion(KsAdSDK.getSDKVersion());
    try {
      library.setName(StringDecryptor.decrypt(""));
    } catch (Throwable ignored) {
    }
    return Optional.of(library);
  }

  @NonNull public static Optional<ResolvedAdData> parse(@NonNull final String json) {
    try {
      final JSONObject root = new JSONObject(json);
      final JSONArray adArray = root.optJSONArray(StringDecryptor.decrypt(""));
      if (null != adArray) {
        final JSONObject adObject = adArray.optJSONObject(0);
        if (null != adObject) {
          final ResolvedAdData sdkConfig = new ResolvedAdData();

          final JSONObject infoObject = adObject.optJSONObject(StringDecryptor.decrypt(""));
          final JSONObject detailObject = adObject.optJSONObject(StringDecryptor.decrypt(""));
          if (infoObject.has(StringDecryptor.decrypt(""))) {
            final String appId = infoObject.getString(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(appId)) {
              sdkConfig.appId = appId;
            }
          }
          if (infoObject.has(StringDecryptor.decrypt(""))) {
            final String appName = infoObject.getString(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(appName)) {
              sdkConfig.appName = appName;
            }
          }
          final JSONArray entries = detailObject.optJSONArray(StringDecryptor.decrypt(""));
          if (null != entries && entries.length() > 0) {
            final JSONObject entry = entries.getJSONObject(0);
            if (entry.has(StringDecryptor.decrypt(""))) {
              final String positionId = entry.getString(StringDecryptor.decrypt(""));
              if (!TextUtils.isEmpty(positionId)) {
                sdkConfig.positionId = positionId;
              }
            }
            if (entry.has(StringDecryptor.decrypt(""))
                && entry.has(StringDecryptor.decrypt(""))) {
              final String sizePrefix =
                  entry.getString(StringDecryptor.decrypt(""));
              final String sizeSuffix =
                  entry.getString(StringDecryptor.decrypt(""));
              if (!TextUtils.isEmpty(sizePrefix) && !TextUtils.isEmpty(sizeSuffix)) {
                sdkConfig.size = sizePrefix + StringDecryptor.decrypt("") + sizeSuffix;
              }
            }
            if (entry.has(StringDecryptor.decrypt(""))) {
              final String description = entry.getString(StringDecryptor.decrypt(""));
              if (!TextUtils.isEmpty(description)) {
                sdkConfig.description = description;
              }
            }
            if (entry.has(StringDecryptor.decrypt(""))) {
              final String icon =
                  entry.getString(StringDecryptor.decrypt(""));
              if (!TextUtils.isEmpty(icon)) {
                sdkConfig.icon = icon;
              }
            }
            if (entry.has(StringDecryptor.decrypt(""))) {
              final String positionName =
                  entry.getString(StringDecryptor.decrypt(""));
              if (!TextUtils.isEmpty(positionName)) {
                sdkConfig.positionName = positionName;
              }
            }

            if (entry.has(StringDecryptor.decrypt(""))) {
              final String extraData =
                  entry.getString(StringDecryptor.decrypt(""));
              if (!TextUtils.isEmpty(extraData)) {
                sdkConfig.extra = extraData;
              }
            }
          }
          if (infoObject.has(StringDecryptor.decrypt(""))) {
            final String title = infoObject.getString(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(title)) {
              sdkConfig.title = title;
            }
          }
          if (infoObject.has(StringDecryptor.decrypt(""))) {
            final String cover =
                infoObject.getString(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(cover)) {
              sdkConfig.cover = cover;
            }
          }
          if (infoObject.has(StringDecryptor.decrypt(""))) {
            final String clientId =
                infoObject.getString(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(clientId)) {
              sdkConfig.clientId = clientId;
            }
          }
          if (infoObject.has(StringDecryptor.decrypt(""))) {
            final String url = infoObject.getString(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(url)) {
              sdkConfig.url = url;
            }
          }

          final JSONObject pageObject = adObject.optJSONObject(StringDecryptor.decrypt(""));
          if (pageObject.has(StringDecryptor.decrypt(""))) {
            final String imageUrl =
                pageObject.getString(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(imageUrl)) {
              sdkConfig.imageUrl = imageUrl;
            }
          }
          if (pageObject.has(StringDecryptor.decrypt(""))) {
            final String actionUrl =
                pageObject.getString(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(actionUrl)) {
              sdkConfig.actionUrl = actionUrl;
            } else {
              // empty value: fall back to another object of the ad
              final JSONObject fallbackObject = adObject.optJSONObject(StringDecryptor.decrypt(""));
              if (fallbackObject.has(StringDecryptor.decrypt(""))) {
                final String fallbackUrl =
                    fallbackObject.getString(StringDecryptor.decrypt(""));
                if (!TextUtils.isEmpty(fallbackUrl)) {
                  sdkConfig.actionUrl = fallbackUrl;
                }
              }
            }
          }

          if (infoObject.has(StringDecryptor.decrypt(""))) {
            final String slotId = infoObject.getString(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(slotId)) {
              sdkConfig.slotId = slotId;
            }
          }

          return Optional.of(sdkConfig);
        }
      }
    } catch (final Throwable ignored) {
    }
    return Optional.absent();
  }
}
