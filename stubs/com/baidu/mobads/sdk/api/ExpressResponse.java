/* Stand-in for the Baidu Mobads SDK: a served express (SDK-rendered) native ad. render() builds
 * its view and hands it to the interaction listener; the view shown is an exposure, a tap a click.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.internal.a_2;

import standin.ads.Creative;
import standin.ads.StandInAds;

public class ExpressResponse {
    /** Style of an image ad. */
    public static final int STYLE_IMAGE = 28;
    /** Style of a vertical video ad. */
    public static final int STYLE_VERTICAL_VIDEO = 41;

    private final Context context;
    private final a_2 a;
    private ExpressInteractionListener interactionListener;
    private ExpressAdDownloadWindowListener privacyListener;
    private ExpressDislikeListener dislikeListener;
    private Activity interactionActivity;
    private String winningPrice;

    ExpressResponse(Context context, Creative creative) {
        this.context = context;
        this.a = new a_2(creative);
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setAdPrivacyListener(ExpressAdDownloadWindowListener listener) {
        this.privacyListener = listener;
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void bindInteractionActivity(Activity activity) {
        this.interactionActivity = activity;
    }

    public int getStyleType() {
        return a.creative().video ? STYLE_VERTICAL_VIDEO : STYLE_IMAGE;
    }

    public int getECPMLevel() {
        return a.creative().ecpm;
    }

    public void biddingSuccess(String price) {
        winningPrice = price;
    }

    public String getWinningPrice() {
        return winningPrice;
    }

    public void render() {
        final ExpressInteractionListener l = interactionListener;
        Context viewContext = interactionActivity != null ? interactionActivity : context;
        View view = StandInAds.adView(viewContext, a.creative(),
                () -> {
                    if (l != null) {
                        l.onAdExposed();
                    }
                },
                () -> {
                    if (l != null) {
                        l.onAdClick();
                    }
                });
        if (l != null) {
            l.onAdRenderSuccess(view, -1f, -2f);
        }
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdUnionClick();

        void onAdExposed();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);
    }

    public interface ExpressAdDownloadWindowListener {
        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();

        void adDownloadWindowShow();

        void adDownloadWindowClose();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }
}
