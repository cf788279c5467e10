package app.promotion.model;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.context.core.base.data.promotion.PromotionInfo;

/**
 * One operation promotion of the promotions server's banner list: a promotion entry with its tag
 * (the effect it leads to), the mission flag that picks its tag's style and its picture's ratio.
 */
public final class OperationPromotion extends PromotionInfo {
    public final String tag;
    public final boolean missionTag;

    public OperationPromotion(JSONObject json) {
        super(json.optString("id"), json.optString("title"), json.optString("imageUrl"), json.optString("link"), true);
        this.tag = json.optString("tag");
        this.missionTag = json.optBoolean("missionTag");
        double ratio = json.optDouble("ratio", 0);
        this.ratio = ratio > 0 ? (float) ratio : null;
    }

    /** An entry without a picture is not shown. */
    public boolean isValid() {
        return !TextUtils.isEmpty(imageUrl);
    }

    public String getTag() {
        return tag;
    }

    public String tag() {
        return tag;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public String title() {
        return title;
    }

    public Float aspectRatio() {
        return getRatio();
    }

    public boolean hasMissionTag() {
        return missionTag;
    }

    /** Opens the promotion's link; {@code source} names the page it was tapped on. */
    public void navigate(Context context, String source) {
        handleClick(context, source);
    }
}
