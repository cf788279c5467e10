package org.lorvaria.mediation.baidu;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.baidu.mobads.sdk.internal.a_2;
import com.baidu.mobads.sdk.internal.be;
import com.baidu.mobads.sdk.internal.bl;
import com.baidu.mobads.sdk.internal.bw;
import com.baidu.mobads.sdk.internal.cp;
import com.baidu.mobads.sdk.internal.da;
import com.baidu.mobads.sdk.internal.db;
import com.google.common.base.Optional;

import java.io.File;
import java.lang.reflect.Method;

import app.ads.camera.module.StringDecryptor;
import app.ads.core.util.OptionalProvider;
import ads.inland.mediation.ads.content.ResolvedAdData;
import app.cache.util.AppFacade;
import ad.crawl.AdCrawler;
import ad.crawl.CrawlException;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AdvertiserCrawlers {

  public static final class RewardVideoAdCrawler extends AdCrawler<RewardVideoAd> {

    public RewardVideoAdCrawler(@NonNull OptionalProvider<RewardVideoAd> ad) {
      super(ad);
    }

    @NonNull
    @Override
    public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
      return provideThirdPartyLibrary();
    }

    @NonNull
    @Override
    public final Optional<ResolvedAdData> crawl(@NonNull RewardVideoAd ad) throws CrawlException {

      final Optional<da> result = getDeclaredFieldInstance(RewardVideoAd.class,
          ad, StringDecryptor.decode(""), da.class);

      if (result.isPresent()) {
        final Optional<a_2> prodResult = getDeclaredFieldInstance(da.class, result.get(),
            StringDecryptor.decode(""), a_2.class);

        if (prodResult.isPresent()) {
          return Optional.of(AdvertiserCrawlers.parse(prodResult.get()));

        } else {

          throw new CrawlException(StringDecryptor.decode(""));
        }

      } else {
        throw new CrawlException(StringDecryptor.decode(""));
      }
    }
  }

  public static final class ExpressInterstitialAdCrawler extends AdCrawler<ExpressInterstitialAd> {

    public ExpressInterstitialAdCrawler(@NonNull OptionalProvider<ExpressInterstitialAd> ad) {
      super(ad);
    }

    @NonNull
    @Override
    public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
      return provideThirdPartyLibrary();
    }

    @NonNull
    @Override
    public final Optional<ResolvedAdData> crawl(@NonNull ExpressInterstitialAd ad) throws CrawlException {
      final Optional<cp> result = getDeclaredFieldInstance(ExpressInterstitialAd.class,
          ad, StringDecryptor.decode(""), cp.class);

      if (result.isPresent()) {

        final Optional<a_2> prodResult = getDeclaredFieldInstance(cp.class, result.get(), StringDecryptor.decode(""), a_2.class);

        if (prodResult.isPresent()) {

          return Optional.of(AdvertiserCrawlers.parse(prodResult.get()));

        } else {
          throw new CrawlException(StringDecryptor.decode(""));
        }

      } else {

        throw new CrawlException(StringDecryptor.decode(""));
      }
    }
  }

  public static final class FullScreenVideoAdCrawler extends AdCrawler<FullScreenVideoAd> {

    public FullScreenVideoAdCrawler(@NonNull OptionalProvider<FullScreenVideoAd> ad) {
      super(ad);
    }

    @NonNull
    @Override
    public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
      return provideThirdPartyLibrary();
    }

    @NonNull
    @Override
    public final Optional<ResolvedAdData> crawl(@NonNull FullScreenVideoAd ad) throws CrawlException {

      final Optional<da> result = getDeclaredFieldInstance(FullScreenVideoAd.class,
          ad, StringDecryptor.decode(""), da.class);

      if (result.isPresent()) {
        final Optional<a_2> prodResult = getDeclaredFieldInstance(da.class, result.get(),
            StringDecryptor.decode(""), a_2.class);

        if (prodResult.isPresent()) {

          return Optional.of(AdvertiserCrawlers.parse(prodResult.get()));

        } else {

          throw new CrawlException(StringDecryptor.decode(""));
        }

      } else {

        throw new CrawlException(StringDecryptor.decode(""));
      }
    }
  }

  public static final class SplashAdCrawler extends AdCrawler<SplashAd> {

    public SplashAdCrawler(@NonNull OptionalProvider<SplashAd> ad) {
      super(ad);
    }

    @NonNull
    @Override
    public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
      return provideThirdPartyLibrary();
    }

    @NonNull
    @Override
    public final Optional<ResolvedAdData> crawl(@NonNull SplashAd ad) {

      final Optional<db> result = getDeclaredFieldInstance(SplashAd.class,
          ad, StringDecryptor.decode(""), db.class);

      if (result.isPresent()) {

        final Optional<a_2> prodResult = getDeclaredFieldInstance(db.class, result.get(),
            StringDecryptor.decode(""), a_2.class);

        if (prodResult.isPresent()) {
          return Optional.of(AdvertiserCrawlers.parse(prodResult.get()));

        } else {

          return Optional.absent();
        }


      } else {

        return Optional.absent();
      }
    }
  }

  public static final class NativeResponseCrawler extends AdCrawler<NativeResponse> {
    public NativeResponseCrawler(@NonNull OptionalProvider<NativeResponse> picture) {
      super(picture);
    }

    @NonNull
    @Override
    public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
      return provideThirdPartyLibrary();
    }

    @NonNull
    @Override
    public final Optional<ResolvedAdData> crawl(@NonNull NativeResponse nativeResponse) {
      final Optional<a_2> result = getDeclaredFieldInstance(XAdNativeResponse.class,
          nativeResponse, StringDecryptor.decode(""), a_2.class);

      if (result.isPresent()) {
        return Optional.of(AdvertiserCrawlers.parse(result.get()));

      } else {

        return Optional.absent();
      }
    }
  }

  public static final class NativeExpressResponseCrawler extends AdCrawler<ExpressResponse> {

    public NativeExpressResponseCrawler(@NonNull OptionalProvider<ExpressResponse> picture) {
      super(picture);
    }

    @NonNull
    @Override
    public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
      return provideThirdPartyLibrary();
    }

    @NonNull
    @Override
    public final Optional<ResolvedAdData> crawl(@NonNull ExpressResponse nativeResponse) {
      final Optional<a_2> result = getDeclaredFieldInstance(nativeResponse.getClass(),
          nativeResponse, StringDecryptor.decode(""), a_2.class);

      if (result.isPresent()) {
        return Optional.of(AdvertiserCrawlers.parse(result.get()));

      } else {

        return Optional.absent();
      }
    }
  }

  @NonNull
  public static Optional<AdCrawler.ThirdPartyLibrary> provideThirdPartyLibrary() {
    final AdCrawler.ThirdPartyLibrary library = new AdCrawler.ThirdPartyLibrary();
    library.setSource(bw.a);

    try {
      String versionName = bl.a(AppFacade.getCachePath());
      double sdkAppVersionCode = bl.b(versionName);
      be mXAdInstanceInfo = new be(versionName, AppFacade.getCachePath());
      String methodName = StringDecryptor.decode("");
      Method m = mXAdInstanceInfo.getClass().getDeclaredMethod(methodName, File.class);
      m.setAccessible(true);
      String str = (String) m.invoke(mXAdInstanceInfo, new File(versionName));
      library.setVersionInfo(sdkAppVersionCode + StringDecryptor.decode("") + str);
    } catch (Throwable ignore) {

    }

    return Optional.of(library);
  }

  @NonNull
  public static ResolvedAdData parse(@NonNull a_2 prod) {
    ResolvedAdData config = new ResolvedAdData();

    config.title = prod.a();
    config.description = prod.b();
    config.iconUrl = prod.d();
    config.imageUrl = prod.c();
    config.videoUrl = prod.K();
    config.permissionUrl = "";
    config.privacyUrl = "";
    config.functionUrl = "";
    config.appName = "";
    config.clientId = "";
    config.version = prod.g();
    config.permissions = "";
    config.privacyPolicy = "";
    config.slotId = prod.m();
    config.logo = prod.d();
    config.versionLabel = prod.e() + StringDecryptor.decode("") + prod.f();
    config.size = "";
    config.score = String.valueOf(prod.v());
    config.developer = prod.n();
    config.updateTime = prod.B();
    config.packageName = "";
    config.extra = "";
    config.label = "";

    return config;
  }
}
