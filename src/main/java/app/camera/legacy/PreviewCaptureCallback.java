/*
 * Drives two state machines kept on the shared Camera2Proxy owner, advancing them once per
 * completed preview frame. captureState covers the tap-to-focus lock and captureStep covers the
 * still-capture sequence. onCaptureCompleted runs handleCaptureState and then updateFocusState on
 * each result. triggerPrecapture cancels the AF and precapture triggers and reinstalls the
 * repeating preview request once focus work ends. Besides the capture callbacks, delayed runnables
 * posted to owner.backgroundHandler also read and write the owner fields.
 */
package app.camera.legacy;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

public class PreviewCaptureCallback extends CameraCaptureSession.CaptureCallback {
    /**
     * All progress lives on owner, and this callback holds no state of its own.
     */
    public final Camera2Proxy owner;

    public PreviewCaptureCallback(Camera2Proxy owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult result) {

    }

    @Override
    public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        if (null == session) {
            return;
        }
        // Frames that arrive after the owner's session reference is cleared are dropped, so late
        // results cannot advance either state machine.
        if (null == owner.captureSession) {
            return;
        }
        handleCaptureState(result);
        updateFocusState(result);
    }

    public final void updateFocusState(CaptureResult result) {
        Integer afStateVal = result.get(CaptureResult.CONTROL_AF_STATE);
        Integer aeStateVal = result.get(CaptureResult.CONTROL_AE_STATE);
        owner.aeState = aeStateVal;
        // afInactive is true for any AF state other than PASSIVE_SCAN, including a result with no
        // AF key. For example, PASSIVE_FOCUSED gives true.
        owner.afInactive = (afStateVal == null || afStateVal != CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN);
        // Only steps 2, 3 and 4 act here. Any other step leaves captureStep untouched for this
        // frame.
        switch (owner.captureStep) {
            case 2: // Trigger auto-focus.
                if (owner.afInactive) {
                    // The step is cleared before the call, so the next frame does not repeat it
                    // unless takePictureWithFlashCheck sets a new step.
                    owner.captureStep = 0;
                    owner.takePictureWithFlashCheck();
                }
                break;
            case 3: // Try metering (waiting for auto-exposure to start).
                // While AE reports a state other than PRECAPTURE, the code waits up to 1300 ms
                // before moving on. A null AE state or a PRECAPTURE state moves to step 4 at once.
                // For example, with focusStartTime 1000 and a current time of 2400, the elapsed
                // 1400 is at least 1300, so the step advances.
                if (aeStateVal != null && aeStateVal != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                    // Waited long enough? Move on to still capture anyway.
                    if (owner.focusStartTime != -1 && (System.currentTimeMillis() - owner.focusStartTime) >= 1300) {
                        owner.captureStep = 4;
                        // Restarting the clock gives step 4 its own 1200 ms window.
                        owner.focusStartTime = System.currentTimeMillis();
                    }
                } else {
                    // Trigger still capture:
                    owner.captureStep = 4;
                    owner.focusStartTime = System.currentTimeMillis();
                }
                break;
            case 4: // Waiting for auto-exposure to be ready.
                // Step 4 fires as soon as AE leaves PRECAPTURE or reports nothing. While AE stays
                // in PRECAPTURE, it fires only after 1200 ms from the time step 4 began.
                if (aeStateVal != null && aeStateVal == CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                    // Waited long enough? Just fire.
                    if (owner.focusStartTime != -1 && (System.currentTimeMillis() - owner.focusStartTime) >= 1200) {
                        owner.captureStillNoFlash();
                        owner.captureStep = 0;
                    }
                } else {
                    owner.captureStillNoFlash();
                    owner.captureStep = 0;
                }
                break;
        }
    }

    public final void triggerPrecapture() {
        // Cancel the AF and pre-capture triggers and restore the preview request.
        owner.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        owner.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
        // Plain AE_MODE_ON is set before applyCaptureSettings, so those settings can replace it.
        owner.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        owner.applyCaptureSettings(owner.previewRequestBuilder, false);
        // These values are set after applyCaptureSettings, so for flashModeSetting 2 auto-flash AE
        // with the flash unit off wins.
        if (owner.flashModeSetting == 2) {
            owner.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            owner.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        }
        try {
            if (null != owner.captureSession) {
                // With no session nothing is sent. Access and state errors from a closing session
                // are swallowed.
                owner.captureSession.setRepeatingRequest(owner.previewRequestBuilder.build(), owner.captureCallback, owner.backgroundHandler);
            }
        } catch (CameraAccessException | IllegalStateException ignored) {
        }
    }

    /**
     * Main capture and focus-lock state machine.
     */
    public final void handleCaptureState(CaptureResult result) {
        final Integer afStateInt = result.get(CaptureResult.CONTROL_AF_STATE);
        final Integer aeStateInt = result.get(CaptureResult.CONTROL_AE_STATE);
        // States 0, 1, 6 and 7 all return to 0 after one frame. Only state 5 waits across frames
        // for focus.
        switch (owner.captureState) {
            case 0: // Preview.
                owner.captureState = 0;
                break;
            case 1: // Locked.
                owner.captureState = 0;
                break;
            case 5: { // Started auto-focus.
                // Movement callbacks fire only on a change relative to lastAfState: entering
                // PASSIVE_SCAN reports true and leaving it reports false.
                if (afStateInt != null && afStateInt == CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN &&
                        afStateInt != owner.lastAfState) { //if it wasn't previously moving
                    //Started moving
                    if (owner.autoFocusMoveCallback != null) {
                        owner.autoFocusMoveCallback.onAutoFocusMoving(true, null);
                    }
                } else if (afStateInt != null && owner.lastAfState == CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN
                        && afStateInt != owner.lastAfState) { //if it was previously moving and now isn't
                    //Stopped moving
                    if (owner.autoFocusMoveCallback != null) {
                        owner.autoFocusMoveCallback.onAutoFocusMoving(false, null);
                    }
                }

                // An unchanged AF state posts a single 400 ms fallback that reports success and
                // restores the preview. resetScheduled keeps a second fallback from being posted.
                if (afStateInt != null && afStateInt == owner.lastAfState) {
                    if (!owner.resetScheduled) {
                        owner.resetScheduled = true;
                        owner.backgroundHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The runnable does nothing if autoFocusCallback was already
                                // consumed by a focused result.
                                if (owner.autoFocusCallback != null) {
                                    owner.captureState = 0;
                                    owner.autoFocusCallback.onAutoFocus(true, null);
                                    owner.autoFocusCallback = null;
                                    triggerPrecapture();
                                }
                            }
                        }, 400L);
                    }
                    break;
                }

                // Both passive and locked focus count as done.
                final boolean afDone = afStateInt != null
                        && (afStateInt == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED
                        || afStateInt == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
                if (afDone) {
                    if (!owner.resetScheduled) {
                        // The callback is reported and consumed only when no fallback is pending.
                        // If a fallback is pending, its runnable reports instead.
                        if (owner.autoFocusCallback != null) {
                            owner.autoFocusCallback.onAutoFocus(true, null);
                            owner.autoFocusCallback = null;
                            owner.resetScheduled = true;
                        }
                    }
                    // Returning to state 0 makes this block run once, even if later frames keep
                    // reporting focus.
                    owner.captureState = 0;
                    triggerPrecapture();
                } else if (!owner.resetScheduled) {
                    owner.resetScheduled = true;
                    owner.backgroundHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (owner.autoFocusCallback != null) {
                                owner.captureState = 0;
                                owner.autoFocusCallback.onAutoFocus(true, null);
                                owner.autoFocusCallback = null;
                                triggerPrecapture();
                            }
                        }
                    }, 400L);
                }
                break;
            }
            case 6: // Will capture.
                owner.captureState = 0;
                break;
            case 7: // Setting flash.
                owner.captureState = 0;
                try {
                    // The current settings are pushed into the repeating preview request, and then
                    // the callback's thread blocks for 200 ms.
                    owner.applyCaptureSettings(owner.previewRequestBuilder, false);
                    if (null != owner.captureSession) {
                        owner.captureSession.setRepeatingRequest(owner.previewRequestBuilder.build(), owner.captureCallback, owner.backgroundHandler);
                    }
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (CameraAccessException | IllegalStateException ignored) {
                }
                break;
            default:
        }
        // Null AF states are skipped, so lastAfState keeps the last reported value for the next
        // frame's transition checks.
        if (afStateInt != null && afStateInt != owner.lastAfState) owner.lastAfState = afStateInt;
    }

}
