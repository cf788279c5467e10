package ads.inland.mediation.adapter.base;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import ads.inland.mediation.media.AdMediaSpec;
import ads.inland.mediation.ranking.RankInfo;
import ads.inland.mediation.spec.AdLoadState;
import ads.inland.mediation.spec.AdStyle;
import app.ads.camera.module.StringDecryptor;

/**
 *
 * 作用：广告数据内容封装类
 */
public class AdInfo {
    public View adView;//广告视频view adView

    public long timeoutMs = 10000L;//超时
    public long offsetMs = 0L;//补偿
    public long exposureTimeMs;//曝光时间
    public long cacheLimitMs = 45 * 60 * 1000L;//缓存时间
    public int maxRetry = 1;//重试次数
    public int showLimit = 1;//展示上限
    public int clickLimit = 1;//点击上限
    public String adId;//广告id
    public int adType;//广告类型
    public String placementId;//广告位id
    public String clientId;//分组id
    public String adUnitId;//广告id
    public String adCode;//广告code
    public String adSource;//广告来源
    public String appDesc;//app简介
    public String appName;//app名称
    public String adTitle;// 广告标题
    public int renderType;//广告渲染类型
    public String videoUrl;//广告视频
    public String iconUrl;//图标
    public String templateId;//模板id
    public long showTimeMs;//展示时间
    public long responseTimeMs;// 响应时间
    public long requestTime;//请求时间
    public String extra;//附加
    public String adPositionId;//广告位置id
    public int ecpm;//报价

    public boolean isMuted;//是否静音
    public RankInfo rankingInfo;//优先级对象
    public AdMediaSpec mediaSpec;//媒体资源规格说明
    public AdStyle adStyle;//广告类型创建枚举
    public AdStyle defaultStyle = AdStyle.DEFAULT;//默认广告类型
    public long startTimeMs;//开始请求时间
    public long endTimeMs;//结束时间
    public long lastShowTime;
    public AdLoadState loadState = AdLoadState.DEFAULT;//广告加载状态
    public long loadEndTimeMs;//结束加载的时间
    public boolean isLoaded;//是否完全加载
    public boolean isReady;//是否已经加载完毕
    public int impressionCount = 0;//当前曝光次数
    public int clickCount = 0;//当前点击次数
    public long impressionTimeMs;//曝光时间戳
    public boolean isShowing;//是否正在展示
    public int shownCount;//已经展示的次数
    public long readyTimeMs;//广告加载完毕时间
    public long loadedTimeMs;//真正加载时刻节点
    @Nullable
    public String clickUrl;// 响应点击后的实际目标地址
    @Nullable
    public String deeplinkUrl;// 打开apk的url schema链接

    public String landingUrl;//落地页地址
    public long downloadStartTime;//下载开始时间

    public int retryCount;//重试次数
    public String sourceName;//广告平台

    // The fields a loader copies from its unit's configuration and the stored entry of the ad.
    public int width;
    public int height;
    public String layout;
    public int priority;
    public String parent;
    public String finalUrl;
    public String author;
    public long size;
    public String hash;
    public String version;
    public String lang;
    public String fileName;
    public AdStyle fallbackStyle;
    public boolean downloaded;
    public boolean ready;
    public String extras;
    @Nullable
    public String parentId;
    public boolean isDownloaded;//是否完全下载完毕

    public long renderStartTimeMs;//渲染时间
    public int fillCount = 0;//播放完毕次数
    public int errorCount = 0;//错误次数
    public long timeoutStartMs;//开始超时时间
    public AdContext appContext = AdContext.DEFAULT;//广告的上下文数据
    public boolean isEnabled = true;//是否可用


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecryptor.decrypt("") + adId).append(StringDecryptor.decrypt("") + rankingInfo)
                .append(StringDecryptor.decrypt("") + videoUrl).append(StringDecryptor.decrypt("") + adUnitId)
                .append(StringDecryptor.decrypt("") + adTitle).append(StringDecryptor.decrypt("") + this.adStyle)
                .append(StringDecryptor.decrypt("") + exposureTimeMs).append(StringDecryptor.decrypt("") + timeoutMs)
                .append(StringDecryptor.decrypt("")+cacheLimitMs).append(StringDecryptor.decrypt("")+clientId)
                .append(StringDecryptor.decrypt("")+landingUrl).append(StringDecryptor.decrypt("")+lastShowTime)
                .append(StringDecryptor.decrypt("")+sourceName).append(StringDecryptor.decrypt("")+iconUrl)
                .append(StringDecryptor.decrypt("")+maxRetry).append(StringDecryptor.decrypt("")+defaultStyle)
                .append(StringDecryptor.decrypt("")+clickUrl).append(StringDecryptor.decrypt("")+deeplinkUrl);
        return builder.toString();
    }



    public String packageName;

    /** A request with no facts set, for ads that arrive without one. */
    public static final AdInfo DEFAULT = new AdInfo();
    /** The same empty request under the name the native adapters use. */
    public static final AdInfo EMPTY = DEFAULT;
    /** The request info a network-rendered ad was built from; null when it is this one. */
    public AdInfo adInfo;

    // ---- Fields the network adapters and their base classes keep per request. Several of them
    // ---- hold the same fact under the name one adapter family uses; AdSourceChain fills them all.

    /** The ad unit the request is for. */
    public String unitId;
    /** The source tag of the adapter (see BaseCustomNetWork.getSourceTag()). */
    public String sourceTag;
    /** The adapter's parse tag. */
    public String sourceType;
    public String sampleClassName;
    public String className;
    /** Identifies the load of the whole unit; all its sources share it. */
    public String sessionId;
    /** The ad position (unit) the request is for, as the dialog carriers name it. */
    public String positionId;
    public String offerClass;
    public String strategy;
    public String label;
    public String slotId;
    /** As the inland loaders fill it: the slot's layer, the strategy's id, key and token, the source's state. */
    public ads.inland.mediation.ranking.RankedAdSlot layer;
    public String id;
    public String key;
    public String token;
    public int status;
    public int rewardType;
    public String cacheKey;
    public boolean loadOnce;
    public String slotKey;
    public String placementKey;
    public String titleKey;
    /** The network's placement as JSON, read by the adapters' base classes. */
    public String placementJson;
    /** The request as the bidding events report it: its form, placement, display type and request code. */
    public ad.bidding.mediation.model.AdStyle style = ad.bidding.mediation.model.AdStyle.DEFAULT;
    public String placement;
    public int displayType;
    public int requestCode;
    public String subscriberId;
    public String partnerId;

    public Optional<String> getSubscriberId() {
        return Optional.fromNullable(subscriberId);
    }

    public Optional<String> getPartnerId() {
        return Optional.fromNullable(partnerId);
    }
    public String placementParams;
    public String jsonParams;
    public String appId;
    public String appKey;
    public String posId;
    public String ritId;
    public String country;
    public String adPosition;
    public String description;
    public String adDescription;
    public String title;
    public String text;
    public String mainImageUrl;
    public String imageUrl;
    public String adImageUrl;
    public boolean supportDeepLink;
    public boolean supportsDeepLink;
    public boolean cacheEnabled;
    public boolean fullWidth;
    public AdMediaSpec adSize;
    public int adCount = 1;
    public int adRefresh;
    public int adWidth;
    public int adHeight;
    public int adMargin;
    public int cost;
    public double price;
    public double defaultEcpm;
    public double floorPrice;
    public String preEcpm;
    public AttributionData biddingType = AttributionData.NONE;
    public AttributionData bidType = AttributionData.NONE;
    public AttributionData attributionData = AttributionData.NONE;
    public AttributionData channel;
    public AdStyleType adStyleType;
    public Object imageMode;
    public Object mediaType;
    /** Time stamps of the request (milliseconds; elapsed-realtime or wall clock as each user keeps them). */
    public long timestamp;
    public long loadTime;
    public long createTimeMs;
    public long requestTimeMs;
    public long requestTimeMillis;
    public long startTimeMillis;
    public long loadStartTime;
    public long loadStartTimeMs;
    public long loadFinishTime;
    public long succeedTimeMillis;
    public long eventTimeMillis;
    public long sourceStartTime;
    public long sourceEndTime;
    public long showTime;
    public long impTime;
    public long impressionTime;
    public long clickTime;
    public long clickTimeMs;
    public long dismissTimeMs;
    public long callShowTimeMs;
    public long callShowAdTime;
    public long exposureTime;
    public long downloadTime;
    public long downloadFinishTime;
    public long installTime;
    /** How long a loaded ad stays usable, in milliseconds. */
    public long expireTime = 45 * 60 * 1000L;
    public long expireTimeMs = 45 * 60 * 1000L;
    public long expireDuration = 45 * 60 * 1000L;

    public String getUnitId() {
        return unitId != null ? unitId : adUnitId;
    }

    public String getAdUnitId() {
        return getUnitId();
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getOfferClass() {
        return offerClass;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPlacementJson() {
        return placementJson;
    }

    public String getAdId() {
        return adId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getMediaUrl() {
        return videoUrl != null ? videoUrl : mainImageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public long getShowTime() {
        return showTime;
    }

    public long getInstallTimeStamp() {
        return installTime;
    }

    /** What the ad was (its category): its source tag. */
    public String getCategory() {
        return sourceTag;
    }

    /** Why the ad was dismissed, as the tracker reports it: the offer's class. */
    public String getDismissReason() {
        return offerClass;
    }

    public String getDismissValue() {
        return getDismissReason();
    }

    /** Labels of the tracking events, one per event: the unit and the source. */
    public String getImpressionTag() {
        return getUnitId();
    }

    public String getClickTag() {
        return getUnitId();
    }

    public String getCloseTag() {
        return getUnitId();
    }

    public String getCallShowTag() {
        return getUnitId();
    }

    public String getImpressionUrl() {
        return landingUrl;
    }

    public String getExposureUrl() {
        return landingUrl;
    }

    public String getDismissUrl() {
        return landingUrl;
    }

    public String getCallShowUrl() {
        return landingUrl;
    }

    public String getRewardUrl() {
        return landingUrl;
    }


    public void setToken(@Nullable String token) {
        this.token = token;
    }

    public void setDeeplinkUrl(@Nullable String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setAppName(String appName) {
        if (TextUtils.isEmpty(appName)) {
            return;
        }
        this.appName = appName;
    }

    @NonNull
    public Optional<String> getClickUrlOptional() {
        return Optional.fromNullable(this.clickUrl);
    }

    public long getLoadDurationMs() {
        if (startTimeMs != 0 && loadEndTimeMs != 0) {
            return (loadEndTimeMs - startTimeMs);// 请求开始到加载完成的总时长（ms）
        }
        return -1;
    }

    public long getReadyToShowMs() {
        if (readyTimeMs != 0 && showTimeMs != 0) {
            return (showTimeMs - readyTimeMs);// 广告准备好到展示的时长（ms）
        }
        return -1;
    }

    public long getReadyToStartMs() {
        if (readyTimeMs != 0 && startTimeMs != 0) {
            return (startTimeMs - readyTimeMs);// 广告准备好到开始的时长（ms）
        }
        return -1;
    }

    public long getShowDurationMs() {
        if (startTimeMs != 0 && endTimeMs != 0) {
            return (endTimeMs - startTimeMs);// 开始到结束的时长（ms）
        }
        return -1;
    }

    public long getRequestToResponseMs() {
        if (requestTime != 0 && responseTimeMs != 0) {
            return (requestTime - responseTimeMs);// 请求时间减去响应时间（ms）
        }
        return -1;
    }

    public long getRenderCostMs() {
        if (renderStartTimeMs != 0 && readyTimeMs != 0) {
            return (readyTimeMs - renderStartTimeMs);// 渲染到广告准备好的时间
        }
        return -1;
    }

    public long getCacheDuration() {
        if (impressionTimeMs != 0 && readyTimeMs != 0) {
            return (readyTimeMs - impressionTimeMs);// 曝光时间戳到广告准备好的时长（ms）
        }
        return -1;
    }

    public long getLoadedDurationMs() {
        if (startTimeMs != 0 && loadedTimeMs != 0) {
            return (loadedTimeMs - startTimeMs);// 开始加载到加载完毕的时长（ms）
        }
        return -1;
    }

    @NonNull
    public Optional<String> getParentId() {
        return Optional.fromNullable(parentId);
    }

    public void setParentId(@Nullable String parentId) {
        this.parentId = parentId;
    }

    public Optional<String> getDeeplink() {
        return getDeeplinkOptional();
    }

    public Optional<String> getDeeplinkOptional() {
        return Optional.fromNullable(this.deeplinkUrl);
    }

    public long getDownloadStartDelayMs() {
        if (startTimeMs != 0 && downloadStartTime != 0) {
            return (downloadStartTime - startTimeMs);// 开始到下载开始的时长（ms）
        }
        return -1;
    }

    public long getTimeoutDeltaMs() {
        if (timeoutStartMs != 0 && requestTime != 0) {
            return (timeoutStartMs - requestTime);// 请求到超时开始的时长（ms）
        }
        return -1;
    }

    public void setClickUrl(@Nullable String clickUrl) {
        this.clickUrl = clickUrl;
    }

    /** Tags the request with where its views were bound; kept in {@link #extra}. */
    public void setExtraTag(@Nullable String tag) {
        this.extra = tag;
    }

}
