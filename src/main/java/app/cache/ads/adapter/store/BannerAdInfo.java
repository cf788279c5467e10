package app.cache.ads.adapter.store;

/** The parameters of a banner source (the banner loader's). */
public class BannerAdInfo extends AdInfo {
}
