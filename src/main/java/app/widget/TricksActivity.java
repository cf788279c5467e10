/*
 * Hosts the tricks preview screen. onCreate reads five string extras into fields and then passes
 * them as arguments to a new TricksPreviewHostFragment placed in the container, so the extras must
 * be read before the fragment is built. Back presses and activity results are forwarded to that
 * fragment, and the session's fusion settings are released when the activity is destroyed.
 */
package app.widget;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import photo.watermark.FusionSettings;
import com.app.core.feature.tricks.TricksColors;
import com.app.core.feature.tricks.TricksIds;
import com.app.core.feature.tricks.TricksLayouts;
import photo.watermark.UserSession;
import app.camera.module.photo.ui.tricks.feature.preview.TricksPreviewHostFragment;
import app.ui.immersive.ImageSource;
import app.ui.immersive.BaseImmersiveActivity;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class TricksActivity extends BaseImmersiveActivity {

    public String type = "";
    public String menuId = "";
    public String crop = "";
    public String gender = "";
    public String topicId = "";
    /**
     * The hosted fragment, set by addTricksFragment; back handling and result forwarding both go
     * through it.
     */
    public ImageSource currentFragment;

    @Override
    public int getLayoutId() {
        return TricksLayouts.activity_tricks;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        addTricksFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the session-wide fusion settings, if there are any, when this screen goes away.
        FusionSettings fusionSettings = UserSession.INSTANCE.getFusionSettings();
        if (fusionSettings != null) {
            fusionSettings.release();
        }
    }

    @Override
    public void onBackPressed() {
        ImageSource backHandler = currentFragment instanceof ImageSource
                ? (ImageSource) currentFragment
                : null;
        // The back press is consumed only when the fragment returns true; with no fragment, the
        // null result is not equal to TRUE and the default back action runs.
        if (Intrinsics.areEqual(backHandler != null
                ? Boolean.valueOf(backHandler.onBackPressed())
                : null, Boolean.TRUE)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void applyImmersiveFlags() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(TricksColors.transparent);
        immersionBar.statusBarDarkFont(false);
        // Hides the status bar while fitsSystemWindows keeps the content clear of the system bars.
        immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        immersionBar.navigationBarColor(TricksColors.colorAccent);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = currentFragment;
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void addTricksFragment() {
        TricksPreviewHostFragment tricksFragment = new TricksPreviewHostFragment();
        Bundle bundleOf = BundleKt.bundleOf(
                TuplesKt.to("extra_type", type),
                TuplesKt.to("extra_menu_id", menuId),
                TuplesKt.to("crop", crop),
                TuplesKt.to("extra_gender", gender),
                TuplesKt.to("mTopicId", topicId)
        );
        tricksFragment.setArguments(bundleOf);
        // commitAllowingStateLoss commits even after the state has been saved, at the cost of the
        // transaction being lost if the state is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(TricksIds.fl_tricks_container, tricksFragment)
                .commitAllowingStateLoss();
        currentFragment = tricksFragment;
    }

    public final void readIntentExtras() {
        String str;
        Intent intent = getIntent();
        // A missing intent or extra falls back to an empty string for every field except crop,
        // which falls back to "0".
        if (intent == null || (str = intent.getStringExtra("extra_type")) == null) {
            str = "";
        }
        type = str;
        Intent intent2 = getIntent();
        if (intent2 == null || (str = intent2.getStringExtra("extra_menu_id")) == null) {
            str = "";
        }
        menuId = str;
        Intent intent3 = getIntent();
        if (intent3 == null || (str = intent3.getStringExtra("crop")) == null) {
            str = "0";
        }
        crop = str;
        Intent intent4 = getIntent();
        if (intent4 == null || (str = intent4.getStringExtra("extra_gender")) == null) {
            str = "";
        }
        gender = str;
        Intent intent5 = getIntent();
        String topic = "";
        if (intent5 != null && (str = intent5.getStringExtra("mTopicId")) != null) {
            topic = str;
        }
        topicId = topic;
    }
}
