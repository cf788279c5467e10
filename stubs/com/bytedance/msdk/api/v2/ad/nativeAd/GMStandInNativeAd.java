/* Stand-in for the GroMore (ByteDance mediation) SDK: the common part of its native, draw and
 * banner-native ads: the served creative's texts and images, the binding of the app's views
 * (a tap on a click view is a click, the ad's view reaching the screen its show) and the
 * SDK-rendered ("express") view.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMStandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.ads.Creative;
import standin.ads.StandInAds;

public abstract class GMStandInNativeAd extends TTLoadBase {
    /** Image modes: small image, large image, group of images, video, vertical video, vertical image. */
    public static final int IMAGE_MODE_SMALL_IMG = 2;
    public static final int IMAGE_MODE_LARGE_IMG = 3;
    public static final int IMAGE_MODE_GROUP_IMG = 4;
    public static final int IMAGE_MODE_VIDEO = 5;
    public static final int IMAGE_MODE_VIDEO_VERTICAL = 15;
    public static final int IMAGE_MODE_VERTICAL_IMG = 16;
    /** Interaction types: open a page, download an app. */
    public static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    protected final Context context;
    protected final Creative creative;
    protected final boolean express;
    private GMVideoListener videoListener;
    private GMDislikeCallback dislikeCallback;
    private View expressView;
    private boolean shown;

    protected GMStandInNativeAd(Context context, Creative creative, boolean express) {
        this.context = context;
        this.creative = creative;
        this.express = express;
        this.showEcpm = creative == null ? null : GMStandIn.ecpmInfo(creative);
    }

    /** The listener told about clicks and shows. */
    protected abstract GMNativeAdListener listener();

    public String getTitle() {
        return creative.title;
    }

    public String getDescription() {
        return creative.description;
    }

    public String getIconUrl() {
        return creative.iconUrl;
    }

    public String getImageUrl() {
        return creative.imageUrl;
    }

    public List<String> getImageList() {
        return Collections.singletonList(creative.imageUrl);
    }

    public String getActionText() {
        return creative.callToAction;
    }

    public String getSource() {
        return GMStandIn.PLATFORM;
    }

    public int getAdImageMode() {
        return creative.video ? IMAGE_MODE_VIDEO : IMAGE_MODE_LARGE_IMG;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    public TTNativeAdAppInfo getNativeAdAppInfo() {
        return null;
    }

    public boolean isExpressAd() {
        return express;
    }

    public boolean isReady() {
        return !destroyed;
    }

    /** The small "ad" mark of the network. */
    public View getAdLogoView() {
        TextView logo = new TextView(context);
        logo.setText("AD");
        return logo;
    }

    public boolean hasDislike() {
        return true;
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return new GMAdDislike();
    }

    /** The dislike dialog with the caller's extra options: the same dialog. */
    public GMAdDislike getDislikeDialog(Activity activity, java.util.Map<String, Object> options) {
        return getDislikeDialog(activity);
    }

    /** The served creatives carry no app rating. */
    public double getStarRating() {
        return 0;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setVideoListener(GMVideoListener listener) {
        this.videoListener = listener;
    }

    private void onShown() {
        if (shown) {
            return;
        }
        shown = true;
        GMNativeAdListener l = listener();
        if (l != null) {
            l.onAdShow();
        }
        if (creative.video && videoListener != null) {
            final GMVideoListener video = videoListener;
            video.onVideoStart();
            StandInAds.MAIN.postDelayed(() -> {
                if (!destroyed) {
                    video.onProgressUpdate(StandInAds.VIDEO_MILLIS, StandInAds.VIDEO_MILLIS);
                    video.onVideoCompleted();
                }
            }, StandInAds.VIDEO_MILLIS);
        }
    }

    private void onClicked() {
        GMNativeAdListener l = listener();
        if (l != null) {
            l.onAdClick();
        }
    }

    /**
     * Binds the app's views: fills the binder's title, description, call to action and images,
     * makes the click and creative views clickable and counts the show when the container
     * reaches the screen.
     */
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews,
                             List<View> creativeViews, GMViewBinder binder) {
        if (container == null) {
            return;
        }
        if (binder != null) {
            setText(container, binder.titleId, creative.title);
            setText(container, binder.decriptionTextId, creative.description);
            setText(container, binder.callToActionId, creative.callToAction);
            describe(container, binder.mainImageId, creative.imageUrl);
            describe(container, binder.iconImageId, creative.iconUrl);
            if (binder.mediaViewId != 0 && creative.video) {
                View media = container.findViewById(binder.mediaViewId);
                if (media instanceof ViewGroup) {
                    ((ViewGroup) media).addView(StandInAds.adView(media.getContext(), creative, null, null));
                }
            }
        }
        List<View> clickable = new ArrayList<>();
        if (clickViews != null) {
            clickable.addAll(clickViews);
        }
        if (creativeViews != null) {
            clickable.addAll(creativeViews);
        }
        for (View view : clickable) {
            if (view != null) {
                view.setOnClickListener(v -> onClicked());
            }
        }
        if (container.isAttachedToWindow()) {
            onShown();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onShown();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private static void setText(View root, int id, String text) {
        if (id == 0) {
            return;
        }
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private static void describe(View root, int id, String url) {
        if (id == 0) {
            return;
        }
        View view = root.findViewById(id);
        if (view instanceof ImageView) {
            view.setContentDescription(url);
        }
    }

    /** Builds the SDK-rendered view; the express listener hears onRenderSuccess with its size. */
    public void render() {
        expressView = StandInAds.adView(context, creative, this::onShown, this::onClicked);
        GMNativeAdListener l = listener();
        if (l instanceof GMNativeExpressAdListener) {
            ((GMNativeExpressAdListener) l).onRenderSuccess(-1f, -2f);
        }
    }

    /** The SDK-rendered view; null before render(). */
    public View getExpressView() {
        return expressView;
    }

    public void resume() {
    }

    /** Tells the dislike callback the user refused the ad. */
    public void dislike(int position, String reason) {
        if (dislikeCallback != null) {
            dislikeCallback.onSelected(position, reason);
        }
    }
}
