/*
 * Chooses, for each lens, between a Camera2 path and a Camera1 path, and sends every camera
 * operation to the matching controller. The constructor starts one handler thread that both
 * controllers share, gives both the same state listener, and records the first front and first
 * back camera ids with their characteristics. switchCamera has to run before the routed calls act
 * on the intended lens. It sets currentId, decides useCamera2 from that lens's characteristics,
 * reapplies the stored flash setting and opens the camera. Preview, sizes, focus, capture, flash
 * and orientation calls then check useCamera2 to pick a controller.
 */
package app.camera.camera1;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import app.cache.storage.DeviceUtils;

/**
 * 相机能力选择与状态控制，同时兼顾前后摄切换。
 */
public class CameraController {

    /**
     * Adds ready and closed notifications to the base listener. switchCamera also calls onClosed
     * itself when the Camera1 open fails.
     */
    public interface StateListener extends CameraApi.StateListener {
        void onReady();

        void onClosed();
    }

    public interface ResultListener {
    }

    public final Camera2Controller camera2Controller;

    public final Camera1Controller legacyHelper;

    /**
     * Set only by switchCamera and read by every routed method, so it stays false (the Camera1
     * path) until the first switch.
     */
    public boolean useCamera2;

    public final Context context;
    public final CameraManager cameraManager;

    /**
     * Ids and characteristics of the first back-facing and first front-facing lens the manager
     * reports. They stay null when no such lens exists.
     */
    public String backId;
    public String frontId;
    /**
     * findCameras starts this at the back id and switchCamera replaces it. getCurrentId falls back
     * to backId when it is empty.
     */
    public String currentId;
    public CameraCharacteristics backCharacteristics;
    public CameraCharacteristics frontCharacteristics;

    /**
     * Last requested flash state, kept so switchCamera can reapply it to whichever path the new
     * lens uses.
     */
    public boolean flashEnabled;

    public HandlerThread thread;

    public CameraController(Context context, ResultListener listener, StateListener stateListener) {
        this.context = context;
        // The thread is started before the controllers are built because both receive it at
        // construction.
        this.thread = new HandlerThread("CameraOpsThread");
        this.thread.start();
        camera2Controller = new Camera2Controller(context, thread);
        camera2Controller.setStateListener(stateListener);
        legacyHelper = new Camera1Controller(thread);
        legacyHelper.setStateListener(stateListener);
        // The manager comes from the Camera2 controller, so findCameras can only run after that
        // controller exists.
        cameraManager = camera2Controller.getCameraManager();
        findCameras();
    }

    /**
     * Walks the id list once and keeps only the first id of each facing; other facings are
     * ignored. An access error is printed and leaves whatever was found up to that point.
     */
    public final void findCameras() {
        if (cameraManager == null) return;
        try {
            String[] ids = cameraManager.getCameraIdList();
            if (ids == null || ids.length <= 0) {
                return;
            }
            for (String id : ids) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                    if (TextUtils.isEmpty(frontId)) {
                        frontId = id;
                        frontCharacteristics = characteristics;
                    }
                } else if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                    if (TextUtils.isEmpty(backId)) {
                        backId = id;
                        // Only the back lens sets currentId here, so the default current camera is
                        // the back one. With no back lens, currentId stays null.
                        currentId = id;
                        backCharacteristics = characteristics;
                    }
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void startPreview() {
        if (useCamera2) {
            // Camera2 路线在可用时交给新链路处理。
            camera2Controller.startPreview();
        } else {
            // 其余情况走 Camera1。
            legacyHelper.startPreview();
        }
    }

    /**
     * Releases through both paths, whatever useCamera2 currently selects.
     */
    public void release() {
        camera2Controller.release();
        legacyHelper.releaseCamera();
    }


    /**
     * On Camera1 the sizes are written into the current parameters and pushed back. When
     * getParameters returns null, nothing is applied.
     */
    public void applySizes(Point previewSize, Point pictureSize) {
        if (useCamera2) {
            camera2Controller.setPictureSize(pictureSize);
            camera2Controller.setPreviewSize(previewSize);
        } else {
            Camera.Parameters parameters = legacyHelper.getParameters();
            if (parameters != null) {
                parameters.setPreviewSize(previewSize.x, previewSize.y);
                parameters.setPictureSize(pictureSize.x, pictureSize.y);
                legacyHelper.setCameraParameters(parameters);
            }
        }
    }

    public void takePicture(PictureCallback callback) {
        if (useCamera2) {
            camera2Controller.takePicture(callback);
        } else {
            // Camera1 captures after focusing. Its capture-started and picture-taken callbacks are
            // forwarded to onCapture and onPicture of the caller's callback.
            legacyHelper.takePictureAfterFocus(new CameraApi.CaptureCallback() {
                @Override
                public void onCaptureStarted() {
                    callback.onCapture();
                }

                @Override
                public void onPictureTaken(byte[] data) {
                    callback.onPicture(data);
                }
            });
        }
    }

    /**
     * Camera2 receives the current lens characteristics, while Camera1 receives the preview
     * rectangle, each alongside the touch point and focus rectangle.
     */
    public void focusAt(int x, int y, Rect previewRect, Rect focusRect) {
        if (useCamera2) {
            camera2Controller.setFocusArea(x,y,focusRect, currentCharacteristics());
        } else {
            legacyHelper.updateFocus(x, y, focusRect, previewRect);
        }
    }

    /**
     * Returns false for a null lens or the LEGACY hardware level. Otherwise it returns true only
     * if some SurfaceTexture output has a long side at least as long as the screen's long side.
     * Example: on a 1080x2340 screen, 1920x1080 fails (1920 < 2340) but 2560x1440 passes.
     */
    public boolean canUseCamera2(CameraCharacteristics characteristics) {
        if (characteristics == null) return false;
        if (characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
            // Legacy 级别走 Camera1。
            return false;
        }
        // 存在长边不小于屏幕长边的预览尺寸时才使用 Camera2。
        Point screenSize = DeviceUtils.getScreenSize();
        int size = Math.max(screenSize.x, screenSize.y);
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
        boolean previewSize = false;
        // The loop stops at the first match. With no match the last comparison, false, is
        // returned, and an empty list also gives false.
        for (Size sz : sizes) {
            previewSize = size <= Math.max(sz.getHeight(), sz.getWidth());
            if (previewSize) {
                break;
            }
        }
        return previewSize;
    }

    public Size choosePictureSize(Size screenSize, double targetRatio) {
        // Candidates are the JPEG outputs on Camera2 or the Camera1 picture list, filtered with
        // the wider 2x height cap.
        Size[] result = useCamera2 ? currentCharacteristics().get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG) : legacyHelper.getPictureSizes();
        return chooseSize(result, screenSize, targetRatio, false);
    }

    public Size choosePreviewSize(Size screenSize, double targetRatio) {
        // Candidates are the SurfaceTexture outputs on Camera2 or the Camera1 preview list,
        // filtered with the tighter 1.5x height cap.
        Size[] result = useCamera2 ? currentCharacteristics().get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(SurfaceTexture.class) : legacyHelper.getPreviewSizes();
        return chooseSize(result, screenSize, targetRatio, true);
    }

    // 依次放宽比例与高度区间的条件挑选尺寸，均不满足时取第一个。
    public final Size chooseSize(Size[] result, Size screenSize, double targetRatio, boolean isPreview) {
        // minHeight is the screen's short side. Pass one keeps sizes whose width/height is within
        // 0.01 of the target and whose height lies in [minHeight, maxCoef*minHeight]. Among those
        // it takes the closest ratio, then the taller size on a tie.
        if (result == null) return null;
        int minHeight = Math.min(screenSize.getWidth(), screenSize.getHeight());
        float maxCoef = isPreview ? 1.5f : 2f;

        Size bestCandidate = null;
        double minRatioDiff = Double.MAX_VALUE;
        // Example: preview on a 1080x2340 screen with target 4/3 gives a band of 1080 to 1620.
        // 1440x1080 and 2048x1536 both match the ratio, and 2048x1536 wins as taller. 1920x1080 is
        // dropped on ratio.
        for (Size option : result) {
            double ratio = ((double) option.getWidth()) / option.getHeight();
            double ratioDiff = ratio - targetRatio;
            if (Math.abs(ratioDiff) > 0.01f) continue;
            if(option.getHeight() < minHeight) continue;
            if(option.getHeight() > maxCoef * minHeight) continue;

            if(Math.abs(ratioDiff) < minRatioDiff) {
                minRatioDiff = Math.abs(ratioDiff);
                bestCandidate = option;
            } else if (Math.abs(ratioDiff) == minRatioDiff) {
                if(bestCandidate.getHeight() < option.getHeight()){
                    minRatioDiff = Math.abs(ratioDiff);
                    bestCandidate = option;
                }
            }
        }

        // Pass two drops the ratio tolerance but keeps both height bounds, taking the nearest
        // ratio inside the band.
        if (bestCandidate == null) {
            minRatioDiff = Double.MAX_VALUE;
            for (Size option : result) {
                if(option.getHeight() > maxCoef * minHeight) continue;
                if(option.getHeight() < minHeight) continue;

                double ratio = ((double) option.getWidth()) / option.getHeight();
                double ratioDiff = ratio - targetRatio;
                if(Math.abs(ratioDiff) < minRatioDiff) {
                    minRatioDiff = Math.abs(ratioDiff);
                    bestCandidate = option;
                } else if (Math.abs(ratioDiff) == minRatioDiff) {
                    if(bestCandidate.getHeight() < option.getHeight()){
                        minRatioDiff = Math.abs(ratioDiff);
                        bestCandidate = option;
                    }
                }
            }
        }

        // Pass three keeps only the lower height bound, so sizes above the cap become eligible.
        if (bestCandidate == null) {
            minRatioDiff = Double.MAX_VALUE;
            for (Size option : result) {
                if(option.getHeight() < minHeight) continue;

                double ratio = ((double) option.getWidth()) / option.getHeight();
                double ratioDiff = ratio - targetRatio;
                if(Math.abs(ratioDiff) < minRatioDiff) {
                    minRatioDiff = Math.abs(ratioDiff);
                    bestCandidate = option;
                } else if (Math.abs(ratioDiff) == minRatioDiff) {
                    if(bestCandidate.getHeight() < option.getHeight()){
                        minRatioDiff = Math.abs(ratioDiff);
                        bestCandidate = option;
                    }
                }
            }
        }

        // Reached when every size is shorter than the screen's short side; the first listed size
        // is used.
        if (bestCandidate == null) {
            bestCandidate = result[0];
        }
        return bestCandidate;
    }

    public void switchCamera(boolean frontCamera) {
        // The order matters. currentId and useCamera2 are set before setFlashEnabled so the stored
        // flash state goes to the path the new lens uses. Then mirroring is set for the front lens
        // and the camera is opened.
        CameraCharacteristics chose = frontCamera ? frontCharacteristics : backCharacteristics;
        currentId = frontCamera ? frontId : backId;
        useCamera2 = canUseCamera2(chose);
        setFlashEnabled(flashEnabled);
        if (useCamera2) {
            camera2Controller.setMirrorEnabled(frontCamera);
            camera2Controller.openCamera(currentId, chose);
        } else {
            try {
                legacyHelper.setMirror(frontCamera);
                // The Camera1 path parses the id as an integer; a failure to parse or open leaves
                // the camera closed and tells the state listener so.
                legacyHelper.open(Integer.parseInt(currentId));
            } catch (Exception e) {
                if (legacyHelper.stateListener != null) legacyHelper.stateListener.onClosed();
            }
        }
    }

    /**
     * Any non-empty id other than frontId maps to the back characteristics, and an empty id also
     * falls back to them.
     */
    public CameraCharacteristics currentCharacteristics() {
        if (!TextUtils.isEmpty(currentId)) {
            return currentId.equals(frontId) ? frontCharacteristics : backCharacteristics;
        }
        return backCharacteristics;
    }

    /**
     * The flag is stored even when no camera is open, so switchCamera can reapply it later.
     */
    public void setFlashEnabled(boolean enable) {
        this.flashEnabled = enable;
        if (useCamera2) {
            camera2Controller.setFlashEnabled(enable);
        } else {
            legacyHelper.setFlashOn(enable);
        }
    }

    /**
     * On Camera1 the display rotation is converted to degrees and combined with the current id to
     * get the display orientation. If the id cannot be parsed or the lookup throws, 0 degrees is
     * applied.
     */
    public void updateOrientation() {
        if (useCamera2) {
            camera2Controller.updateOrientation();
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int rotation = displayRotationToDegrees(windowManager.getDefaultDisplay().getRotation());
            int degrees = 0;
            try {
                degrees = legacyHelper.getDisplayOrientation(rotation, Integer.parseInt(getCurrentId()));
            } catch (Exception e) {
            }
            legacyHelper.setDisplayOrientation(degrees);
            legacyHelper.applyDisplayOrientation();
        }
    }

    public boolean isFrontCamera() {
        if (currentId == null) return false;
        return currentId.equals(frontId);
    }

    /**
     * On Camera1 this releases the camera rather than only stopping the preview.
     */
    public void stopPreview() {
        if (useCamera2) {
            camera2Controller.stopPreview();
        } else {
            legacyHelper.releaseCamera();
        }
    }


    /**
     * Unknown rotation values map to 0 degrees, like ROTATION_0.
     */
    public int displayRotationToDegrees(int displayRotation) {
        switch (displayRotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    public interface PictureCallback {
        void onCapture();

        void onPicture(byte[] data);
    }

    public void setPreviewTexture(SurfaceTexture texture) {
        if (useCamera2) {
            camera2Controller.setPreviewTexture(texture);
        } else {
            legacyHelper.setPreviewTexture(texture);
        }
    }

    public int getSensorOrientation() {
        return currentCharacteristics().get(CameraCharacteristics.SENSOR_ORIENTATION);
    }

    /**
     * Unlike reading currentId directly, this writes backId into currentId when it is empty.
     */
    public String getCurrentId() {
        if (TextUtils.isEmpty(currentId)) {
            currentId = backId;
        }
        return currentId;
    }

}
