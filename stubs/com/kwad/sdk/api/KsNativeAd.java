/* Stand-in for the Kuaishou (KS) ad SDK:  a loaded native (self-rendered) ad. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface KsNativeAd {
    int getECPM();

    /** Tells the ad the price it won its auction at. */
    void setBidEcpm(int ecpm);

    /** 1 for an app download, 2 for a landing page. */
    int getInteractionType();

    /** 1 video, 2 single image, 3 group of images. */
    int getMaterialType();

    String getAppName();

    String getAppIconUrl();

    String getAppPackageName();

    String getActionDescription();

    String getAdDescription();

    String getAdSourceLogoUrl(int type);

    List<KsImage> getImageList();

    View getVideoView(Context context, boolean autoPlay);

    void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    void setDownloadListener(KsAppDownloadListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
