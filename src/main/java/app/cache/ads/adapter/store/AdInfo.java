package app.cache.ads.adapter.store;

import com.google.common.base.Optional;

import ad.bidding.mediation.model.AdStyle;

/**
 * A source's parameters as the second-generation loaders (app.cache.ads.loader) copy them from
 * their task's own and from a stored entry; its icon and deep link are optional.
 */
public class AdInfo {
    public String sourceId;
    public String appKey;
    public int pageSize;
    public String region;
    public String source;
    public boolean deepLinkSupported;
    public boolean fallbackEnabled;
    public int adType;
    public long timeoutMs;
    public String adTag;
    public int networkType;
    public String bookId;
    public int showType;
    public boolean prefetch;
    public int type;
    public int reward;
    public String title;
    public String callback;
    public String tag;
    public AdStyle style;
    public int flag;
    public int fillType;
    public int clickCount;
    public int impressionCount;
    public int loadMode;
    public String extra;
    public String extraData;
    public String iconUrl;
    public String deeplinkUrl;

    public Optional<String> getIconUrl() {
        return Optional.fromNullable(iconUrl);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Optional<String> getDeeplinkUrl() {
        return Optional.fromNullable(deeplinkUrl);
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }
}
