/*
 * Drives an android.hardware.Camera device: opening and releasing it, preview, flash, parameter
 * reads and writes, and tap-to-focus with capture. A tap goes through updateFocus. It stores the
 * touch point, builds previewMatrix from view coordinates to the driver's -1000..1000 area, maps a
 * 144-pixel square there and sets it as focus and metering area before starting autofocus.
 * takePictureAfterFocus marks a capture pending, starts autofocus and queues message 0 on the
 * handler thread. Whichever comes first calls takePicture: a successful focus callback, or that
 * message after 1.3 s. The JPEG reaches pictureCallback after the preview stops.
 */
package app.camera.camera1;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.cache.storage.CameraHelper;
import app.cache.storage.DeviceUtils;

public class Camera1Controller {

  // side of the square focus area around a tap
  private static final int FOCUS_SIZE = 144;

  /**
   * Set by takePictureAfterFocus and cleared by takePicture once a capture has been attempted; the
   * autofocus callback only captures while it is true.
   */
  public boolean pendingCapture = false;
  public RectF previewRect;
  public Matrix previewMatrix;
  public boolean flashOn;
  public void releaseCamera() {
    if (camera != null) {
      camera.release();
      camera = null;
      if (stateListener != null) {
        stateListener.onClosed();
      }
    }
  }

  public boolean mirror;
  public int touchX;
  public Rect focusRect;
  public int touchY;
  public Matrix inverseMatrix;
  public Handler handler;
  public int displayOrientation;
  private android.hardware.Camera.PreviewCallback onPreviewFrame = (data, camera) -> {
  };
  /**
   * Stops the preview before handing the JPEG bytes on; null data is not forwarded to
   * pictureCallback.
   */
  public android.hardware.Camera.PictureCallback  onPictureTaken = (data, camera) -> {
    stopPreview();
    if (this.pictureCallback != null && data != null) {
      this.pictureCallback.onPictureTaken(data);
    }
  };
  /**
   * A failed focus does nothing here, leaving the queued message 0 to capture once its delay runs
   * out.
   */
  public Camera.AutoFocusCallback autoFocusCallback = (success, camera) -> {
    if (pendingCapture && success) {
      handler.removeMessages(0);  // focus done, drop the fallback capture
      takePicture(onPictureTaken);
    }
  };
  public Camera.ErrorCallback errorCallback = (error, camera) -> {
  };
  public CameraApi.StateListener stateListener;
  public Camera camera;

  public Camera1Controller(HandlerThread thread) {
    super();
    // The given thread must already be started, as its looper runs both the fallback message and
    // the posted listener calls.
    handler =
        new Handler(thread.getLooper()) {
          @Override
          public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) { // autofocus did not report in time, capture anyway
              takePicture(onPictureTaken);
            }
          }
        };
  }

  public void open(int id) {
    // Any camera already held is released first, which also fires onClosed for it.
    releaseCamera();
    camera = Camera.open(id);
    camera.setErrorCallback(errorCallback);
    // Listener calls run on the handler thread, not on the thread that called open.
    handler.post(
        () -> {
          if (stateListener != null) {
            stateListener.onCameraOpened();
            stateListener.onReady();
          }
        });
  }

  public void setCameraParameters(Camera.Parameters parameters) {
    if (camera != null) {
      try {
        camera.setParameters(parameters);
      } catch (RuntimeException ignored) {}
    }
  }

  /**
   * The square's top-left corner is touchX - 72 and touchY - 72, passed to DeviceUtils.clamp with
   * the bounds of focusRect less 144, so a tap at (500, 900) starts at (428, 828). The square is
   * then mapped by previewMatrix, so updateTransform must have run first, and rounded by toRect.
   */
  public final Rect calculateFocusRect(int width, int height) {
    Rect rect = null;
    updateInverseMatrix(width, height);
    if (inverseMatrix != null) {
      int centerX = DeviceUtils.clamp(
          touchX - FOCUS_SIZE / 2, focusRect.left, focusRect.right - FOCUS_SIZE);
      int centerY = DeviceUtils.clamp(
          touchY - FOCUS_SIZE / 2, focusRect.top, focusRect.bottom - FOCUS_SIZE);
      RectF touchRect = new RectF(centerX, centerY, centerX + FOCUS_SIZE, centerY + FOCUS_SIZE);
      RectF rectF = mapRect(touchRect);
      rect = toRect(rectF);
    }
    return rect;
  }

  /**
   * Order matters: touch state and previewMatrix are set before the area is computed, and the
   * areas are applied before autofocus starts. A null sensorSize returns at once and leaves all
   * state untouched.
   */
  public void updateFocus(int touchX, int touchY, Rect focusRect, Rect sensorSize) {
    if (sensorSize == null) return;
    this.touchX = touchX;
    this.touchY = touchY;
    this.focusRect = focusRect;
    RectF previewRect = new RectF(focusRect);
    updateTransform(previewRect);
    Rect rect = calculateFocusRect(sensorSize.right, sensorSize.bottom);
    // The same rectangle serves as both focus and metering area.
    applyFocusAreas(rect, rect);
    triggerAutoFocus();
  }

  public final void applyFocusAreas(Rect focusRect, Rect meteringRect) {
    if (camera == null) return;
    try {
      Camera.Parameters parameters = camera.getParameters();
      String focusMode = parameters.getFocusMode();
      // Focus areas are only set when the device supports at least one and reports a focus mode,
      // switching to auto focus first if it is offered; metering areas are checked on their own.
      if (parameters.getMaxNumFocusAreas() != 0 && focusMode != null) {
        List<String> modes = parameters.getSupportedFocusModes();
        if (CameraHelper.containsValue(android.hardware.Camera.Parameters.FOCUS_MODE_AUTO, modes))
          parameters.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_AUTO);
        List<Camera.Area> areas = new ArrayList<>();
        // 1000 is the highest weight Camera.Area accepts.
        areas.add(new Camera.Area(focusRect, 1000));
        parameters.setFocusAreas(areas);
      }
      if (parameters.getMaxNumMeteringAreas() > 0) {
        List<Camera.Area> areas = new ArrayList<>();
        areas.add(new Camera.Area(meteringRect, 1000));
        parameters.setMeteringAreas(areas);
      }
      // Any exception before this write skips it, so the camera keeps its previous parameters.
      camera.setParameters(parameters);
    } catch (Exception ignored) {
    }
  }

  public CameraApi.CaptureCallback pictureCallback;

  public void updateTransform(RectF previewRect) {
    // This box is the driver's coordinate space that every mapped focus square targets.
    Rect rect = new Rect(-1000, -1000, 1000, 1000);
    Integer orientation = this.displayOrientation;
    int displayOrientation = (orientation == null) ? 90 : orientation;
    this.previewRect = new RectF(rect);
    this.previewMatrix = buildMatrix(mirror, displayOrientation, previewRect);
  }

  public void setStateListener(CameraApi.StateListener stateListener) {
    this.stateListener = stateListener;
  }

  /**
   * Copies the supported preview sizes into android.util.Size; returns null with no camera or when
   * the query throws.
   */
  public Size[] getPreviewSizes() {
    if (camera != null) {
      try {
        List<Camera.Size> cameraSizes = camera.getParameters().getSupportedPreviewSizes();
        Size[] sizes = new Size[cameraSizes.size()];
        int i = 0;

        for (Size size = null; i < cameraSizes.size(); ++i) {
          Camera.Size cameraSize = cameraSizes.get(i);
          size = new Size(cameraSize.width, cameraSize.height);
          sizes[i] = size;
        }
        return sizes;
      } catch (Exception ignored) {
      }
    }
    return null;
  }


  /**
   * With no camera the call throws inside the try, and null is returned as for any other failure.
   */
  public Size[] getPictureSizes() {
    try {
      List<Camera.Size> cameraSizes = camera.getParameters().getSupportedPictureSizes();
      Size[] sizes = new Size[cameraSizes.size()];

      int i = 0;
      for (Size size = null; i < cameraSizes.size(); ++i) {
        Camera.Size cameraSize = cameraSizes.get(i);
        size = new Size(cameraSize.width, cameraSize.height);
        sizes[i] = size;
      }
      return sizes;
    } catch (Exception ignored) {
    }
    return null;
  }

  public Camera.Parameters getParameters() {
    if (camera != null) {
      try {
        return camera.getParameters();
      } catch (RuntimeException ignored) {
      }
    }
    return null;
  }

  public void setPreviewTexture(SurfaceTexture surfaceTexture) {
    if (camera != null) {
      try {
        camera.setPreviewTexture(surfaceTexture);
      } catch (Exception ignored) {
      }
      // Flash mode is reapplied even if attaching the texture failed.
      applyFlashMode();
    }
  }

  public void startPreview() {
    if (camera != null) {
      try {
        camera.startPreview();
      } catch (Exception ignored) {
      }
    }
  }

  public void stopPreview() {
    if (camera != null) camera.stopPreview();
  }

  public void updateInverseMatrix(int width, int height) {
    inverseMatrix = new Matrix();
    Matrix matrix = new Matrix();
    CameraHelper.computeMatrix(matrix, mirror, displayOrientation, width, height);
    matrix.invert(inverseMatrix);
  }

  /**
   * Front cameras add the rotation, then negate the result to undo the mirroring; back cameras
   * subtract. A front sensor at 270 with degrees 90 gives (270 + 90) % 360 = 0, then 0; a back
   * sensor at 90 with degrees 0 gives 90.
   */
  public int getDisplayOrientation(int degrees, int id) {
    Camera.CameraInfo info = new Camera.CameraInfo();
    Camera.getCameraInfo(id, info);
    int result = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) ?
        (info.orientation + degrees) % 360 : (info.orientation - degrees + 360) % 360;
    return (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) ?
        (360 - result) % 360 : // compensate the mirror
        result; // back-facing
  }

  public void setDisplayOrientation(int displayOrientation) {
    // Stored even with no open camera, so later focus transforms still use it.
    this.displayOrientation = displayOrientation;
    if (camera != null) try {
      camera.setDisplayOrientation(displayOrientation);
    } catch (Exception err) {
      Log.e("Camera1Api", "setDisplayOrientation", err);
    }
  }

  /**
   * Follows a new display orientation with the mapping of focus taps, so a tap after a rotation
   * still focuses where it lands.
   */
  public void applyDisplayOrientation() {
    // Nothing happens before the first tap has supplied focusRect.
    if (focusRect != null) {
      updateTransform(new RectF(focusRect));
    }
  }

  public void setFlashOn(boolean flashOn) {
    this.flashOn = flashOn;
    applyFlashMode();
  }

  /**
   * Errors are swallowed, so flashOn may be set while the device's flash mode is unchanged.
   */
  public final void applyFlashMode() {
    if (camera != null) try {
      Camera.Parameters parameters = camera.getParameters();
      if (flashOn) {
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
      }
      else {
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
      }
      camera.setParameters(parameters);
    } catch (RuntimeException ignored) { }
  }

  public void setMirror(boolean isMirror) {
    this.mirror = isMirror;
  }

  public void takePicture(Camera.PictureCallback  pictureCallback) {
    if (camera != null) {
      try {
        camera.takePicture(null, null, pictureCallback);
        // onCaptureStarted fires once the request is accepted, before the JPEG arrives in the
        // given callback.
        if (this.pictureCallback != null) this.pictureCallback.onCaptureStarted();
      } catch (RuntimeException err) {
        Log.e("Camera1Api", "takePicture", err);
        // No picture will come: a null one tells the caller the capture failed.
        if (this.pictureCallback != null) this.pictureCallback.onPictureTaken(null);
      }
      // Cleared on success and failure alike, so a focus callback arriving after the fallback
      // capture does not capture again.
      pendingCapture = false;
    }
  }

  public void triggerAutoFocus() {
    if (camera != null) {
      try {
        // Cancelling first drops any focus sweep in progress. A failure anywhere here is
        // swallowed, leaving a pending capture to the fallback message.
        camera.cancelAutoFocus();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(parameters);
        camera.autoFocus(autoFocusCallback);
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * previewRect is mapped in place, so the caller's rect changes. With no mirror and rotation 90,
   * view rect (0,0)-(1080,1920) rotates by -90 to (0,-1080)-(1920,0), which FILL stretches onto
   * -1000..1000. The view centre (540, 960) therefore goes to (960, -540) and then to (0, 0).
   */
  public final Matrix buildMatrix(boolean mirror, int rotation, RectF previewRect) {
    Matrix matrix = new Matrix();
    // Flip x when mirrored.
    matrix.setScale(mirror ? -1 : 1, 1);
    // This is the value for android.hardware.Camera.setDisplayOrientation.
    matrix.postRotate(-rotation);
    matrix.mapRect(previewRect);
    // Finally, map the rotated rect onto the camera driver area (-1000, -1000)-(1000, 1000).
    Matrix inputToNormalized = new Matrix();
    inputToNormalized.setRectToRect(previewRect, this.previewRect, Matrix.ScaleToFit.FILL);
    matrix.setConcat(inputToNormalized, matrix);
    return matrix;
  }

  /**
   * Each edge is rounded on its own with Math.round, so 12.5 becomes 13 and -12.5 becomes -12.
   */
  public final Rect toRect(RectF r) {
    Rect ret = new Rect();
    ret.left = Math.round(r.left);
    ret.top = Math.round(r.top);
    ret.right = Math.round(r.right);
    ret.bottom = Math.round(r.bottom);
    return ret;
  }

  /**
   * Requires previewMatrix from updateTransform; the output is in driver coordinates.
   */
  public RectF mapRect(RectF inputRect) {
    RectF outputRect = new RectF();
    previewMatrix.mapRect(outputRect, inputRect);
    return outputRect;
  }

  public void takePictureAfterFocus(CameraApi.CaptureCallback pictureCallback) {
    this.pictureCallback = pictureCallback;
    // Scheduling the fallback after triggerAutoFocus keeps it armed even when starting autofocus
    // fails.
    pendingCapture = true;
    triggerAutoFocus();
    /* Prevent focus hang if auto-focus does not callback */
    handler.sendEmptyMessageDelayed(0, 1300); // 1.3 sec
  }

}
