package ads.inland.mediation.ads.content;

import androidx.annotation.Nullable;

/**
 * Advertiser data read out of a third-party ad object: title, description and icon.
 */
public class ResolvedAdData {
    @Nullable public String title;
    @Nullable public String description;
    @Nullable public String iconUrl;

    // What the crawlers read out of an ad besides title, description and icon; several facts come
    // under the names each network's crawler uses.
    @Nullable public String adId;
    @Nullable public String adName;
    @Nullable public String slotId;
    @Nullable public String packageName;
    @Nullable public String appId;
    @Nullable public String appName;
    @Nullable public String appVersion;
    @Nullable public String positionId;
    @Nullable public String size;
    @Nullable public String icon;
    @Nullable public String imageUrl;
    @Nullable public String videoUrl;
    @Nullable public String clickUrl;
    @Nullable public String deepLink;
    @Nullable public String downloadUrl;
    @Nullable public String landingPage;
    @Nullable public String advertiser;
    @Nullable public String source;
    @Nullable public String json;
    @Nullable public String positionName;
    @Nullable public String extra;
    @Nullable public String cover;
    @Nullable public String clientId;
    @Nullable public String url;
    @Nullable public String actionUrl;
    @Nullable public String permissionUrl;
    @Nullable public String privacyUrl;
    @Nullable public String functionUrl;
    @Nullable public String version;
    @Nullable public String permissions;
    @Nullable public String privacyPolicy;
    @Nullable public String logo;
    @Nullable public String versionLabel;
    @Nullable public String score;
    @Nullable public String developer;
    @Nullable public String updateTime;
    @Nullable public String label;
    @Nullable public String name;
    @Nullable public String location;
    @Nullable public String rating;
    @Nullable public String category;
    @Nullable public String id;
    @Nullable public String scoreRange;
    @Nullable public String logoUrl;
    @Nullable public String pkg;
    @Nullable public String width;
    @Nullable public String versionName;
    @Nullable public String sizeRange;
    @Nullable public String previewIcon;
    @Nullable public String previewRange;
    @Nullable public String screenshot;
    @Nullable public String screenshotRange;
    @Nullable public String developerName;
    @Nullable public String functionDesc;
    @Nullable public String publisher;
    @Nullable public String content;
    @Nullable public String price;
    @Nullable public String brand;
    @Nullable public String sourceType;
    @Nullable public String height;
    @Nullable public String adSource;
    @Nullable public String author;
    @Nullable public String duration;
    @Nullable public String reserved;
    @Nullable public String tag;
    // Read by the mediation layer's bidding event (ad/bidding/mediation/ad/NativeAdBiddingEvent).
    @Nullable public String deeplink;
    @Nullable public String landingUrl;
    @Nullable public String frequency;
    @Nullable public String subtitle;
    @Nullable public String sponsor;
    @Nullable public String position;
    @Nullable public String extraUrl;
    @Nullable public String bidPrice;
    @Nullable public String groupName;
    @Nullable public String subGroup;
    @Nullable public String endTime;
    @Nullable public String extraCount;

    public ResolvedAdData() {
    }

    public ResolvedAdData(@Nullable String title, @Nullable String description, @Nullable String iconUrl) {
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return "ResolvedAdData{title=" + title + ", description=" + description + ", iconUrl=" + iconUrl + '}';
    }
}
