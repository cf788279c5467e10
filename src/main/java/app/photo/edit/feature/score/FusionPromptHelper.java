package app.photo.edit.feature.score;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.ads.sdk.module.style.ExitFusionAd;
import app.cutout.camera.module.dialog.FusionSettings;

/** Prompts of the fusion pages. */
public final class FusionPromptHelper {

    /**
     * Shows the two-button prompt with {@code statement} as its title and {@code text} as its
     * message, tracked under {@code from}; the other arguments are the Kotlin default-argument
     * mask's (bit 16: the source defaults to 0).
     */
    public static void showStyle(Context context, String statement, String text, ExitFusionAd ad, Object extra, int a, int b, int from, int mask, Object marker) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FusionSettings.Companion.create(statement, text, null, null, from).show(activity.getSupportFragmentManager(), "FusionStyleDialog");
    }
}
