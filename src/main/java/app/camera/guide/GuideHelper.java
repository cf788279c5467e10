/*
 * Shows one-time onboarding hints on the camera and gallery screens. The switch-camera and mode
 * hints run only with the camera permission granted, and each is tied to its own preference flag,
 * so each shows at most once. The gallery guide is a dimmed overlay cut around a target view's
 * window rectangle and is held in the static guideDialog. When the tracker is enabled, closing or
 * tapping it launches the "guider_third" guide. Otherwise closing opens the cutout editor. A
 * delayed runnable on the shared main-thread handler can also launch that guide on its own, and
 * the close and tap paths cancel it through removeCallbacksAndMessages(null).
 */
package app.camera.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mmxjandroid.txcameracts.R;

import app.widget.CutoutEditActivity;

import app.album.common.GuideTracker;

import app.feature.core.ui.launcher.GuideLauncher;
import app.widget.size.cache.model.ImageInfo;

import app.ads.camera.api.VipManager;
import app.ads.camera.module.bridge.Analytics;
import app.base.core.data.config.GuideSettings;
import app.camera.prefs.PrefsHelper;
import app.camera.permission.GlobalState;
import app.cache.storage.CameraPreferences;
import app.base.core.widget.ToastUtils;

import app.overlay.core.ShapeType;
import app.overlay.core.HandGestureTipView;
import app.overlay.core.GuideOverlayView;

import app.cache.util.AppFacade;
import app.hook.core.PermissionState;
import app.hook.core.PermissionRequester;

public class GuideHelper {

    /**
     * The single gallery overlay shared by every call to showGalleryGuide. The close listener sets
     * it back to null, and so does the non-tracking tap path, so the next call builds a fresh one.
     */
    public static GuideOverlayView guideDialog = null;
    /**
     * Bound to the main looper, so the delayed guide check runs on the UI thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read once when the class is initialized, so isTrackingEnabled() never sees later changes to
     * the tracker's state, unlike the live check in showGalleryGuide.
     */
    public static final boolean trackingEnabled = GuideTracker.tracker.isEnabled();
    public static boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public static void showSwitchCameraGuide(Context context) {
        if (context == null) {
            return;
        }
        // 权限判断
        PermissionState permission = PermissionRequester.request(context).check("android.permission.CAMERA");
        if (PermissionState.GRANTED != permission) {
            return;
        }
        // 已经展示
        if (CameraPreferences.getInstance().getBoolean("take_photo_switch_camera_guide_shown")) {
            return;
        }
        // 首次，则展示，并标志已展示
        CameraPreferences.getInstance().putBoolean("take_photo_switch_camera_guide_shown", true);
        if (context instanceof Activity) {
            HandGestureTipView.Builder builder = new HandGestureTipView.Builder((Activity)context);
            builder.setMessage(context.getResources().getString(R.string.ana));
            builder.setPosition(0);
            HandGestureTipView layer = builder.build();
            layer.show();
        }
    }

    /**
     * Converts the view's position into window coordinates. For example, a 200x80 view at (40,120)
     * gives Rect(40,120,240,200). A view that has not been laid out yet has zero width and height,
     * which gives an empty rect.
     */
    public static Rect getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect rect = new Rect(location[0],location[1],
                location[0] + view.getWidth(),
                location[1] + view.getHeight());
        return rect;
    }

    // 在DecorView中按tag查找手势引导控件，并调用stopAnimation()
    public static boolean dismissHandGesture(Activity context) {
        // Walks up two parents from the content frame to reach the decor view. The code expects
        // that depth and casts each parent to ViewGroup.
        ViewGroup root = context.findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) root.getParent();
        ViewGroup decorView = (ViewGroup) parent.getParent();
        // The tag lookup searches the whole decor subtree, so it also finds a tip view that was
        // attached above the content frame.
        HandGestureTipView handGestureView = (HandGestureTipView)decorView.findViewWithTag("HandGestureViewTag");
        if (handGestureView != null) {
            handGestureView.stopAnimation();
            return true;
        }
        return false;
    }

    public static GuideOverlayView showGalleryGuide(Context context, View view) {
        final Activity activity;
        if (context == null) {
            return null;
        }
        if (view == null) {
            return null;
        }
        // A guide that is still on screen is returned as is, so repeated calls never stack a
        // second dialog; one that was taken off, or whose activity is gone, is replaced.
        if (guideDialog != null && guideDialog.isAttachedToWindow()) {
            return guideDialog;
        }

        Rect rect = getViewRect(view);
        if (context instanceof Activity) {
            activity = (Activity)context;
        } else {
            return null;
        }

        GuideOverlayView.Builder builder = new GuideOverlayView.Builder(activity);
        // The callback gets the inflated root and fills both texts as HTML. Before parsing, it
        // replaces each occurrence of one fixed color code in the string with another. It also
        // positions the hand, text and animation views relative to rect.
        builder.setLayout(R.layout.t1, (root)-> {
            TextView textView = root.findViewById(R.id.b1o);
            String content = textView.getContext().getString(R.string.ahm);
            content = content.replaceAll("#00D07A", "#FF2D67");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            }else {
                textView.setText(Html.fromHtml(content));
            }

            textView = root.findViewById(R.id.b1p);
            content = textView.getContext().getString(R.string.ahn);
            content = content.replaceAll("#00D07A", "#FF2D67");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            }else {
                textView.setText(Html.fromHtml(content));
            }

//            根据roi设置指示手势的位置
            View view2 = root.findViewById(R.id.u3);
            RelativeLayout.LayoutParams statusParams = (RelativeLayout.LayoutParams) view2.getLayoutParams();
            // getDimension returns a float, and the cast truncates it. For example, with handAlign
            // 20 and rect (100,400,300,500), the hand view goes to left 280, top 360, and the view
            // below it goes to top 560.
            int handAlign = (int)view2.getResources().getDimension(R.dimen.fh);
            statusParams.leftMargin = rect.right - handAlign;
            statusParams.topMargin = rect.top - (handAlign * 2);
            view2.setLayoutParams(statusParams);

            view2 = root.findViewById(R.id.a84);
            statusParams = (RelativeLayout.LayoutParams) view2.getLayoutParams();
            statusParams.topMargin = rect.bottom + (handAlign * 3);
            view2.setLayoutParams(statusParams);

            // When tracking is enabled, a tap cancels the pending auto-open and launches the guide
            // directly. It does not dismiss the overlay or clear guideDialog here.
            root.findViewById(R.id.yg).setOnClickListener((btn)->{
                if (isTrackingEnabled()) {
                    handler.removeCallbacksAndMessages(null);
                    Analytics.track("guide_third_album", null, null, null, null, null, "hand", null);
                    if (!VipManager.instance.hasVipAccess()) {
                        Context context2 = AppFacade.getContext();
                        GuideLauncher.showGuide(context2, "guider_third");
                    }
                } else {
                    if (guideDialog != null) {
                        try {
                            guideDialog.dismiss();
                            // The toast depends only on GuideSettings.isBlocked(). Any exception
                            // from dismiss or the toast is swallowed, and guideDialog is still
                            // cleared afterwards.
                            if (GuideSettings.isBlocked()) {
                                ToastUtils.showToast(context, R.string.ed);
                            }
                        } catch (Exception e){

                        }
                        guideDialog = null;
                    }

                    Analytics.track("cutout_guide", null,null,
                            "close", "gallery_page", null, null, null);
                }
            });

            LottieAnimationView animView = root.findViewById(R.id.a8z);
            statusParams = (RelativeLayout.LayoutParams) animView.getLayoutParams();
            // Continuing that example, the animation goes to left 300 - 60 = 240 and top 450, the
            // rect's vertical center.
            statusParams.leftMargin = rect.right - (handAlign * 3);
            statusParams.topMargin = rect.centerY();
            animView.setLayoutParams(statusParams);
            animView.setImageAssetsFolder("anim");
            animView.setAnimation(R.raw.g);

            // The shown flag is set inside the layout callback, alongside the detail event.
            PrefsHelper.putBoolean("key_gallery_already_show_guide",true);
            Analytics.trackDetail("cutout_guide", null, null, "gallery_page", null, null, null, null, 0L, 0L);
        });
        builder.setShape(ShapeType.ROUNDED_RECTANGLE);
        // The highlighted area is given as the rect's center and size, not its corners.
        builder.setTarget((rect.centerX()), rect.centerY(), rect.width(), rect.height());
        builder.setOnCloseListener((view1)->{
            // Cleared first, so a later showGalleryGuide call replaces the overlay instead of
            // returning the closed one.
            guideDialog = null;
            if (isTrackingEnabled()){
                handler.removeCallbacksAndMessages(null);
                Analytics.track("guide_third_album", null, null, null, null, null, "hand", null);
                if (!VipManager.instance.hasVipAccess()) {
                    Context context2 = AppFacade.getContext();
                    GuideLauncher.showGuide(context2, "guider_third");
                }
            } else {
                ImageInfo image = new ImageInfo();
                image.source = "gallery_page";
                image.action = "guide";
                // GlobalState moves only from 1 to 2. Any other value is left unchanged.
                if (GlobalState.instance.getValue() == 1) {
                    GlobalState.instance.setValue(2);
                }
                // When blocked, the user sees a toast instead of the cutout editor, but the close
                // event is still tracked.
                if (GuideSettings.isBlocked()) {
                    ToastUtils.showToast(context, R.string.ed);
                } else {
                    CutoutEditActivity.open(context, image, "guide", false);
                }
                Analytics.track("cutout_guide", null, null,
                        "guide", "gallery_page", null, null, null);
            }
        });

        builder.setDimmed();
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        guideDialog = builder.build();

        // Every newly built overlay posts its own delayed check. removeCallbacksAndMessages(null)
        // removes that check and anything else pending on the shared handler.
        guideDialog.show();
        if (GuideTracker.tracker.isEnabled()) {
            Analytics.trackBrief("guide_third_album", null, null);
        }
        //延迟一定时间后自动打开引导页
        scheduleGuideCheck();
        return guideDialog;
    }

    /**
     * Posts a check that runs after GuideSettings.getDelay() milliseconds. It uses the context
     * from AppFacade.getContext() rather than any activity. If tracking is enabled, it logs an
     * "auto" event, and it opens the guide only when hasVipAccess() is false.
     */
    public static void scheduleGuideCheck() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (GuideHelper.isTrackingEnabled()) {
                    Analytics.track("guide_third_album", null, null, null, null, null, "auto", null);

                    if (!VipManager.instance.hasVipAccess()) {
                        Context context = AppFacade.getContext();
                        GuideLauncher.showGuide(context, "guider_third");
                    }
                }
            }
        }, GuideSettings.getDelay());
    }

    public static void showModeGuide(Context context, int mode) {
        if (context == null) {
            return;
        }
        // 权限判断
        PermissionState permission = PermissionRequester.request(context).check("android.permission.CAMERA");
        if (PermissionState.GRANTED != permission) {
            return;
        }
        // 模式对应的文案
        String msg = "";
        String sharePerferenceKey = "";
        switch (mode) {
            case 0:
                sharePerferenceKey = "take_photo_change_mode_guide_shown";
                msg = context.getResources().getString(R.string.anj);
                break;
            case 1:
                sharePerferenceKey = "take_photo_switch_filter_guide_shown";
                msg = context.getResources().getString(R.string.an_);
                break;
            case 2:
                sharePerferenceKey = "take_photo_switch_poster_guide_shown";
                msg = context.getResources().getString(R.string.ank);
                break;
            default:
                break;
        }
        // 防护
        if (TextUtils.isEmpty(sharePerferenceKey)) {
            return;
        }
        // 已经展示
        if (CameraPreferences.getInstance().getBoolean(sharePerferenceKey)) {
            return;
        }
        // 首次，则展示，并标志已展示
        CameraPreferences.getInstance().putBoolean(sharePerferenceKey, true);
        // type 1 相机模式说明的图层
        if (context instanceof Activity) {
            HandGestureTipView.Builder builder = new HandGestureTipView.Builder((Activity)context);
            builder.setMessage(msg);
            builder.setPosition(1);
            HandGestureTipView layer = builder.build();
            layer.show();
        }
    }
}
