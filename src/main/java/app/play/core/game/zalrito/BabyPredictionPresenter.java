/*
 * Runs a two-photo face-prediction flow: two chosen images are checked, then merged side by side
 * or reused, sent for face detection and a trick request, and the returned images are cached for
 * display. onLeftImage and onRightImage decode each pick on a background thread and store it on
 * the UI thread; onUpload then runs runPredict in the background and hands its integer result to
 * handlePredictResult on the UI thread. faceState, facePair, leftImagePath and tricksList carry
 * progress from one upload to the next, so a retry skips the steps that already succeeded.
 * errorCode and errorMessage are written by the network helpers and read when the result is
 * handled.
 */
package app.play.core.game.zalrito;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.mmxjandroid.txcameracts.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

import app.widget.UnlockGuideActivity;

import org.json.JSONArray;

import app.album.common.AlbumHelper;
import app.media.DensityUtil;
import app.photo.loader.PhotoCache;
import app.base.core.lib.net.ServerRequestException;
import app.config4.FlagConfig;
import photo.watermark.ChangeFaceApi;
import photo.watermark.TricksBean;
import photo.watermark.FaceInfo;
import photo.watermark.PlayConfig;
import app.ads.camera.module.bridge.Analytics;
import app.image.effect.ImageSaver;
import app.ui.loading.overlay.OverlayHost;
import app.base.core.mvp.ui.lib.BaseGamePresenter;
import app.play.core.game.OverlayEvents;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BabyPredictionPresenter extends BaseGamePresenter implements BabyPredictionActions {
    /**
     * Holds the server message from the last ServerRequestException in detectFaces or parseTricks,
     * with null stored as "". Other failures leave it unchanged. It is shown as a toast only when
     * errorCode is above 1 and this text is non-empty.
     */
    public String errorMessage = "";
    public String faceTag = "";
    /**
     * The two faces from the last successful detection. runPredict reuses them when faceState is
     * at least 3, so only the trick request is repeated.
     */
    public Pair<FaceInfo, FaceInfo> facePair;
    /**
     * Steers where runPredict starts. At 4 or more with a non-empty tricksList it only re-caches
     * the tricks. At 3 or more it reuses facePair, or else the saved merged image. Below 3 it
     * rebuilds everything. A new pick sets it to 1, and handlePredictResult sets it from each
     * result code.
     */
    public int faceState;
    /**
     * Set to a server error code, or to -1 for local and empty-detection failures.
     * handlePredictResult uses it to pick faceState and the toast, and reportErrorCode logs it.
     */
    public int errorCode;
    /**
     * Square face crops saved by cacheCrops under "tPath" (first face) and "bPath" (second face).
     * It is cleared at the start of each crop pass.
     */
    public HashMap<String, String> cropPaths = new HashMap<>();
    /**
     * Filled by cacheTricks with trick-id→path and path→label pairs; handlePredictResult then adds
     * "tPath" and "bPath" before passing the map to onPredictSuccess.
     */
    public final HashMap<String, String> cachePaths = new HashMap<>();
    /**
     * Set by handleRightResult, which runs for images picked through onLeftImage. It is drawn on
     * the left half of the merged bitmap.
     */
    public String originalPath;
    /**
     * Set by handleLeftResult, which runs for images picked through onRightImage. It is drawn on
     * the right half of the merged bitmap.
     */
    public String rightImagePath;
    /**
     * Cache path of the saved merged bitmap, written by runPredict. Face detection can run again
     * on this file without merging again.
     */
    public String leftImagePath;
    /**
     * Tricks from the last successful request, kept so a faceState of 4 can retry only the image
     * download.
     */
    public List<TricksBean> tricksList;

    /**
     * Treats a missing host, a context that is not an Activity, or a finishing or destroyed
     * Activity as gone. Each UI-thread continuation returns early in those cases instead of
     * touching views.
     */
    public final boolean isActivityGone() {
        OverlayHost overlayHostVar2 = getOverlayHost();
        Context context2 = overlayHostVar2 == null ? null : overlayHostVar2.getContext2();
        if (context2 == null) {
            return true;
        }
        Activity activity = context2 instanceof Activity ? (Activity) context2 : null;
        if (activity == null) {
            return true;
        }
        return (activity.isFinishing() || activity.isDestroyed()) ? true : false;
    }

    /**
     * Consent is needed only while FlagConfig is enabled and the stored privacy flag has not been
     * set to true.
     */
    public final boolean needsPrivacyConsent(Context context) {
        if (!FlagConfig.isEnabled()) {
            return false;
        }
        // A missing preference reads as false, so a user who has never answered is asked.
        return !CommonSharedPrefs.getBoolean("sp_play_game_name", context, "key_user_privacy", false);
    }

    /**
     * Validates inputs, gates on privacy consent, then shows loading and runs runPredict off the
     * main thread. handlePredictResult hides the loading view again on the UI thread.
     */
    @Override
    public void onUpload() {
        Context context;
        OverlayEvents overlayEventsVar;
        OverlayEvents overlayEventsVar2;
        OverlayHost overlayHostVar = getOverlayHost();
        if (overlayHostVar == null) {
            context = null;
        } else {
            context = overlayHostVar.getContext2();
        }
        if (context == null) {
            return;
        }
        // Both pictures must be present before anything runs. If the host cannot show a toast, the
        // call simply returns.
        if (originalPath == null || StringsKt.isBlank(originalPath)
                || rightImagePath == null || StringsKt.isBlank(rightImagePath)) {
            OverlayHost overlayHostVar2 = getOverlayHost();
            if (overlayHostVar2 instanceof OverlayEvents) {
                overlayEventsVar2 = (OverlayEvents) overlayHostVar2;
            } else {
                overlayEventsVar2 = null;
            }
            if (overlayEventsVar2 != null) {
                overlayEventsVar2.showToast(context.getString(R.string.zu));
                return;
            }
            return;
        }

        // When consent is missing, only the dialog is shown and no prediction starts; the user has
        // to trigger upload again afterwards.
        if (needsPrivacyConsent(context)) {
            OverlayHost overlayHost = getOverlayHost();
            OverlayEvents overlayEventsVar3;
            if (overlayHost instanceof OverlayEvents) {
                overlayEventsVar3 = (OverlayEvents) overlayHost;
            } else {
                overlayEventsVar3 = null;
            }
            if (overlayEventsVar3 == null) {
                return;
            }

            overlayEventsVar3.showPrivacyDialog();
            return;
        }
        OverlayHost overlayHost = getOverlayHost();
        if (overlayHost instanceof OverlayEvents) {
            overlayEventsVar = (OverlayEvents) overlayHost;
        } else {
            overlayEventsVar = null;
        }
        if (overlayEventsVar != null) {
            overlayEventsVar.showLoading();
        }

        // runPredict makes blocking network and image calls, so it runs through callInBackground.
        // Its Integer result is handled on the UI thread, which is needed because the handler
        // changes views.
        final Context context3 = context;
        Task.callInBackground(() -> runPredict(this, context3))
                .continueWith(task -> handlePredictResult(this, context3, task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Blank paths and a missing context are ignored. A valid image picked here is stored through
     * handleRightResult into originalPath.
     */
    @Override
    public void onLeftImage(String str) {
        Context context;
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        OverlayHost overlayHostVar = getOverlayHost();
        if (overlayHostVar == null) {
            context = null;
        } else {
            context = overlayHostVar.getContext2();
        }
        if (context == null) {
            return;
        }

        final Context context2 = context;
        Task.callInBackground(() -> probeLeftImage(context2, str))
                .continueWith(task -> handleRightResult(this, str, context2, task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Same checks as onLeftImage. A valid image picked here is stored through handleLeftResult
     * into rightImagePath.
     */
    @Override
    public void onRightImage(String str) {
        Context context;
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        OverlayHost overlayHostVar = getOverlayHost();
        if (overlayHostVar == null) {
            context = null;
        } else {
            context = overlayHostVar.getContext2();
        }
        if (context == null) {
            return;
        }

        final Context context2 = context;
        Task.callInBackground(() -> probeImage(context2, str))
                .continueWith(task -> handleLeftResult(this, str, context2, task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Integer.MIN_VALUE is Glide's original-size marker, so the full image is decoded; get()
     * blocks, which is why the caller runs this in the background. Any load failure becomes FALSE,
     * so the handler shows the invalid-image toast.
     */
    public static final Boolean probeLeftImage(Context context, String str) {
        try {
            Bitmap bitmap = (Bitmap) Glide.with(context).asBitmap().load(str).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            return PhotoCache.checkBitmap(bitmap);
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /**
     * Same decode and check as probeLeftImage, used for the right-hand pick.
     */
    public static final Boolean probeImage(Context context, String str) {
        try {
            Bitmap bitmap = (Bitmap) Glide.with(context).asBitmap().load(str).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            return PhotoCache.checkBitmap(bitmap);
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /**
     * Stores a valid pick as rightImagePath and shows it. Otherwise it shows the R.string.zr toast
     * and keeps the previous path.
     */
    public static final Unit handleLeftResult(BabyPredictionPresenter adRequestHelper, String str, Context context, Task task) {
        if (adRequestHelper.isActivityGone()) {
            return Unit.INSTANCE;
        }
        Object result = task.getResult();
        OverlayEvents overlayEventsVar = null;
        if (((Boolean) result).booleanValue()) {
            // Only a changed path resets faceState to 1; re-picking the same file keeps any cached
            // progress.
            if (!Intrinsics.areEqual(str, adRequestHelper.rightImagePath)) {
                adRequestHelper.faceState = 1;
            }
            adRequestHelper.rightImagePath = str;
            OverlayHost overlayHostVar = adRequestHelper.getOverlayHost();
            if (overlayHostVar instanceof OverlayEvents) {
                overlayEventsVar = (OverlayEvents) overlayHostVar;
            }
            if (overlayEventsVar != null) {
                overlayEventsVar.showRightImage(adRequestHelper.rightImagePath);
            }
        } else {
            OverlayHost overlayHostVar = adRequestHelper.getOverlayHost();
            if (overlayHostVar instanceof OverlayEvents) {
                overlayEventsVar = (OverlayEvents) overlayHostVar;
            }
            if (overlayEventsVar != null) {
                String string = context.getString(R.string.zr);
                overlayEventsVar.showToast(string);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores a valid pick as originalPath and shows it. Otherwise it shows the R.string.zr toast;
     * as in handleLeftResult, faceState resets to 1 only when the path changes.
     */
    public static final Unit handleRightResult(BabyPredictionPresenter adRequestHelper, String str, Context context, Task task) {
        if (adRequestHelper.isActivityGone()) {
            return Unit.INSTANCE;
        }
        Object result = task.getResult();
        OverlayEvents overlayEventsVar = null;
        if (((Boolean) result).booleanValue()) {
            if (!Intrinsics.areEqual(str, adRequestHelper.originalPath)) {
                adRequestHelper.faceState = 1;
            }
            adRequestHelper.originalPath = str;
            OverlayHost overlayHostVar = adRequestHelper.getOverlayHost();
            if (overlayHostVar instanceof OverlayEvents) {
                overlayEventsVar = (OverlayEvents) overlayHostVar;
            }
            if (overlayEventsVar != null) {
                overlayEventsVar.showOriginalImage(adRequestHelper.originalPath);
            }
        } else {
            OverlayHost overlayHostVar = adRequestHelper.getOverlayHost();
            if (overlayHostVar instanceof OverlayEvents) {
                overlayEventsVar = (OverlayEvents) overlayHostVar;
            }
            if (overlayEventsVar != null) {
                String string = context.getString(R.string.zr);
                overlayEventsVar.showToast(string);
            }
        }
        return Unit.INSTANCE;
    }

    // Result codes: 1 no usable image, 2 face detection failed, 4 trick request failed, 3/5 from cacheTricks
    public static final Integer runPredict(BabyPredictionPresenter adRequestHelper, Context context) {
        // Cheapest retry: tricks are already known, so only their images are downloaded again.
        if (adRequestHelper.faceState >= 4 && Intrinsics.areEqual(adRequestHelper.tricksList == null ? null
                : Boolean.valueOf(!adRequestHelper.tricksList.isEmpty()), Boolean.TRUE)) {
            return Integer.valueOf(adRequestHelper.cacheTricks(context, adRequestHelper.tricksList));
        }
        // Faces are known, so only the trick request and download are repeated. tricksList is
        // assigned before caching so that a code-5 result can later retry from the first branch.
        if (adRequestHelper.faceState >= 3 && adRequestHelper.facePair != null) {
            List<TricksBean> parseTricks = adRequestHelper.parseTricks(adRequestHelper.facePair);
            if (parseTricks == null) {
                return 4;
            }
            adRequestHelper.tricksList = parseTricks;
            return Integer.valueOf(adRequestHelper.cacheTricks(context, parseTricks));
        }
        // Detection failed after the merge succeeded, so the saved merged file is reloaded instead
        // of merging the two pictures again.
        if (adRequestHelper.faceState >= 3 && adRequestHelper.leftImagePath != null) {
            String str = adRequestHelper.leftImagePath;
            if (Intrinsics.areEqual(str == null ? null : Boolean.valueOf(!StringsKt.isBlank(str)), Boolean.TRUE)) {
                String it = adRequestHelper.leftImagePath;
                if (it == null) {
                    return 1;
                }
                // Loads the merged file at screen width; face rectangles are scaled to this bitmap
                // later in cacheCrops.
                int screenWidth = (int) DensityUtil.getScreenWidth(context);
                Bitmap loadedBitmap = AlbumHelper.Companion.loadBitmap(context, it, screenWidth, 0);
                if (loadedBitmap == null) {
                    return 1;
                }
                Pair<FaceInfo, FaceInfo> detectFaces = adRequestHelper.detectFaces(context, it, loadedBitmap);
                if (detectFaces == null) {
                    return 2;
                }
                adRequestHelper.facePair = detectFaces;
                List<TricksBean> parseTricks2 = adRequestHelper.parseTricks(detectFaces);
                if (parseTricks2 == null) {
                    return 4;
                }
                adRequestHelper.tricksList = parseTricks2;
                return Integer.valueOf(adRequestHelper.cacheTricks(context, parseTricks2));
            }
        }
        // Full path: merge both pictures, save the merge, detect faces, then fetch and cache
        // tricks. Each stored field is set before the next step, so a failure further on leaves it
        // ready for a shorter retry.
        Bitmap mergeBitmaps = adRequestHelper.mergeBitmaps(context);
        if (mergeBitmaps == null) {
            return 1;
        }
        String saveBitmap = adRequestHelper.saveBitmap(context, mergeBitmaps);
        // Assigned before the null check, so a failed save clears any earlier merged path.
        adRequestHelper.leftImagePath = saveBitmap;
        if (saveBitmap == null) {
            return 1;
        }
        Pair<FaceInfo, FaceInfo> detectFaces2 = adRequestHelper.detectFaces(context, saveBitmap, mergeBitmaps);
        if (detectFaces2 == null) {
            return 2;
        }
        adRequestHelper.facePair = detectFaces2;
        List<TricksBean> parseTricks3 = adRequestHelper.parseTricks(detectFaces2);
        if (parseTricks3 == null) {
            return 4;
        }
        adRequestHelper.tricksList = parseTricks3;
        return Integer.valueOf(adRequestHelper.cacheTricks(context, parseTricks3));
    }

    /**
     * Maps runPredict's code to faceState, toasts and host callbacks. A null result from the task
     * falls to the final branch and is treated like a failure.
     */
    public static final Unit handlePredictResult(BabyPredictionPresenter adRequestHelper, Context context, Task task) {
        int i;
        OverlayEvents overlayEventsVar;
        OverlayEvents overlayEventsVar2;
        OverlayEvents overlayEventsVar3;
        OverlayEvents overlayEventsVar4;
        OverlayEvents overlayEventsVar5;
        OverlayEvents overlayEventsVar6;
        OverlayEvents overlayEventsVar7;
        OverlayEvents overlayEventsVar8;
        OverlayEvents overlayEventsVar9;
        OverlayEvents overlayEventsVar10;
        // The loading view is not hidden when the activity is already gone; the method returns
        // before touching the host.
        if (adRequestHelper.isActivityGone()) {
            return Unit.INSTANCE;
        }
        OverlayHost overlayHostVar = adRequestHelper.getOverlayHost();
        if (overlayHostVar instanceof OverlayEvents) {
            overlayEventsVar = (OverlayEvents) overlayHostVar;
        } else {
            overlayEventsVar = null;
        }
        if (overlayEventsVar != null) {
            overlayEventsVar.hideLoading();
        }
        Integer num = (Integer) task.getResult();
        int i2 = 1;
        // Code 1 (image could not be loaded, merged or saved) forces a full restart and reports
        // errorCode -1.
        if (num != null && num.intValue() == 1) {
            adRequestHelper.faceState = 1;
            adRequestHelper.errorCode = -1;
            adRequestHelper.reportErrorCode();
            OverlayHost overlayHostVar2 = adRequestHelper.getOverlayHost();
            if (overlayHostVar2 instanceof OverlayEvents) {
                overlayEventsVar2 = (OverlayEvents) overlayHostVar2;
            } else {
                overlayEventsVar2 = null;
            }
            if (overlayEventsVar2 != null) {
                String string = context.getString(R.string.a90);
                overlayEventsVar2.showToast(string);
            }
            OverlayHost overlayHostVar3 = adRequestHelper.getOverlayHost();
            if (overlayHostVar3 instanceof OverlayEvents) {
                overlayEventsVar8 = (OverlayEvents) overlayHostVar3;
            } else {
                overlayEventsVar8 = null;
            }
            if (overlayEventsVar8 != null) {
                overlayEventsVar8.onPredictFailed(adRequestHelper.errorCode);
            }
        } else if (num != null && num.intValue() == 2) {
            // Detection failed. Server codes 407 and 409 force a full restart (faceState 1); any
            // other code gives 2, which also re-runs the merge because the shortcuts in runPredict
            // need 3 or more. Codes 2 and 4 call neither onPredictFailed nor reportErrorCode.
            adRequestHelper.faceState = adRequestHelper.errorCode == 407 || adRequestHelper.errorCode == 409 ? 1 : 2;
            // i2 becomes 1 when the server message can be shown; otherwise the generic
            // R.string.a90 toast is used, but only for errorCode -1 or below.
            if (adRequestHelper.errorCode <= 1 || adRequestHelper.errorMessage.length() <= 0) {
                i2 = 0;
            }
            if (i2 != 0) {
                OverlayHost overlayHostVar4 = adRequestHelper.getOverlayHost();
                if (overlayHostVar4 instanceof OverlayEvents) {
                    overlayEventsVar5 = (OverlayEvents) overlayHostVar4;
                } else {
                    overlayEventsVar5 = null;
                }
                if (overlayEventsVar5 == null) {
                    return Unit.INSTANCE;
                }
                overlayEventsVar5.showToast(adRequestHelper.errorMessage);
            } else if (adRequestHelper.errorCode <= -1) {
                OverlayHost overlayHostVar5 = adRequestHelper.getOverlayHost();
                if (overlayHostVar5 instanceof OverlayEvents) {
                    overlayEventsVar7 = (OverlayEvents) overlayHostVar5;
                } else {
                    overlayEventsVar7 = null;
                }
                if (overlayEventsVar7 != null) {
                    String string2 = context.getString(R.string.a90);
                    overlayEventsVar7.showToast(string2);
                }
            }
        } else if (num != null && num.intValue() == 3) {
            // Success resets faceState so the next upload starts over, and adds the two face crops
            // to cachePaths for the success callback.
            adRequestHelper.faceState = 0;
            adRequestHelper.reportSuccess();
            HashMap<String, String> hashMap = adRequestHelper.cachePaths;
            // If cropping did not store a face crop, the full source picture is used instead, then
            // "".
            String str = adRequestHelper.cropPaths.get("tPath");
            if (str == null) {
                str = adRequestHelper.originalPath;
                if (str == null) {
                    str = "";
                }
            }
            hashMap.put("tPath", str);
            HashMap<String, String> hashMap2 = adRequestHelper.cachePaths;
            String str2 = adRequestHelper.cropPaths.get("bPath");
            if (str2 == null) {
                String str3 = adRequestHelper.rightImagePath;
                str2 = str3;
                if (str3 == null) {
                    str2 = "";
                }
            }
            hashMap2.put("bPath", str2);
            OverlayHost overlayHostVar6 = adRequestHelper.getOverlayHost();
            if (overlayHostVar6 instanceof OverlayEvents) {
                overlayEventsVar6 = (OverlayEvents) overlayHostVar6;
            } else {
                overlayEventsVar6 = null;
            }
            if (overlayEventsVar6 != null) {
                overlayEventsVar6.onPredictSuccess(adRequestHelper.faceTag, adRequestHelper.cachePaths);
            }
        } else if (num != null && num.intValue() == 5) {
            // Tricks came back but no image could be cached, so faceState 4 lets the next upload
            // retry only the downloads.
            adRequestHelper.faceState = 4;
            OverlayHost overlayHostVar7 = adRequestHelper.getOverlayHost();
            if (overlayHostVar7 instanceof OverlayEvents) {
                overlayEventsVar3 = (OverlayEvents) overlayHostVar7;
            } else {
                overlayEventsVar3 = null;
            }
            if (overlayEventsVar3 != null) {
                String string3 = context.getString(R.string.zs);
                overlayEventsVar3.showToast(string3);
            }
        } else if (num != null && num.intValue() == 4) {
            // Trick request failed. Codes 407, 409, 412, 413 and 414 restart from scratch; any
            // other code keeps facePair through faceState 3. For example, errorCode 500 gives 3,
            // and the next upload re-requests tricks only.
            int i3 = adRequestHelper.errorCode;
            if (i3 == 407 || i3 == 409 || i3 == 412 || i3 == 413 || i3 == 414) {
                i = 1;
            } else {
                i = 3;
            }
            adRequestHelper.faceState = i;
            if (adRequestHelper.errorCode <= 1 || adRequestHelper.errorMessage.length() <= 0) {
                i2 = 0;
            }
            if (i2 != 0) {
                OverlayHost overlayHostVar8 = adRequestHelper.getOverlayHost();
                if (overlayHostVar8 instanceof OverlayEvents) {
                    overlayEventsVar4 = (OverlayEvents) overlayHostVar8;
                } else {
                    overlayEventsVar4 = null;
                }
                if (overlayEventsVar4 != null) {
                    overlayEventsVar4.showToast(adRequestHelper.errorMessage);
                }
            } else if (adRequestHelper.errorCode <= -1) {
                OverlayHost overlayHostVar9 = adRequestHelper.getOverlayHost();
                if (overlayHostVar9 instanceof OverlayEvents) {
                    overlayEventsVar = (OverlayEvents) overlayHostVar9;
                } else {
                    overlayEventsVar = null;
                }
                if (overlayEventsVar != null) {
                    String string4 = context.getString(R.string.a90);
                    overlayEventsVar.showToast(string4);
                }
            }
        } else {
            // Any other or null result restarts the flow, shows the same toast choice as codes 2
            // and 4, then logs and reports errorCode.
            adRequestHelper.faceState = 1;
            if (adRequestHelper.errorCode > 1 && adRequestHelper.errorMessage.length() > 0) {
                OverlayHost overlayHostVar10 = adRequestHelper.getOverlayHost();
                if (overlayHostVar10 instanceof OverlayEvents) {
                    overlayEventsVar9 = (OverlayEvents) overlayHostVar10;
                } else {
                    overlayEventsVar9 = null;
                }
                if (overlayEventsVar9 != null) {
                    overlayEventsVar9.showToast(adRequestHelper.errorMessage);
                }
            } else if (adRequestHelper.errorCode <= -1) {
                OverlayHost overlayHostVar11 = adRequestHelper.getOverlayHost();
                if (overlayHostVar11 instanceof OverlayEvents) {
                    overlayEventsVar9 = (OverlayEvents) overlayHostVar11;
                } else {
                    overlayEventsVar9 = null;
                }
                if (overlayEventsVar9 != null) {
                    String string5 = context.getString(R.string.a90);
                    overlayEventsVar9.showToast(string5);
                }
            }
            adRequestHelper.reportErrorCode();
            OverlayHost overlayHostVar12 = adRequestHelper.getOverlayHost();
            if (overlayHostVar12 instanceof OverlayEvents) {
                overlayEventsVar10 = (OverlayEvents) overlayHostVar12;
            } else {
                overlayEventsVar10 = null;
            }
            if (overlayEventsVar10 != null) {
                overlayEventsVar10.onPredictFailed(adRequestHelper.errorCode);
            }
        }
        return Unit.INSTANCE;
    }

    public final void reportSuccess() {
        Analytics.logEvent("fun_request", "remote_generate", "ok");
    }

    /**
     * Logs the code as a string, for example -1 becomes "-1".
     */
    public final void reportErrorCode() {
        String str = "" + this.errorCode;
        Analytics.logEvent("fun_request", "remote_generate", str);
    }

    /**
     * Returns the face with the wider rectangle; a tie returns the first. For example, widths 80
     * and 120 return the second face.
     */
    public final FaceInfo pickCloser(FaceInfo faceInfo, FaceInfo faceInfo2) {
        float abs = Math.abs(faceInfo.getRect().getRight() - faceInfo.getRect().getLeft());
        float abs2 = Math.abs(faceInfo2.getRect().getRight() - faceInfo2.getRect().getLeft());
        if (!(abs < abs2)) {
            return faceInfo;
        }
        return faceInfo2;
    }

    /**
     * Loads both pictures at half the screen width and draws them onto one screen-wide canvas. For
     * example, a 1080-px screen places the left image at x 0 and the right one at x 540. Any
     * exception returns null, which becomes code 1.
     */
    public final Bitmap mergeBitmaps(Context context) {
        int halfWidth = (int) (DensityUtil.getScreenWidth(context) / 2);
        try {
            Bitmap leftBitmap = AlbumHelper.Companion.loadBitmap(context, this.originalPath, halfWidth, 0);
            if (leftBitmap == null) {
                return null;
            }
            Bitmap rightBitmap = AlbumHelper.Companion.loadBitmap(context, this.rightImagePath, halfWidth, 0);
            if (rightBitmap == null) {
                return null;
            }
            // The canvas is as tall as the taller picture, so neither one is clipped vertically.
            int max = Math.max(leftBitmap.getHeight(), rightBitmap.getHeight());
            Bitmap createBitmap = Bitmap.createBitmap((int) DensityUtil.getScreenWidth(context), max, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawBitmap(leftBitmap, 0.0f, 0.0f, null);
            canvas.drawBitmap(rightBitmap, (float) halfWidth, 0.0f, null);
            return createBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A save failure is turned into null, which runPredict reports as code 1.
     */
    public final String saveBitmap(Context context, Bitmap bitmap) {
        String re;
        try {
            re = ImageSaver.saveToCache(context, bitmap, false);
        } catch (Exception e) {
            re = null;
        }
        return re;
    }

    /**
     * Sends both face rectangles, as a JSON array in first-then-second order, to the trick
     * request. It returns null on failure or an empty result.
     */
    public final List<TricksBean> parseTricks(Pair<FaceInfo, FaceInfo> facePairArg) {
        if (facePairArg == null) {
            return null;
        }
        // faceTag is taken from the first face before the request, so it is updated even when the
        // request fails.
        this.faceTag = facePairArg.getFirst().getTag();
        try {
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(facePairArg.getFirst().getRect().toJson());
            jSONArray.put(facePairArg.getSecond().getRect().toJson());
            List<TricksBean> tricks = ChangeFaceApi.Companion.fetchTricks("-1,1",
                    String.valueOf(PlayConfig.getTrickLevel()),
                    facePairArg.getFirst().getTag(), jSONArray,
                    UnlockGuideActivity.Companion.forScene("baby_prediction")).getData();
            // A null or empty list returns null without touching errorCode or errorMessage, so the
            // result handler reads whatever values they held before.
            if (tricks == null || tricks.isEmpty()) {
                return null;
            }
            return tricks;
        } catch (ServerRequestException e) {
            // The server code and message are kept for handlePredictResult.
            this.errorCode = e.getCode();
            String it = e.getErrorMessage();
            if (it == null) {
                it = "";
            }
            this.errorMessage = it;
            return null;
        } catch (Exception e2) {
            // Non-server failures set errorCode to -1 and leave errorMessage unchanged.
            this.errorCode = -1;
            return null;
        }
    }

    /**
     * Downloads each trick image with a non-blank URL and saves it to the cache. It returns 3 when
     * at least one image was stored, and 5 when none was stored or any exception occurred. Entries
     * saved before an exception stay in cachePaths.
     */
    public final int cacheTricks(Context context, List<TricksBean> list) {
        try {
            this.cachePaths.clear();
            if (list != null) {
                for (TricksBean trickInfoObj : list) {
                    if (!StringsKt.isBlank(trickInfoObj.getImageUrl())) {
                        // Picasso's get() is a blocking download, so this only works on the
                        // background thread runPredict runs on.
                        Bitmap bitmap = Picasso.with(context).load(trickInfoObj.getImageUrl()).get();
                        String re = ImageSaver.saveToCache(context, bitmap, false);
                        // Each trick adds two entries to one map: trick id to cached file path,
                        // and cached file path to label. The map is emptied when this method
                        // starts, so only this run's entries count toward the non-empty check.
                        HashMap<String, String> hashMap = this.cachePaths;
                        String valueOf = String.valueOf(trickInfoObj.getId());
                        hashMap.put(valueOf, re);
                        this.cachePaths.put(re, trickInfoObj.getLabel());
                    }
                }
            }
            // Tricks whose URLs were all blank leave the map empty, which counts as a failed
            // download.
            if (this.cachePaths.isEmpty()) {
                return 5;
            }
            return 3;
        } catch (Exception e) {
            // Any download or save failure maps to 5, so the next upload retries from the stored
            // tricksList.
            return 5;
        }
    }

    /**
     * Detects faces in the saved file at str. The bitmap is the in-memory copy used for cropping.
     * An empty list sets errorCode -1, and any failure returns null, which becomes code 2.
     */
    public final Pair<FaceInfo, FaceInfo> detectFaces(Context context, String str, Bitmap bitmap) {
        try {
            List<FaceInfo> faces = ChangeFaceApi.Companion.detectFace(str, null, false,
                    UnlockGuideActivity.Companion.forScene("baby_prediction")).getData();
            // A null face list throws here and is handled by the generic catch, which also gives
            // errorCode -1.
            if (faces.isEmpty()) {
                this.errorCode = -1;
                return null;
            }
            return pickPair(context, bitmap, faces);
        } catch (ServerRequestException e) {
            this.errorCode = e.getCode();
            String it = e.getErrorMessage();
            if (it == null) {
                it = "";
            }
            this.errorMessage = it;
            return null;
        } catch (Exception e2) {
            this.errorCode = -1;
            return null;
        }
    }

    /**
     * Splits faces by half of the detected image width. A face whose left edge is below
     * imageWidth/2 goes to the first slot, any other face to the second. For example, with width
     * 1000, left 300 goes first and left 600 goes second.
     */
    public final Pair<FaceInfo, FaceInfo> pickPair(Context context, Bitmap bitmap, List<FaceInfo> list) {
        FaceInfo faceInfo = list.get(0);
        FaceInfo faceInfo2 = list.get(0);
        for (FaceInfo faceInfo3 : list) {
            // Both slots start at the first face, so with a single face both entries of the pair
            // are that face.
            if (faceInfo3.getRect().getLeft() < faceInfo3.getImageWidth() / 2) {
                FaceInfo faceInfo4 = faceInfo3;
                // pickCloser is consulted only once the second slot no longer equals the first
                // listed face; before that, each face in a half replaces that half's slot.
                if (!Intrinsics.areEqual(faceInfo2, list.get(0))) {
                    faceInfo4 = pickCloser(faceInfo, faceInfo3);
                }
                faceInfo = faceInfo4;
            } else {
                FaceInfo faceInfo5 = faceInfo3;
                if (!Intrinsics.areEqual(faceInfo2, list.get(0))) {
                    faceInfo5 = pickCloser(faceInfo2, faceInfo3);
                }
                faceInfo2 = faceInfo5;
            }
        }
        // Crops are saved before returning, so cropPaths matches the returned pair.
        cacheCrops(context, bitmap, faceInfo, faceInfo2);
        return new Pair<>(faceInfo, faceInfo2);
    }

    /**
     * Cuts a square crop around each face and saves it to the cache. Any failure is swallowed, so
     * a key that was not reached stays absent and the success path falls back to the full picture.
     */
    public final void cacheCrops(Context context, Bitmap bitmap, FaceInfo faceInfo, FaceInfo faceInfo2) {
        // Clearing first keeps crops from an earlier pass from being shown with new faces.
        this.cropPaths.clear();
        try {
            // Face rectangles are in the detector's image width; the ratio maps them to this
            // bitmap. For example, 1080 / 540 gives 2.0.
            RectF computeCropRect = computeCropRect(bitmap.getWidth(), bitmap.getHeight(), (((float) bitmap.getWidth()) * 1.0f) / ((float) faceInfo.getImageWidth()), faceInfo);
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, (int) computeCropRect.left, (int) computeCropRect.top, (int) computeCropRect.width(), (int) computeCropRect.height());
            String re = ImageSaver.saveToCache(context, createBitmap, false);
            HashMap<String, String> hashMap = this.cropPaths;
            hashMap.put("tPath", re);
            RectF computeCropRect2 = computeCropRect(bitmap.getWidth(), bitmap.getHeight(), (((float) bitmap.getWidth()) * 1.0f) / ((float) faceInfo2.getImageWidth()), faceInfo2);
            Bitmap createBitmap2 = Bitmap.createBitmap(bitmap, (int) computeCropRect2.left, (int) computeCropRect2.top, (int) computeCropRect2.width(), (int) computeCropRect2.height());
            String re2 = ImageSaver.saveToCache(context, createBitmap2, false);
            HashMap<String, String> hashMap2 = this.cropPaths;
            hashMap2.put("bPath", re2);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a square around the face centre with half-side max(width, height)/2, scaled by f and
     * then by findScale. For example, rect 100–300 × 50–250 with f 1 in a 1000×1000 image gives
     * centre (200, 150) and half-side 100; 1.5 fails at the top, about 1.4 fits, and the crop is
     * about 60–340 × 10–290.
     */
    public final RectF computeCropRect(int i, int i2, float f, FaceInfo faceInfo) {
        int abs = Math.abs(faceInfo.getRect().getRight() - faceInfo.getRect().getLeft());
        int abs2 = Math.abs(faceInfo.getRect().getBottom() - faceInfo.getRect().getTop());
        int min = Math.min(faceInfo.getRect().getLeft(), faceInfo.getRect().getRight());
        int i3 = abs / 2;
        float f2 = ((float) (min + i3)) * f;
        float min2 = ((float) (Math.min(faceInfo.getRect().getTop(), faceInfo.getRect().getBottom()) + (abs2 / 2))) * f;
        // Integer division halves the larger side before scaling, so odd sizes lose half a pixel.
        float max = ((float) (Math.max(abs, abs2) / 2)) * f;
        float findScale = max * findScale(i, i2, max, f2, min2);
        RectF rectF = new RectF();
        // Only the left and top edges are raised to 1 when negative; right and bottom are not
        // clamped, and a crop past the bitmap makes createBitmap throw, which cacheCrops catches.
        rectF.left = f2 - findScale < 0.0f ? 1.0f : f2 - findScale;
        rectF.right = f2 + findScale;
        rectF.top = min2 - findScale < 0.0f ? 1.0f : min2 - findScale;
        rectF.bottom = min2 + findScale;
        return rectF;
    }

    // Steps the crop scale down from 1.5 towards 1.0 until the crop fits inside the image
    public final float findScale(int i, int i2, float f, float f2, float f3) {
        float f4 = 1.5f;
        while (f4 > 1.0f) {
            float f5 = f4 * f;
            // The square fits only when all four edges lie strictly inside the image; an edge
            // exactly on 0 fails.
            if (f2 - f5 > 0.0f && f5 + f2 < ((float) i) && f3 - f5 > 0.0f && f5 + f3 < ((float) i2)) {
                return f4;
            }
            f4 -= 0.1f;
            // Once the stepped value drops below 1.1, it is set to 1.0, which ends the loop and
            // returns 1.0.
            if ((f4 < 1.1f ? (char) 1 : 2) == 1) {
                f4 = 1.0f;
            }
        }
        return 1.0f;
    }
}
