package app.camera.preview;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import app.cache.storage.FeatureFlags;
import app.main.core.ui.ripple.animation.FocusOverlay;
import app.main.core.ui.camera.legacy.LegacyCameraPage;
import app.widget.size.cache.model.AspectRatio;

/**
 * focusState values used here: 0 idle, 1 set by scheduleFinish; focusAt also treats 3 and 4 as
 * active states.
 */
public class TapFocusController {
    private static final int MSG_FINISH = 0;
    public final Handler handler;
    public final FocusOverlay layer;
    public boolean continuous;
    public boolean started;
    public Listener callback;
    public int focusState = 0;
    public boolean autoFocusSupported = false;
    public boolean busy;

    public TapFocusController(  Looper looper,   FocusOverlay layer,   Listener listener, boolean continuous) {
        // The handler holds only a weak reference, so a pending message does not keep this object
        // alive.
        this.handler = new SwatchAdapter(this, looper);

        this.layer = layer;
        this.callback = listener;

        busy = false;

        this.continuous = continuous;
    }

    /**
     * Focus taps are ignored until this has run, because it sets started.
     */
    public void setAspectRatio( AspectRatio ratio) {
        layer.setAspectRatio(ratio);
        started = true;
        busy = false;
    }

    public void resetFocus() {
        focusState = 0;
        // Autofocus starts only when the flag is off.
        if (!FeatureFlags.autoFocusFlag) {
            triggerAutoFocus();
        }
    }

    public final void scheduleFinish() {
        // In spite of the name, this only sets the state to 1 and removes any pending finish
        // message. Nothing shown posts a new one.
        setState(1);
    }

    /**
     * Runs the cancel callback first and then onStart through triggerAutoFocus, which fires only
     * after started is true.
     */
    public final void finish() {
        callback.onCancel();
        triggerAutoFocus();
        layer.clear();
        focusState = 0;
        handler.removeMessages(MSG_FINISH);
    }

    public final void setState(int state) {
        callback.onReset();
        focusState = state;
        handler.removeMessages(MSG_FINISH);
    }

    public void focusAt(int x, int y) {
        if (!started || busy) {
            return;
        }

        // An earlier focus that is still active is finished before a new tap is handled.
        if (focusState == 1 || focusState == 3 || focusState == 4) {
            finish();
        }

        // Taps outside the layer do nothing apart from the finish above.
        if (layer.contains(x, y)) {
            // if autofocus is supported and runs continuously, clear the drawn bounds
            if (autoFocusSupported && continuous) {
                layer.clearBounds();
            }
            // notify the listener of the touched point
            callback.onFocus(x, y);
            scheduleFinish();
        }
    }

    /**
     * With no parameters, support falls back to the capture layout's enabled state. Neither path
     * ever clears the flag back to false.
     */
    public void checkAutoFocus(Camera.Parameters params, LegacyCameraPage.CaptureLayout captureLayout) {
        // if cannot get any camera parameters, check if enabled
        if (params == null) {
            if (captureLayout.isEnabled()) {
                autoFocusSupported = true;
            }
            return;
        }
        // check if camera supports autofocus
        if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            autoFocusSupported = true;
        }
    }

    /**
     * Any change to busy also resets the layer.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
        layer.reset();
    }

    public void cancel() {
        // reset focus flags
        autoFocusSupported = false;
        // cancel resets the layer twice, once through setBusy and again in reset.
        setBusy(false);
        reset();
    }

    public void reset() {
        focusState = 0;
        layer.reset();
        layer.clear();
        handler.removeMessages(MSG_FINISH);
    }

    public void triggerAutoFocus() {
        if (!started) {
            return;
        }
        callback.onStart();
    }

    public interface Listener {
        void onCancel();

        void onFocus(int x, int y);

        void onStart();

        void onReset();
    }

    // Called by the handler when the finish message arrives.
    public static void finish(  TapFocusController controller) {
        controller.finish();
    }

    public static class SwatchAdapter extends Handler {
        public final WeakReference<TapFocusController> ref;

        public SwatchAdapter(  TapFocusController helper,   Looper looper) {
            super(looper);
            ref = new WeakReference<>(helper);
        }

        @Override
        public void handleMessage(  Message msg) {
            // The controller may already be collected, and then the message is dropped.
            final TapFocusController helper = ref.get();
            if (helper == null) {
                return;
            }
            if (msg.what == MSG_FINISH) {
                finish(helper);
            }
        }
    }
}
