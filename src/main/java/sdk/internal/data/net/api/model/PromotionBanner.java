/*
 * Holds one promotional banner parsed from a JSON object, decides whether it may be shown, and
 * dispatches a tap to the handler chosen by its operation type. The constructor fills the public
 * fields. isValid combines the operation-type range, a non-empty link, the publish-time window
 * from isInPublishWindow and the UGC flag. open routes on the same operation type that
 * getActionType turns into a label. The nested Factory builds a ready-made tutorial banner through
 * the no-argument constructor and the setters.
 */
package sdk.internal.data.net.api.model;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

import sdk.ads.camera.module.AppVariant;
import sdk.ads.camera.module.settings.HomeBannerStrings;
import sdk.ads.camera.module.storage.StoreLinkOpener;
import app.deeplink2.DeepLinkNavigation;
import app.deeplink.DeepLinkNavigator;

import app.cache.util.AppFacade;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionBanner implements Serializable {
    /**
     * Shared Factory instance, built through the constructor that takes the unused marker
     * argument.
     */
    public static final Factory FACTORY = new Factory(null);
    public Integer bannerActivityId;
    public Integer operationType;
    public String title;
    public String des;
    public String bannerUrl;
    public String imageUrl;
    public String link;
    public String icon;
    public Float ratio = 1f;
    /**
     * True only when the JSON field "supportUGC" equals 2, and any banner with this flag set fails
     * isValid.
     */
    public boolean supportUgc;
    public Long publishStart;
    public Long publishEnd;

    /**
     * A null json leaves every boxed field null and supportUgc false. With a non-null json,
     * JSONObject's opt getters return 0 or an empty string for absent keys, so a missing
     * operationType becomes 0 and missing publish times become 0.
     */
    public PromotionBanner(JSONObject json) {
        bannerActivityId = json == null ? null : json.optInt("bannerActivityId");
        title = json == null ? null : json.optString("title");
        bannerUrl = json == null ? null : json.optString("bannerUrl");
        icon = json == null ? null : json.optString("icon");
        if (json != null) {
            json.optString("language");
        }
        des = json == null ? null : json.optString("des");
        operationType = json == null ? null : json.optInt("operationType");
        link = json == null ? null : json.optString("link");
        if (json != null) {
            json.optString("buttonText");
        }
        // With both keys absent, start and end are both 0, so isInPublishWindow sees start >= end
        // and returns false.
        publishStart = json == null ? null : json.optLong("publishStart");
        publishEnd = json == null ? null : json.optLong("publishEnd");
        // For example, supportUGC 2 sets the flag, while 0, 1 or an absent key clears it.
        Integer v = json == null ? null : json.optInt("supportUGC");
        this.supportUgc = v != null && v == 2;
        ratio = json == null ? null : ((float)json.optDouble("ratio"));
        String c = json == null ? null : json.optString("color");
        Intrinsics.areEqual(
                (c == null ? null : (new kotlin.text.Regex("^#[0-9a-fA-F]{6}$")).matches(c)), Boolean.TRUE
        );
        String bc = json == null ? null : json.optString("buttonColor");
        Intrinsics.areEqual(
                (bc == null ? null : (new kotlin.text.Regex("^#[0-9a-fA-F]{6}$")).matches(bc)),
                Boolean.TRUE
        );
    }

    /**
     * Builds an empty banner: with every field null, isInPublishWindow returns true and isValid
     * returns false until an operation type and a link are set.
     */
    public PromotionBanner() {
        this(null);
    }

    // publishStart and publishEnd are in seconds
    public boolean isInPublishWindow() {
        // A missing bound turns off the window check, which is how banners from the no-argument
        // constructor pass.
        if (this.publishStart == null || this.publishEnd == null) {
            return true;
        }
        Intrinsics.checkNotNull(publishStart);
        long start = publishStart;
        Intrinsics.checkNotNull(publishEnd);
        // An empty or inverted range, such as start 200 and end 200, never counts as being in the
        // window.
        if (start >= publishEnd) {
            return false;
        } else {
            Intrinsics.checkNotNull(publishStart);
            // Both bounds are inclusive against the current time in whole seconds: with start 100
            // and end 200, a clock of 100, 150 or 200 seconds passes, while 99 or 201 fails.
            if (publishStart > System.currentTimeMillis() / 1000) return false;

            Intrinsics.checkNotNull(publishEnd);
            if (publishEnd < System.currentTimeMillis() / 1000) return false;
        }
        return true;
    }

    public boolean isValid() {
        if (this.operationType == null) return false;

        Intrinsics.checkNotNull(operationType);
        // Accepted types are 0 through 5, and the banner also needs a non-empty link, a current
        // publish window and supportUgc false. For example, type 2 with a link set, bounds
        // 100..200 and a clock of 150 seconds is valid.
        if (operationType < 0
                || operationType > 5
                || TextUtils.isEmpty(link)
                || !isInPublishWindow()
                || this.supportUgc) {
            return false;
        }
        return true;
    }

    public boolean isNavigable() {
        return operationType != null && operationType == 0;
    }

    public boolean isDeepLinkType() {
        return operationType != null && operationType == 1;
    }

    /**
     * Null, 0, 3, 4 and any other unlisted value all map to "url", and only 1, 2 and 5 get their
     * own labels.
     */
    public String getActionType() {
        return operationType == null ? "url"
                : (operationType == 1) ? "deeplink"
                : (operationType == 2) ? "gp"
                : (operationType == 5) ? "ins"
                : "url";
    }

    public void open(Context context, String from) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "fromSource");
        // A null type does nothing. The branches below cover type 0 (labelled url), 1 (deeplink),
        // 2 (gp) and 5 (ins).
        if (operationType == null) return;

        if (operationType == 0) {
            DeepLinkNavigator.Companion navigator = DeepLinkNavigator.INSTANCE;
            // Type 0 passes the description along with the link. A null link becomes an empty
            // string for this handler and for the type 1 handler.
            navigator.handle(context, des, link == null ? "" : link);
        } else if (operationType == 1) {
            DeepLinkNavigation.Companion navigation = DeepLinkNavigation.INSTANCE;
            navigation.handle(link == null ? "" : link, context, from);
        } else if (operationType == 2) {
            StoreLinkOpener.open(context, link);
        } else if (operationType == 5) {
            // Type 5 first resolves the link and opens only a non-empty result, so a link that
            // resolves to nothing is dropped.
            String resolved = sdk.internal.data.net.api.InsLinkHelper.resolve(link);
            if (!TextUtils.isEmpty(resolved)) {
                sdk.internal.data.net.api.InsLinkHelper.open(context, resolved);
            }
        }
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The result has no publish bounds and supportUgc false, and both branches set a non-empty
         * link and a type of 0 or 1, so isValid returns true for it.
         */
        public PromotionBanner createTutorial() {
            PromotionBanner b = new PromotionBanner();
            b.setTitle("Tutorial");
            // Without the checked variant the banner opens an in-app deep link through type 1.
            // With it, the banner opens a web page through type 0.
            if (!AppVariant.isEnabled(AppVariant.Variant.PICKU)) {
                b.setLink("xapplink://camera.example/gallery_page?EnableCameraIcon=true&EDIT_MODE=21");
                b.setDes(AppFacade.getContext().getString(HomeBannerStrings.home_banner_dec));
                b.setOperationType(1);
            } else {
                b.setLink("https://cdn.example/guide/tutorial.html");
                b.setDes(AppFacade.getContext().getString(HomeBannerStrings.home_banner_dec));
                b.setOperationType(0);
            }
            b.setButtonText("Check Now");
            b.setSupportUgc(false);
            b.setColor("#000000");
            return b;
        }
    }

    public boolean isSupportUgc() { return supportUgc; }
    public void setSupportUgc(boolean value) { this.supportUgc = value; }

    public Integer getBannerActivityId() { return bannerActivityId; }

    public String getTitle() { return title; }
    public void setTitle(String t) { this.title = t; }

    public String getBannerUrl() { return bannerUrl; }
    public void setBannerUrl(String s) { this.bannerUrl = s; }

    public String getIcon() { return icon; }

    public String getDes() { return des; }
    public void setDes(String value) { this.des = value; }

    public void setOperationType(Integer value) { this.operationType = value; }

    public String getLink() { return link; }
    public void setLink(String s) { this.link = s; }

    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String s) { this.imageUrl = s; }

    public Float getRatio() { return ratio; }

    public void setButtonText(String value) { }

    public void setColor(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
    }
}
