package sdk.internal.data.net.api;

import android.os.SystemClock;

import sdk.ads.camera.ui.BaseSdkFragment;

/**
 * Calls onFirstResume once per instance, on the first onResume after creation, unless
 * setFirstResume re-arms it.
 */
public abstract class FirstResumeFragment extends BaseSdkFragment {
    public boolean firstResume = true;

    public abstract void onFirstResume();

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            // The returned timestamp is discarded, so this call has no effect on the flow.
            SystemClock.elapsedRealtime();
            onFirstResume();
        }
    }

    /**
     * Passing true makes the next onResume call onFirstResume again.
     */
    public final void setFirstResume(boolean z) {
        this.firstResume = z;
    }
}
