/*
 * Holds one screen's share state and turns its calls into launches through ShareUtils.startShare.
 * The constructor passes itself to the ShareAppsListener, which getActivity also casts to an
 * Activity or Fragment to launch from. onResultUri and onTextChanged switch between image and text
 * mode and push the matching app list back through onAppsLoaded. share and onShareResult both end
 * in doShare, which starts the share, may log a moment-detail event, and may finish the activity
 * with a result.
 */
package app.config3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.cache.storage.ShareAppHelper;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ads.camera.module.config3.bean.ShareAppInfo;

public class ShareHelper implements ShareCallbacks {

    public Uri resultUri;

    public ArrayList<String> imagePaths;

    public boolean textSet = false;

    public boolean momentDetail = false;

    public ShareAppsListener tracker;

    public ShareHelper(ShareAppsListener tracker) {
        this.tracker = tracker;
        // Hands this helper to the listener at once, so the listener can call back into it.
        this.tracker.accept(this);
    }

    /**
     * Returns null when the listener is neither an Activity nor a Fragment, or when the Fragment
     * is not attached.
     */
    private Activity getActivity() {
        if (tracker instanceof Activity) {
            return (Activity) tracker;
        } else if (tracker instanceof Fragment) {
            return ((Fragment) tracker).getActivity();
        }
        return null;
    }

    @Override
    public void onShareResult(boolean toFinish) {
        // Passes no target and no text, so startShare opens the system chooser.
        doShare(null, null, toFinish);
    }


    public final void doShare(final ShareAppInfo shareAppInfo, final String text, boolean toFinish) {
        try {
            // A false result means the launch threw, so nothing is logged and the activity stays
            // open.
            if (!ShareUtils.startShare(getActivity(), shareAppInfo, text, resultUri, imagePaths, textSet)) {
                return;
            }

            // 未指定目标应用时视为通过"更多"分享
            final String toDes;
            if (shareAppInfo != null && !TextUtils.isEmpty(shareAppInfo.getPackageName())) {
                toDes = null;
            } else {
                toDes = "more";
            }

            // Only text-mode shares from the moment-detail page are logged.
            if (momentDetail && textSet) {
                EventTrackerKt.logSourceEvent("moment_detail_page", null, null, toDes);
            }


            if (toFinish) {

                Intent resultIntent = new Intent();
                // The caller reads to_destination: null when a specific app was chosen, "more"
                // when the chooser was used.
                resultIntent.putExtra("to_destination", toDes);
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            }

        } catch (Exception ex) {

        }
    }


    @Override
    public void share(ShareAppInfo shareAppInfo, String text, boolean toFinish) {
        doShare(shareAppInfo, text, toFinish);
    }

    /**
     * A new result Uri switches to Uri/image sharing. The flag tells a single image (apps that
     * take one image) from several (apps that take several).
     */
    public void onResultUri(boolean toFinish, Uri uri) {
        this.textSet = false;
        this.resultUri = uri;

        if (toFinish) {
            // Null or empty lists are not forwarded, so the listener keeps whatever list it showed
            // before.
            ArrayList<ShareAppInfo> apps = ShareAppHelper.getInstance().getImageShareApps();
            if (apps != null && !apps.isEmpty()) {
                tracker.onAppsLoaded(apps);
            }
        } else {
            ArrayList<ShareAppInfo> apps = ShareAppHelper.getInstance().getMultiImageShareApps();
            if (apps != null && !apps.isEmpty()) {
                tracker.onAppsLoaded(apps);
            }
        }
    }

    public void setMomentDetail(boolean momentDetail) {
        this.momentDetail = momentDetail;
    }

    @Override
    public  void setImagePaths(ArrayList<String> imgPaths) {
        // A null list leaves earlier paths in place; a non-null list is stored by reference.
        if (imgPaths != null) {
            this.imagePaths = imgPaths;
        }
    }

    public void onTextChanged(String str) {
        // Empty text changes nothing; otherwise later shares become text-only and the apps that
        // take text are listed.
        if (!TextUtils.isEmpty(str)) {
            // Only onResultUri clears textSet, so once non-empty text arrives every share stays
            // text-only until a new Uri is set.
            this.textSet = true;
            ArrayList<ShareAppInfo> apps = ShareAppHelper.getInstance().getTextShareApps();
            if (apps != null && !apps.isEmpty()) {
                tracker.onAppsLoaded(apps);
            }
        }
    }
}
