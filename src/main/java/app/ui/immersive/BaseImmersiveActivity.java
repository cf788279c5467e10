/*
 * Picks a notch theme, sets the content layout and configures the system bars in onCreate, then
 * re-applies immersive flags in onResume and clears a reflected framework reference in onDestroy.
 * Subclasses steer it through overridable hooks: isImmersiveDisabled chooses between the colored
 * status bar from setupStatusBar and the notch-aware path, isTranslucentStatusBar picks
 * translucent bars or a top margin, and isImmersivePending with shouldApplyImmersiveFlags gate the
 * resume-time flags. Results for request 9000 let a finishing child close this activity too.
 */
package app.ui.immersive;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;

import app.common.core.StatusBarHelper;
import app.ads.camera.module.notch.ImmersionUtils;
import app.ads.camera.module.notch.NotchHelper;
import app.ui.base.BaseActivity;

public abstract class BaseImmersiveActivity extends BaseActivity {
    /**
     * Gate for refreshImmersiveState: while false, its initial value, onResume applies no
     * immersive flags even when immersive mode is enabled.
     */
    public boolean isImmersivePending = false;
    /**
     * When true, finish shows no enter animation for the revealed activity and
     * AnimIds.activity_out for this one.
     */
    public boolean animateFinish = true;
    /** Cleared by a picker that hands its result back and finishes. */
    public boolean mKeepAlive = true;

    @Override
    public void finish() {
        super.finish();
        if (animateFinish) {
            overridePendingTransition(0, AnimIds.activity_out);
        }
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return getApplicationContext().getSharedPreferences(name, mode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 9000 is handled: 9001 closes just this activity with whatever result
        // it already has, 9002 is passed on as this activity's own result before closing, and
        // other result codes do nothing.
        if (requestCode == 9000) {
            if (resultCode == 9001) {
                finish();
            } else if (resultCode == 9002) {
                // Passing 9002 on unwinds a chain: if A started B and B started C, both with 9000,
                // then C finishing with 9002 makes B finish with 9002, which finishes A as well.
                setResult(9002);
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the window and
        // inflated views use it; it changes only when the immersive path will run, the bars are
        // translucent and the device has a notch.
        if (!isImmersiveDisabled() && isTranslucentStatusBar() && NotchHelper.isNotchDevice(this)) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                setTheme(StyleIds.NotchActivityStyle_O);
            } else {
                setTheme(StyleIds.NotchActivityStyle);
            }
        }

        super.onCreate(savedInstanceState);

        final int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }

        // isImmersiveDisabled returns true unless overridden, so by default every activity takes
        // this branch; immersive-enabled devices without a notch get no bar setup in onCreate.
        if (isImmersiveDisabled()) {
            setupStatusBar();
        } else {
            if (NotchHelper.isNotchDevice(this)) {
                if (isTranslucentStatusBar()) {
                    ImmersionUtils.setupImmersion(this);
                    ImmersionUtils.setStatusBarTranslucent(this, true);
                    ImmersionUtils.setNavigationBarTranslucent(this, true);

                    if (NotchHelper.isNotchFullscreen(this)) {
                        ViewGroup contentRoot = (ViewGroup) findViewById(android.R.id.content);
                        if (contentRoot != null) {
                            View contentView = contentRoot.getChildAt(0);
                            // This call replaces the whole flag set with FULLSCREEN alone, unlike
                            // applyImmersiveFlags, which ORs into the current flags.
                            if (contentView != null && contentView.getBackground() == null) {
                                /* Content without its own background: hide the status bar. */
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                            }
                        }
                    }
                } else {
                    /* Setup the margin at the top only for LinearLayout and FrameLayout.*/
                    if (NotchHelper.needsNotchMargin(this)) {
                        View contentView = findViewById(android.R.id.content);

                        if (contentView != null) {
                            // The margin equals the status bar height: a 72 px status bar pushes
                            // the content down by 72 px.
                            int statusBarHeight = StatusBarHelper.getStatusBarHeight(this);

                            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                            // Both LayoutParams types carry topMargin; any other parent type
                            // leaves the content view where it is. Calling setLayoutParams makes
                            // the new margin take effect in layout.
                            if (layoutParams instanceof LinearLayout.LayoutParams) {
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
                                linearParams.topMargin = statusBarHeight;
                                contentView.setLayoutParams(linearParams);
                            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                                frameParams.topMargin = statusBarHeight;
                                contentView.setLayoutParams(frameParams);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        clearIdleActivities();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isImmersiveDisabled()) {
            refreshImmersiveState();
        }
    }

    /**
     * Both isImmersivePending and the shouldApplyImmersiveFlags hook must be true; either one
     * false makes this a no-op.
     */
    public void refreshImmersiveState() {
        if (!isImmersivePending) {
            return;
        }
        if (shouldApplyImmersiveFlags()) {
            applyImmersiveFlags();
        }
    }

    public abstract int getLayoutId();

    /**
     * Called when a loading dialog over this activity closes; a page that waits on it overrides this.
     */
    public void onLoadingDismiss() {
    }

    public boolean isImmersiveDisabled() {
        return true;
    }

    public boolean isStatusBarFixed() {
        return false;
    }

    public boolean shouldApplyImmersiveFlags() {
        return true;
    }

    public boolean isTranslucentStatusBar() {
        return true;
    }

    public void applyImmersiveFlags() {
        // Reads the current flags first so earlier ones such as FULLSCREEN survive; with sticky
        // mode a swipe shows the bars only briefly before they hide again.
        int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();
        newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    public void setupStatusBar() {
        final StatusBarHelper statusBar = StatusBarHelper.create(this);

        statusBar.setStatusBarColor(ColorIds.colorAccent);
        statusBar.setNavigationBarColor(ColorIds.colorAccent);

        statusBar.setLightIcons(true);

        if (!isStatusBarFixed()) {
            statusBar.setOverlay(true);
        }

        statusBar.apply();
    }

    /**
     * Clears the nextIdle reference of ActivityThread's mNewActivities record via reflection.
     */
    public final void clearIdleActivities() {
        try {
            // Any step can throw, for a missing class, method or field, denied access, or a null
            // mNewActivities at getClass; every exception is caught and printed, so onDestroy
            // never fails here.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field mNewActivitiesField = activityThreadClass.getDeclaredField("mNewActivities");
            mNewActivitiesField.setAccessible(true);
            Object mNewActivities = mNewActivitiesField.get(activityThread);
            // getDeclaredField searches only the record's exact runtime class, not its
            // superclasses, and the record cleared is whichever one mNewActivities holds at that
            // moment, not necessarily this activity's.
            Field nextIdleField = mNewActivities.getClass().getDeclaredField("nextIdle");
            nextIdleField.setAccessible(true);
            nextIdleField.set(mNewActivities, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
