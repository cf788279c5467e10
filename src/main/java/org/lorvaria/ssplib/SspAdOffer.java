package org.lorvaria.ssplib;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad the SSP server offered for a placement: what to show, what a click does, and the URLs
 * that track its impression, click, close and video progress. Tracking URLs may carry macros
 * (such as {@code __TS__} or {@code __DOWN_X__}) that are replaced with the values recorded on the
 * offer when the URL is sent.
 */
public final class SspAdOffer {
    public static final Companion Companion = new Companion();

    /** Macros the offer fills in by itself. */
    public static final String MACRO_DOWN_X = "__DOWN_X__";
    public static final String MACRO_DOWN_Y = "__DOWN_Y__";
    public static final String MACRO_DOWN_RAW_X = "__DOWN_RAW_X__";
    public static final String MACRO_DOWN_RAW_Y = "__DOWN_RAW_Y__";
    public static final String MACRO_UP_X = "__UP_X__";
    public static final String MACRO_UP_Y = "__UP_Y__";
    public static final String MACRO_UP_RAW_X = "__UP_RAW_X__";
    public static final String MACRO_UP_RAW_Y = "__UP_RAW_Y__";
    public static final String MACRO_TS = "__TS__";
    public static final String MACRO_IP = "__IP__";
    public static final String MACRO_VIDEO_TIME = "__VIDEO_TIME__";

    private final String placementId;
    private final SspAdConstants.AD_TYPE adType;
    private String positionId;
    private String uuid = "";
    private String hash = "";
    private String acceptId = "";
    private String title = "";
    private String description = "";
    private String mainImageUrl = "";
    private String iconUrl = "";
    private String callToAction = "";
    private String videoCoverImageUrl = "";
    private String videoEndCover = "";
    private int videoWidth;
    private int videoHeight;
    private int videoMinDuration;
    private int viewRatio;
    private String clickType = SspAdConstants.CLICK_TYPE_WEB;
    private String clickUrl = "";
    private String deepLink = "";
    private String downloadUrl = "";
    private String applicationId = "";
    private String appName = "";
    private String appIconUrl = "";
    private String appVer = "";
    private String advertiserName = "";
    private String privacyUrl = "";
    private String permissionListUrl = "";
    /** Text of the button that opens the ad; empty when the whole ad takes the click. */
    public String openActionText = "";
    private long expireTimeSec = 1800L;
    @Nullable
    private Integer biddingPrice;

    private List<String> impressionUrls = Collections.emptyList();
    private List<String> clickUrls = Collections.emptyList();
    private List<String> closeUrls = Collections.emptyList();
    private List<String> videoStartUrls = Collections.emptyList();
    private List<String> videoPauseUrls = Collections.emptyList();
    private List<String> videoOneQuarterUrls = Collections.emptyList();
    private List<String> videoHalfUrls = Collections.emptyList();
    private List<String> videoThreeQuarterUrls = Collections.emptyList();
    private List<String> videoCompleteUrls = Collections.emptyList();

    private final Map<String, String> macros = new LinkedHashMap<>();
    private boolean mImpressioned;
    private boolean mClicked;
    private boolean mClosed;
    private boolean mVideoStarted;
    private boolean destroyed;

    public SspAdOffer(String placementId, SspAdConstants.AD_TYPE adType) {
        this.placementId = placementId;
        this.adType = adType;
    }

    public static final class Companion {
        Companion() {
        }

        /** Reads one offer of {@code placementId}; the offer's own type wins over the requested one. */
        public SspAdOffer fromJsonObject(String placementId, JSONObject json, SspAdConstants.AD_TYPE requestedType) {
            SspAdConstants.AD_TYPE type = SspAdConstants.AD_TYPE.fromTypeName(json.optString("adType"));
            SspAdOffer offer = new SspAdOffer(placementId, type != null ? type : requestedType);
            offer.uuid = json.optString("uuid");
            offer.hash = json.optString("hash");
            offer.acceptId = json.optString("acceptId");
            offer.title = json.optString("title");
            offer.description = json.optString("description");
            offer.mainImageUrl = json.optString("mainImageUrl");
            offer.iconUrl = json.optString("iconUrl");
            offer.callToAction = json.optString("callToAction");
            offer.videoCoverImageUrl = json.optString("videoCoverImageUrl");
            offer.videoEndCover = json.optString("videoEndCover");
            offer.videoWidth = json.optInt("videoWidth");
            offer.videoHeight = json.optInt("videoHeight");
            offer.videoMinDuration = json.optInt("videoMinDuration");
            offer.viewRatio = json.optInt("viewRatio");
            offer.clickType = json.optString("clickType", SspAdConstants.CLICK_TYPE_WEB);
            offer.clickUrl = json.optString("clickUrl");
            offer.deepLink = json.optString("deepLink");
            offer.downloadUrl = json.optString("downloadUrl");
            offer.applicationId = json.optString("applicationId");
            offer.appName = json.optString("appName");
            offer.appIconUrl = json.optString("appIconUrl");
            offer.appVer = json.optString("appVer");
            offer.advertiserName = json.optString("advertiserName");
            offer.privacyUrl = json.optString("privacyUrl");
            offer.permissionListUrl = json.optString("permissionListUrl");
            offer.openActionText = json.optString("openActionText");
            offer.expireTimeSec = json.optLong("expireTimeSec", 1800L);
            offer.biddingPrice = json.has("price") ? Integer.valueOf(json.optInt("price")) : null;
            JSONObject track = json.optJSONObject("track");
            if (track != null) {
                offer.impressionUrls = urls(track, "impression");
                offer.clickUrls = urls(track, "click");
                offer.closeUrls = urls(track, "close");
                offer.videoStartUrls = urls(track, "videoStart");
                offer.videoPauseUrls = urls(track, "videoPause");
                offer.videoOneQuarterUrls = urls(track, "videoOneQuarter");
                offer.videoHalfUrls = urls(track, "videoHalf");
                offer.videoThreeQuarterUrls = urls(track, "videoThreeQuarter");
                offer.videoCompleteUrls = urls(track, "videoComplete");
            }
            return offer;
        }

        private static List<String> urls(JSONObject track, String name) {
            JSONArray array = track.optJSONArray(name);
            if (array == null) {
                return Collections.emptyList();
            }
            List<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                String url = array.optString(i);
                if (!TextUtils.isEmpty(url)) {
                    list.add(url);
                }
            }
            return list;
        }
    }

    // ------------------------------------------------------------------ content

    public String getAdPlacementId() {
        return placementId;
    }

    public void setMPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getMPositionId() {
        return positionId;
    }

    public SspAdConstants.AD_TYPE getAdType$ssplib_1_6_6_glide4xRelease() {
        return adType;
    }

    public String getUuid$ssplib_1_6_6_glide4xRelease() {
        return uuid;
    }

    public String getHash$ssplib_1_6_6_glide4xRelease() {
        return hash;
    }

    public String getMAcceptId() {
        return acceptId;
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdDescription() {
        return description;
    }

    /** The image, or for a video offer the video's URL. */
    public String getAdMainImageUrl() {
        return mainImageUrl;
    }

    public String getAdIconUrl() {
        return iconUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getVideoCoverImageUrl() {
        return videoCoverImageUrl;
    }

    public String getVideo_endcover$ssplib_1_6_6_glide4xRelease() {
        return videoEndCover;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** Seconds a video must have played before its impression counts. */
    public int getVideoMinDuration$ssplib_1_6_6_glide4xRelease() {
        return videoMinDuration;
    }

    /** Percent of the ad view that must be visible for an impression; 0 checks nothing. */
    public int getViewRatio$ssplib_1_6_6_glide4xRelease() {
        return viewRatio;
    }

    public String getClickType$ssplib_1_6_6_glide4xRelease() {
        return clickType;
    }

    public String getAdClickUrl$ssplib_1_6_6_glide4xRelease() {
        return clickUrl;
    }

    public String getAdDeepLink$ssplib_1_6_6_glide4xRelease() {
        return deepLink;
    }

    public String getAdDownloadUrl$ssplib_1_6_6_glide4xRelease() {
        return downloadUrl;
    }

    public String getAdApplicationId$ssplib_1_6_6_glide4xRelease() {
        return applicationId;
    }

    public String getAppName$ssplib_1_6_6_glide4xRelease() {
        return appName;
    }

    public String getAppIconUrl$ssplib_1_6_6_glide4xRelease() {
        return appIconUrl;
    }

    public String getAppVer$ssplib_1_6_6_glide4xRelease() {
        return appVer;
    }

    public String getAdvertiserName$ssplib_1_6_6_glide4xRelease() {
        return advertiserName;
    }

    public String getPrivacyURL$ssplib_1_6_6_glide4xRelease() {
        return privacyUrl;
    }

    public String getPermissionListURL$ssplib_1_6_6_glide4xRelease() {
        return permissionListUrl;
    }

    public Long getExpireTimeSec$ssplib_1_6_6_glide4xRelease() {
        return expireTimeSec;
    }

    @Nullable
    public Integer getBiddingPrice() {
        return biddingPrice;
    }

    public List<String> getAdTrackUrlsImpression() {
        return impressionUrls;
    }

    public List<String> getAdTrackUrlsClick() {
        return clickUrls;
    }

    public List<String> getAdTrackUrlsClose() {
        return closeUrls;
    }

    public List<String> getUrlVTPlayStart$ssplib_1_6_6_glide4xRelease() {
        return videoStartUrls;
    }

    public List<String> getUrlVTPause$ssplib_1_6_6_glide4xRelease() {
        return videoPauseUrls;
    }

    public List<String> getUrlVTPlayOneQuarter$ssplib_1_6_6_glide4xRelease() {
        return videoOneQuarterUrls;
    }

    public List<String> getUrlVTPlayHalf$ssplib_1_6_6_glide4xRelease() {
        return videoHalfUrls;
    }

    public List<String> getUrlVTPlayThreeQuarter$ssplib_1_6_6_glide4xRelease() {
        return videoThreeQuarterUrls;
    }

    public List<String> getUrlVTPlayComplete$ssplib_1_6_6_glide4xRelease() {
        return videoCompleteUrls;
    }

    // ------------------------------------------------------------------ macros

    /** Records {@code value} for the macro {@code key}; an empty key is ignored. */
    public synchronized void setUrlMacroMap(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            macros.put(key, value == null ? "" : value);
        }
    }

    public synchronized String getMacroValue(String key) {
        return macros.get(key);
    }

    public void setMacroTouchDownEvent(String x, String y, String rawX, String rawY) {
        setUrlMacroMap(MACRO_DOWN_X, x);
        setUrlMacroMap(MACRO_DOWN_Y, y);
        setUrlMacroMap(MACRO_DOWN_RAW_X, rawX);
        setUrlMacroMap(MACRO_DOWN_RAW_Y, rawY);
    }

    public void setMacroTouchUpEvent(String x, String y, String rawX, String rawY) {
        setUrlMacroMap(MACRO_UP_X, x);
        setUrlMacroMap(MACRO_UP_Y, y);
        setUrlMacroMap(MACRO_UP_RAW_X, rawX);
        setUrlMacroMap(MACRO_UP_RAW_Y, rawY);
    }

    /** Records the event time, the device's IP and the video position (seconds). */
    public void setMacroVideo(String timeMillis, String ip, String videoSeconds) {
        setUrlMacroMap(MACRO_TS, timeMillis);
        setUrlMacroMap(MACRO_IP, ip);
        setUrlMacroMap(MACRO_VIDEO_TIME, videoSeconds);
    }

    /** The URLs with every recorded macro replaced by its URL-encoded value. */
    public synchronized List<String> replaceUrlMacro(List<String> urls) {
        List<String> replaced = new ArrayList<>(urls.size());
        for (String url : urls) {
            if (url == null) {
                continue;
            }
            String result = url;
            for (Map.Entry<String, String> macro : macros.entrySet()) {
                if (result.contains(macro.getKey())) {
                    result = result.replace(macro.getKey(), Uri.encode(macro.getValue()));
                }
            }
            replaced.add(result);
        }
        return replaced;
    }

    // ------------------------------------------------------------------ events

    public boolean getMImpressioned$ssplib_1_6_6_glide4xRelease() {
        return mImpressioned;
    }

    public boolean isClicked() {
        return mClicked;
    }

    /**
     * Records the impression of the ad shown in {@code view} and sends its impression URLs; true
     * only the first time (or every time with {@code repeat}).
     */
    public boolean setImpressioned(View view, boolean repeat) {
        synchronized (this) {
            if (destroyed || (mImpressioned && !repeat)) {
                return false;
            }
            mImpressioned = true;
        }
        long now = System.currentTimeMillis();
        setUrlMacroMap(MACRO_TS, String.valueOf(now));
        SspAdTrack.INSTANCE.doTrackImpression(this, impressionUrls);
        return true;
    }

    /** Records a click and sends the click URLs; true only for the first click. */
    public boolean setClicked() {
        synchronized (this) {
            if (destroyed || mClicked) {
                return false;
            }
            mClicked = true;
        }
        SspAdTrack.INSTANCE.doTrackClick(this, clickUrls);
        return true;
    }

    /** Records that the ad was closed and sends the close URLs once. */
    public void onCloseTracked$ssplib_1_6_6_glide4xRelease(boolean result) {
        synchronized (this) {
            if (mClosed) {
                return;
            }
            mClosed = true;
        }
        SspAdTrack.INSTANCE.doTrack(replaceUrlMacro(closeUrls));
        new SspReporter.Factory(this).newCloseTracker(result).report();
    }

    /** The ad's video started playing: sends the start URLs once. */
    public void onVideoStart$ssplib_1_6_6_glide4xRelease(String params) {
        synchronized (this) {
            if (mVideoStarted) {
                return;
            }
            mVideoStarted = true;
        }
        SspAdTrack.INSTANCE.doTrackVideoPlayProgress(this, videoStartUrls);
        new SspReporter.Factory(this).newVideoDisplay(params == null ? "" : params).report();
    }

    public void onImpressionTracked$ssplib_1_6_6_glide4xRelease(String url, boolean result, String msg) {
        new SspReporter.Factory(this).newImpressionTrack(result).report();
    }

    public void onClickTracked$ssplib_1_6_6_glide4xRelease(String url, boolean result, String msg) {
        new SspReporter.Factory(this).newClickTrack(result).report();
    }

    public void onVideoProgressTracked$ssplib_1_6_6_glide4xRelease(String url, boolean result, String msg) {
        new SspReporter.Factory(this).newVideoPlayTrack(result).report();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** The offer will not be shown again; later events are ignored. */
    public synchronized void destroy() {
        destroyed = true;
    }

    @Override
    public String toString() {
        return "SspAdOffer{" + placementId + ", " + adType + ", " + title + "}";
    }
}
