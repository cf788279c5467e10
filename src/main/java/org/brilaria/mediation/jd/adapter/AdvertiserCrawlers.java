package org.brilaria.mediation.jd.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.imp.banner.JadBanner;
import com.jd.ad.sdk.imp.feed.JadFeed;
import com.jd.ad.sdk.imp.interstitial.JadInterstitial;
import com.jd.ad.sdk.imp.splash.JadSplash;
import com.jd.ad.sdk.jad_al.jad_fs;
import com.jd.ad.sdk.jad_bm.jad_kx;
import com.jd.ad.sdk.jad_bm.jad_ly;
import com.jd.ad.sdk.jad_bm.jad_na;
import com.jd.ad.sdk.jad_bm.jad_ob;
import com.jd.ad.sdk.jad_bm.jad_pc;
import com.jd.ad.sdk.jad_jw.jad_bo;
import com.jd.ad.sdk.jad_jw.jad_cp;
import com.jd.ad.sdk.jad_jw.jad_dq;
import com.jd.ad.sdk.jad_jw.jad_er;
import com.jd.ad.sdk.jad_ly.jad_an;

import java.util.List;

import app.ads.camera.module.StringDecryptor;

import app.ads.core.util.OptionalProvider;
import ads.inland.mediation.ads.content.ResolvedAdData;
import ad.crawl.AdCrawler;
import ad.crawl.CrawlException;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AdvertiserCrawlers {

    public static final class JDInterstitialAdCrawler extends AdCrawler<JadInterstitial> {

        public JDInterstitialAdCrawler(@NonNull OptionalProvider<JadInterstitial> provider) {
            super(provider);
        }

        @NonNull
        @Override
        public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ResolvedAdData> crawl(@NonNull final JadInterstitial adInstance)
                throws CrawlException {

            final Optional<jad_dq> des = Optional.fromNullable((jad_dq) adInstance.mInterstitial);
            String step = StringDecryptor.decrypt("");

            if (des.isPresent()) {

                final Optional<jad_an> nativeInfo = getDeclaredFieldInstance(jad_dq.class, des.get(), StringDecryptor.decrypt(""), jad_an.class);
                step = StringDecryptor.decrypt("");

                if (nativeInfo.isPresent()) {

                    final Optional<jad_ob> jadMaterialBean = Optional.fromNullable(nativeInfo.get().jad_an_3);
                    step = StringDecryptor.decrypt("");

                    if (jadMaterialBean.isPresent()) {
                        return parse(jadMaterialBean.get());
                    }
                }
            }


            throw new CrawlException(String.format(StringDecryptor.decrypt(""), step));
        }
    }

    public static final class JDBannerAdCrawler extends AdCrawler<JadBanner> {

        public JDBannerAdCrawler(@NonNull OptionalProvider<JadBanner> provider) {
            super(provider);
        }

        @NonNull
        @Override
        public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ResolvedAdData> crawl(@NonNull final JadBanner adInstance)
                throws CrawlException {

            final Optional<jad_bo> des = Optional.fromNullable((jad_bo) adInstance.mBanner);
            String step = StringDecryptor.decrypt("");

            if (des.isPresent()) {

                final Optional<com.jd.ad.sdk.jad_kx.jad_an> thirdBaseInfo = getDeclaredFieldInstance(jad_bo.class, des.get(), StringDecryptor.decrypt(""), com.jd.ad.sdk.jad_kx.jad_an.class);
                step = StringDecryptor.decrypt("");
                final Optional<jad_fs> thirdAppInfo = Optional.fromNullable(des.get().jad_ly_2);
                String price = "";
                if (thirdAppInfo.isPresent()) {
                    price = String.valueOf(
                            thirdAppInfo.get().jad_iv());
                }

                if (thirdBaseInfo.isPresent()) {

                    final Optional<jad_ob> jadMaterialBean = Optional.fromNullable(thirdBaseInfo.get().jad_an_3);
                    step = StringDecryptor.decrypt("");

                    if (jadMaterialBean.isPresent()) {
                        final Optional<ResolvedAdData> infoOptional = parse(jadMaterialBean.get());
                        if (infoOptional.isPresent()) {
                            infoOptional.get().price = price;
                        }
                        return infoOptional;
                    }

                }
            }

            throw new CrawlException(String.format(StringDecryptor.decrypt(""), step));
        }
    }

    public static final class JDSplashAdCrawler extends AdCrawler<JadSplash> {

        public JDSplashAdCrawler(@NonNull OptionalProvider<JadSplash> provider) {
            super(provider);
        }

        @NonNull
        @Override
        public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ResolvedAdData> crawl(@NonNull final JadSplash adInstance)
                throws CrawlException {

            final Optional<jad_er> des = Optional.fromNullable((jad_er) adInstance.splashAdImp);
            String step = StringDecryptor.decrypt("");

            if (des.isPresent()) {

                final Optional<com.jd.ad.sdk.jad_na.jad_an> thirdBaseInfo = getDeclaredFieldInstance(jad_er.class, des.get(), StringDecryptor.decrypt(""), com.jd.ad.sdk.jad_na.jad_an.class);
                step = StringDecryptor.decrypt("");

                if (thirdBaseInfo.isPresent()) {

                    final Optional<jad_ob> jadMaterialBean = Optional.fromNullable(thirdBaseInfo.get().jad_an_3);
                    step = StringDecryptor.decrypt("");

                    if (jadMaterialBean.isPresent()) {
                        return parse(jadMaterialBean.get());
                    }

                }
            }


            throw new CrawlException(String.format(StringDecryptor.decrypt(""), step));
        }
    }

    public static final class JDNativeAdCrawler extends AdCrawler<JadNativeAd> {

        public JDNativeAdCrawler(@NonNull OptionalProvider<JadNativeAd> provider) {
            super(provider);
        }

        @NonNull
        @Override
        public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ResolvedAdData> crawl(@NonNull final JadNativeAd adInstance)
                throws CrawlException {
            final Optional<List<jad_na>> nasOptional = Optional.fromNullable(adInstance.jad_dq());
            final String step = StringDecryptor.decrypt("");
            if (nasOptional.isPresent() && nasOptional.get().size() > 0) {
                final List<jad_na> nas = nasOptional.get();
                return parse(nas.get(0));

            }

            throw new CrawlException(String.format(StringDecryptor.decrypt(""), step));
        }
    }

    public static final class JDNativeExpressAdCrawler extends AdCrawler<JadFeed> {

        public JDNativeExpressAdCrawler(@NonNull OptionalProvider<JadFeed> provider) {
            super(provider);
        }

        @NonNull
        @Override
        public final Optional<ThirdPartyLibrary> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ResolvedAdData> crawl(@NonNull final JadFeed adInstance)
                throws CrawlException {
            final jad_cp adImp = adInstance.feedImp;
            String stage = StringDecryptor.decrypt("");

            if (adImp != null) {
                final Optional<jad_an> nativeInfo = getDeclaredFieldInstance(jad_cp.class, adImp, StringDecryptor.decrypt(""), jad_an.class);
                stage = StringDecryptor.decrypt("");
                if (nativeInfo.isPresent()) {
                    final Optional<jad_ob> jadItemData = Optional.fromNullable(nativeInfo.get().jad_an_3);
                    stage = StringDecryptor.decrypt("");
                    if (jadItemData.isPresent()) {
                        return parse(jadItemData.get());
                    }
                }
            }

            throw new CrawlException(String.format(StringDecryptor.decrypt(""), stage));
        }
    }

    @NonNull
    public static Optional<jad_na> getJadItemData(@NonNull final jad_ob jadItemData) throws CrawlException {
        final Optional<jad_pc> pcOptional = Optional.fromNullable(jadItemData.jad_fs());
        String step = StringDecryptor.decrypt("");

        if (pcOptional.isPresent()) {
            final Optional<List<jad_ly>> lyOptional = Optional.fromNullable(pcOptional.get().jad_an());
            step = StringDecryptor.decrypt("");
            if (lyOptional.isPresent() && lyOptional.get().size() > 0) {
                final Optional<jad_kx> kxOptional = Optional.fromNullable(lyOptional.get().get(0).jad_cp());
                step = StringDecryptor.decrypt("");
                if (kxOptional.isPresent()) {
                    final Optional<List<jad_na>> nasOptional = Optional.fromNullable(kxOptional.get().jad_an());
                    step = StringDecryptor.decrypt("");
                    if (nasOptional.isPresent() && nasOptional.get().size() > 0) {
                        final List<jad_na> nas = nasOptional.get();
                        return Optional.of(nas.get(0));
                    }
                }
            }
        }

        throw new CrawlException(String.format(StringDecryptor.decrypt(""), step));
    }

    @NonNull
    public static Optional<ResolvedAdData> parse(@NonNull final jad_ob jadItemData)
            throws CrawlException {
        final Optional<jad_na> dataOptional = getJadItemData(jadItemData);
        if (dataOptional.isPresent()) {
            return parse(dataOptional.get());
        }

        throw new CrawlException(StringDecryptor.decrypt(""));
    }

    @NonNull
    public static Optional<AdCrawler.ThirdPartyLibrary> provideThirdPartyLibrary() {
        final AdCrawler.ThirdPartyLibrary thirdPartyLibrary = new AdCrawler.ThirdPartyLibrary();
        thirdPartyLibrary.setVersion(JadYunSdk.getSDKVersion());
        return Optional.of(thirdPartyLibrary);
    }

    @NonNull
    public static Optional<ResolvedAdData> parse(@NonNull final jad_na bean) {
        ResolvedAdData info = new ResolvedAdData();
        info.title = bean.jad_ly();
        info.content = bean.jad_dq();
        info.imageUrl = bean.jad_iv();
        info.iconUrl = "";
        info.description = "";
        info.price = "";
        info.brand = "";
        info.category = "";
        info.source = "";
        info.clientId = "";
        info.sourceType = "";
        info.width = bean.jad_er();
        info.height = bean.jad_an();
        info.slotId = "";
        info.rating = "";
        info.adSource = StringDecryptor.decrypt("");
        info.version = "";
        info.author = "";
        info.duration = bean.jad_mz();
        info.extra = bean.jad_fs();
        info.reserved = "";
        info.tag = "";
        info.label = "";
        return Optional.of(info);
    }
}
