package app.cutout.guide2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.bridge.Analytics;
import app.camera.prefs.PrefsHelper;
import app.guide.camera.ClickCallback;
import app.guide.camera.GuideListener;
import app.guide.camera.GuidePopup;
import app.guide.camera.ShapeType;

/**
 * Static holder for the single cutout guide popup and for which guide types have already been
 * shown.
 */
public class CutoutGuideHelper {
    public static GuidePopup guidePopup;
    public static int getProgress(){
        int progress = PrefsHelper.getInt("key_cut_out_show_guide_progress",0);
        return progress;
    }

    // Guide types are bit flags; each shown guide is OR-ed into the stored progress.
    public static void saveProgress(int progress){
        PrefsHelper.putInt("key_cut_out_show_guide_progress",progress | getProgress());
    }

    /**
     * True unless every bit of guideType is stored; for guideType 256 with stored progress 1, 1 &
     * 256 is 0, so the guide is due.
     */
    public static boolean needsShow(int guideType) {
       return (getProgress() & guideType) != guideType ;
    }

    public static boolean isShowing(){
        // A popup counts as showing while it is shown or still attached, which covers the time it
        // is still attaching.
        return guidePopup != null && (guidePopup.isShown() || guidePopup.isAttached());
    }

    public static void dismissGuide() {
        if (guidePopup != null) {
            if (guidePopup.isShown())
                guidePopup.dismiss();
            // The reference is dropped even when the popup was not shown, so a later isShowing
            // returns false.
            guidePopup = null;
        }
    }

    /**
     * Window coordinates of the view, matching how the popup places the highlight; a 100x40 view
     * at (20, 300) gives Rect(20, 300, 120, 340).
     */
    public static Rect getLocationRect(View clickView) {
        int[] location = new int[2];
        clickView.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + clickView.getWidth(), location[1] + clickView.getHeight());
    }


    /**
     * Only an Activity context can host the popup; any other context, or a null view, returns null
     * and nothing is recorded.
     */
    public static GuidePopup show(Context context, View clickView, ClickCallback callback, GuideListener listener,final int guideType,int gravity){
        if (context == null || clickView == null) {
            return null;
        }
        final Rect featureRect = getLocationRect(clickView);
        if (context instanceof Activity) {
            GuidePopup.Builder builder = new GuidePopup.Builder((Activity) context);
            builder.setLayout(R.layout.p2, (View contentView) -> {

                float margin = contentView.getResources().getDimension(R.dimen.ft);
                int fadeMargin = (int) contentView.getResources().getDimension(R.dimen.fh);
                View view;
                RelativeLayout.LayoutParams params;
                switch (guideType){
                    case 1:
                        view = contentView.findViewById(R.id.a71);
                        view.setVisibility(View.VISIBLE);

                        params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        // The bottom margin is the target's height plus the fade margin.
                        params.bottomMargin = featureRect.bottom - featureRect.top + fadeMargin;
                        params.leftMargin = featureRect.left + (int) margin;
                        view.setLayoutParams(params);
                        break;
                    case 256:
                        view = contentView.findViewById(R.id.a72);
                        view.setVisibility(View.VISIBLE);

                        params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.fk);
                        // For a view spanning x 0 to 500, the left margin becomes 100.
                        params.leftMargin = featureRect.right / 5;

                        view.setLayoutParams(params);
                        break;
                    case 4096:
                        view = contentView.findViewById(R.id.a73);
                        view.setVisibility(View.VISIBLE);


                        params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        params.bottomMargin = featureRect.bottom - featureRect.top + fadeMargin;
                        params.rightMargin = fadeMargin;

                        view.setLayoutParams(params);
                        break;
                }
                // Logged from the layout callback, so it fires only when the guide layout is set
                // up.
                Analytics.logEvent("cutout_guide",null,null,
                        "cutout_cut_page",Integer.toString(guideType), null, null,null,0L,0L);
            });
            builder.setShape(ShapeType.ROUNDED_RECTANGLE);
            builder.setCenter(featureRect.centerX(), featureRect.centerY(), featureRect.width(), featureRect.height());
            builder.setClickCallback(callback);
            builder.setDismissOnTouch();
            builder.setFocusable(true);
            builder.setOutside(true);
            builder.setAnimated(false);
            builder.setListener(listener);
            builder.setCancelable(true);
            builder.setGravity(gravity);
            guidePopup = builder.build();
            guidePopup.show();
            // Progress is stored as soon as the popup is shown, so the guide will not appear again
            // even if it is dismissed at once.
            saveProgress(guideType);
            return guidePopup;
        }
        return null;
    }

    /** The guides shown so far (their bits); 4369 once all four (1, 16, 256, 4096) have shown. */
    public static int getState() {
        return getProgress();
    }

    /** True while a guide is up: a new check waits until it is gone. */
    public static boolean isIdle() {
        return isShowing();
    }

    /** The guide of this type is still due. */
    public static boolean hasFlag(int guideType) {
        return needsShow(guideType);
    }

    /** The guide of this type counts as shown. */
    public static void clearFlag(int guideType) {
        saveProgress(guideType);
    }

    public static void hide() {
        dismissGuide();
    }
}
