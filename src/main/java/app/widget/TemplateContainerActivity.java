/*
 * Hosts one of two fragments at a time in a single container, swapping between a guide fragment
 * and a prediction preview fragment and forwarding activity results and back presses to whichever
 * one is current. onCreate reads the intent into fragmentType first and then shows the guide
 * fragment. Each fragment is created on its first show and cached in a field, so later swaps reuse
 * the same instance. primaryShown records which fragment is current. backPressed is set in
 * onKeyDown and handed to the fragments in onBackPressed.
 */
package app.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.mmxjandroid.txcameracts.R;

import java.util.Map;

import app.ui.immersive.BaseImmersiveActivity;
import app.camera.fragment.BackHandler;
import app.camera.fragment.BaseFragment;
import app.camera.fragment.HomeGuideFragment;
import app.camera.fragment.PredictionPreviewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateContainerActivity extends BaseImmersiveActivity {

    /**
     * Stays empty until parseIntent runs; an intent without "extra_type" sets it to
     * "baby_prediction".
     */
    public String fragmentType = "";

    // Set by the back key, cleared once a fragment consumes the back event
    public boolean backPressed;
    // True while the primary fragment is shown, false while the prediction fragment is shown
    public boolean primaryShown = true;
    /**
     * Created on the first showPrimaryFragment call and reused by every later call.
     */
    public BaseFragment pictureFragment;
    /**
     * Created on the first showPredictionFragment call; image paths and source are applied only
     * then, so later calls with new data reuse the fragment as it was built.
     */
    public Fragment predictionFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showing a fragment, because fragment creation compares fragmentType.
        parseIntent();
        showTemplateFragment();

    }

    public final void showTemplateFragment() {
            showPrimaryFragment();
    }

    public final void showPrimaryFragment() {
        BaseFragment fragment = pictureFragment;
        if (fragment == null) {
            if (Intrinsics.areEqual(fragmentType, "baby_prediction")) {
                pictureFragment = new HomeGuideFragment();
                fragment = pictureFragment;
            } else {
                pictureFragment = new HomeGuideFragment();
                fragment = pictureFragment;
            }
        }
        // commitNowAllowingStateLoss runs the replace synchronously and does not throw when the
        // activity state is already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.sc, fragment).commitNowAllowingStateLoss();
        primaryShown = true;
    }

    public final void showPredictionFragment(String path, Map<String, String> data) {
        // A null map throws here, while a null path is turned into "" further down.
        Intrinsics.checkNotNullParameter(data, "data");
        Fragment fragment = predictionFragment;
        if (fragment == null) {
            if (Intrinsics.areEqual(fragmentType, "baby_prediction")) {
                predictionFragment = new PredictionPreviewFragment();
                fragment = predictionFragment;
                ((PredictionPreviewFragment) fragment).setImagePaths(data);
                ((PredictionPreviewFragment) fragment).setSource(path == null ? "" : path);
            } else {
                predictionFragment = new PredictionPreviewFragment();
                fragment = predictionFragment;
                ((PredictionPreviewFragment) fragment).setImagePaths(data);
                ((PredictionPreviewFragment) fragment).setSource(path == null ? "" : path);
            }
        }
        // commit() schedules the replace for later and throws IllegalStateException if called
        // after the activity state is saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.sc, fragment).commit();
        // Set as soon as the transaction is queued, so results and back presses go to the
        // prediction fragment from now on.
        primaryShown = false;
    }


    public final void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String type = intent.getStringExtra("extra_type");
        this.fragmentType = type == null ? "baby_prediction" : type;
        // These extras are read with their defaults, and the returned values are not stored.
        intent.getBooleanExtra("extra_arg1", false);
        intent.getBooleanExtra("extra_arg3", true);
        intent.getBooleanExtra("exchange_gender", true);
        intent.getIntExtra("face_count", 1);
        intent.getBooleanExtra("crop", false);
        intent.getStringExtra("extra_id");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the fragment that primaryShown marks as current; if that field is
        // still null, the result is dropped.
        if (primaryShown) {
            BaseFragment fragment = pictureFragment;
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            Fragment fragment = predictionFragment;
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Recorded before delegating, so the current fragment can tell in onBackPressed
            // whether the back key was involved.
            backPressed = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

        // Each shown fragment is asked first through BackHandler, then through its own back check;
        // the first to return true consumes the event and clears backPressed.
        if (!primaryShown) {
            Fragment fragment = predictionFragment;
            if (fragment instanceof BackHandler) {
                // Since the instanceof check already passed, this whole expression reduces to
                // handleBackPressed() returning true.
                if (Intrinsics.areEqual((fragment instanceof BackHandler ? (BackHandler) fragment : null) == null ? null : Boolean.valueOf(((
                                BackHandler) fragment).handleBackPressed()), Boolean.TRUE)) {
                    backPressed = false;
                    return;
                }
            }
            Fragment fragment2 = predictionFragment;
            if (fragment2 instanceof PredictionPreviewFragment) {
                // handleBackPress receives the current key flag; a true result consumes the event.
                if (Intrinsics.areEqual((fragment2 instanceof PredictionPreviewFragment ? (PredictionPreviewFragment) fragment2 : null) == null ? null : Boolean.valueOf(((PredictionPreviewFragment) fragment2).handleBackPress(backPressed)), Boolean.TRUE)) {
                    backPressed = false;
                    return;
                }
            }
        } else {
            BaseFragment fragment3 = pictureFragment;
            if (fragment3 instanceof BackHandler) {
                if (Intrinsics.areEqual((fragment3 instanceof BackHandler ? (BackHandler) fragment3 : null) == null ? null : Boolean.valueOf(((BackHandler) fragment3).handleBackPressed()), Boolean.TRUE)) {
                    backPressed = false;
                    return;
                }
            }
            BaseFragment fragment4 = pictureFragment;
            if (fragment4 instanceof HomeGuideFragment) {
                // dismissIfShown receives the key flag; a true result means the guide fragment
                // handled the back press itself.
                if (Intrinsics.areEqual((fragment4 instanceof HomeGuideFragment ? (HomeGuideFragment) fragment4 : null) == null ? null : Boolean.valueOf(((HomeGuideFragment) fragment4).dismissIfShown(backPressed)), Boolean.TRUE)) {
                    backPressed = false;
                    return;
                }
            }
        }
        // Reached only when no fragment consumes the event; backPressed keeps its value in that
        // case.
        super.onBackPressed();
    }


    @Override
    public int getLayoutId() {
        // This layout must contain the container that both fragments are replaced into.
        return R.layout.a6;
    }

}
