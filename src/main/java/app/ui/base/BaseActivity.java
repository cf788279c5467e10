/*
 * Gives activities a per-frame timing callback, a list of Attachment objects tied to the
 * activity's lifetime, and loading-overlay display through LoadingOverlay. addAttachment binds
 * each Attachment once. When the activity stops while finishing, each one is attached, released
 * and dropped, and the overlay is hidden in the same step. onDestroy removes the activity from
 * ActivityTrackerRegistry.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Choreographer;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedList;

import app.ui.loading.overlay.Attachment;
import app.ui.loading.overlay.LoadingOverlay;
import app.ui.loading.overlay.OverlayHost;
import app.ui.core.util.ActivityTrackerRegistry;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity
        implements OverlayHost, Choreographer.FrameCallback {
    public final LinkedList<Attachment> attachments = new LinkedList<>();

    public long lastFrameTime = 0;

    @Override
    public void doFrame(long frameTimeNanos) {

        // Zero marks that no frame has been seen yet, so the first call only records a timestamp.
        if (lastFrameTime == 0) {
            lastFrameTime = frameTimeNanos;
        } else {
            long gapMs = (frameTimeNanos - lastFrameTime) / 1000000;
            // This is integer division: frames 33,000,000 ns apart give gapMs 33, and 33 / 16 = 2.
            long frameRate = gapMs / 16;
            // the frame-rate classification is computed but not used
            if (frameRate < 16) {
            } else {
                if (frameRate == 16) {
                } else {
                }
            }

            lastFrameTime = frameTimeNanos;
        }
        // A posted frame callback runs once, so re-posting here keeps doFrame running on every
        // frame.
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityTrackerRegistry.unregister(this);
    }

    @Override
    public void onStop() {
        // A stop without finishing, such as moving to the background, keeps the attachments and
        // the overlay.
        if (isFinishing()) {
            for (Attachment attachment : attachments) {
                attachment.attach(this);
                attachment.release();
            }
            attachments.clear();
            hideLoading();
        }
        super.onStop();
    }

    /**
     * Binds p only if no equal attachment is already listed, so adding it twice binds it once.
     */
    public final void addAttachment(@NonNull Attachment p) {
        Intrinsics.checkNotNull(p, "p");
        if (!attachments.contains(p)) {
            p.bind(this);
            attachments.add(p);
        }
    }

    /** Colours the status bar with the colour resource {@code colorRes}. */
    public void setStatusBarColor(int colorRes) {
        app.common.core.StatusBarHelper.create(this).setStatusBarColor(colorRes).apply();
    }

    public BaseActivity self() {
        return this;
    }

    @NonNull
    @Override
    public Context getContext2() {
        self();
        return this;
    }

    @Override
    public void hideLoading() {
        LoadingOverlay.Companion.getOverlay(this).hide(this);
    }

    @Override
    public void showLoading() {
        LoadingOverlay.Companion.getOverlay(this).show(this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showToast(@NonNull String message) {
        Intrinsics.checkNotNull(message, "message");
    }

    @Override
    public void onRefresh() {

    }
}
