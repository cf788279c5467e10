package app.camera.legacy;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CameraProfile;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Rational;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.bramerel.edit.free.CameraApp;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.storage.DeviceUtils;
import app.widget.size.cache.model.Resolution;

/**
 * 相机2.0
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2Proxy implements CameraProxy {

    /**
     * 图片的量化程度
     */
    public int jpegQuality = 85;

    public final CameraManager cameraManager;

    /**
     * 同步锁
     */
    public final Object cameraLock = new Object();

    /**
     * 预览尺寸
     */
    public Size previewSize;

    /**
     * 图片尺寸
     */
    public Size pictureSize;

    /**
     * 相机参数
     */
    public final Camera.Parameters parameters = null;

    /**
     * 聚焦开始时间
     */
    public long focusStartTime = -1L;

    public Integer aeState = null;
    public CaptureRequest.Builder previewRequestBuilder;
    public CameraDevice cameraDevice;

    public SurfaceTexture surfaceTexture;
    public Surface previewSurface;
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public ImageReader imageReader;
    public CameraCaptureSession captureSession;
    public boolean aeRegionsSupported;
    public StreamConfigurationMap streamConfigMap;
    public boolean flashAvailable;
    public float maxZoom;
    public Rect activeArrayRect;

    /**
     * 相机ID
     */
    public int cameraId = 0;

    /**
     * 是否启动预览
     */
    public boolean previewStarted = false;

    /**
     * 是否镜像
     */
    public boolean mirrored = false;

    /**
     * JPEG 方向
     */
    public int jpegOrientation = 0;
    /**
     * 是否使用缩放
     */
    public boolean zoomEnabled = false;
    public Rect zoomCropRect;
    public float zoomRatio = 1.0f;
    /**
     * 状态
     */
    public int captureState = 0;
    public int captureStep = 0;

    /**
     * 上个对焦状态
     */
    public int lastAfState = -1;

    /**
     * 聚焦是否未启动
     */
    public boolean afInactive = false;
    /**
     * 自动曝光模式
     */
    public int aeMode = CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH;
    public int flashMode = CaptureRequest.FLASH_MODE_OFF;
    public int flashModeSetting = -2;

    /**
     * 重设计划
     */
    public boolean resetScheduled = false;

    public Camera.AutoFocusCallback autoFocusCallback = null;
    public Camera.AutoFocusMoveCallback autoFocusMoveCallback = null;
    public Camera.PreviewCallback previewCallback = null;
    public Camera.PictureCallback pictureCallback = null;

    public static final SparseIntArray ORIENTATION_MAP = new SparseIntArray();


    static {
        // Keyed by display rotation index 0 to 3, giving a JPEG rotation in degrees for each.
        ORIENTATION_MAP.append(0, 90);
        ORIENTATION_MAP.append(1, 0);
        ORIENTATION_MAP.append(2, 270);
        ORIENTATION_MAP.append(3, 180);
    }

    /**
     * Order matters: characteristics must be read first because they can reject the camera by
     * throwing Factory, and the background thread must exist before openCamera, which passes
     * backgroundHandler to the open call.
     */
    public Camera2Proxy(int cameraID) throws Factory {
        this.cameraId = cameraID;
        cameraManager = (CameraManager) CameraApp.getGlobalContext().getSystemService(Context.CAMERA_SERVICE);

        initCharacteristics();
        startBackgroundThread();
        openCamera();
    }

    @Override
    public int getFlashMode() {
        return flashModeSetting;
    }

    @Override
    public float getMaxZoom() {
        return maxZoom;
    }

    @Override
    public Camera.Parameters getParameters() {
        return parameters;
    }

    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }

    @Override
    public void release() {
        previewStarted = false;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        stopBackgroundThread();
    }

    @Override
    public void setFlashMode(int flashMode) {
        // Codes follow getFlashModeName: 0 auto, 1 off, 2 on, 3 torch. Any other value is still
        // stored, but the AE and flash modes keep their previous values.
        this.flashModeSetting = flashMode;
        switch (flashMode) {
            case 0:
                aeMode = CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH;
                this.flashMode = CaptureRequest.FLASH_MODE_OFF;
                break;
            case 1:
                aeMode = CaptureRequest.CONTROL_AE_MODE_ON;
                this.flashMode = CaptureRequest.FLASH_MODE_OFF;
                break;
            case 2:
                aeMode = CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH;
                this.flashMode = CaptureRequest.FLASH_MODE_OFF;
                break;
            case 3:
                aeMode = CaptureRequest.CONTROL_AE_MODE_ON;
                this.flashMode = CaptureRequest.FLASH_MODE_TORCH;
                break;
        }
        // Before the session exists, the new modes are only stored; applyCaptureSettings picks
        // them up when the session is configured.
        if (!flashAvailable || !previewStarted || captureSession == null) {
            return;
        }
        try {
            previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            if (flashAvailable) {
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            }
            // State 7 makes the next completed capture re-run applyCaptureSettings on the preview
            // request, which replaces the plain AE_MODE_ON set just above with the chosen modes.
            captureState = 7;
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, backgroundHandler);
            try {
                // This blocks the calling thread for 200 ms after the request is queued.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (CameraAccessException | IllegalStateException ignored) {
        }
    }

    /**
     * 对焦拍照照相
     */
    public final void takePictureWithFlashCheck() {
        if (captureSession == null) {
            return;
        }
        // Off and torch never run AE precapture. Auto skips it while AE is converged or its state
        // is not yet known. On, and auto with AE not converged, go through precapture.
        boolean flashOffOrTorch = (flashModeSetting == 1 || flashModeSetting == 3);
        boolean flashFired = aeState != null && aeState != CaptureRequest.CONTROL_AE_STATE_CONVERGED;
        if (flashOffOrTorch) {
            captureStillNoFlash();
        } else if (flashModeSetting == 0 && !flashFired) {
            captureStillNoFlash();
        } else {
            captureWithPrecapture();
        }
    }

    @Override
    public void setAutoFocusMoveCallback(Object cb) {
        if (!previewStarted || captureSession == null) {
            return;
        }
        this.autoFocusMoveCallback = (Camera.AutoFocusMoveCallback) cb;
    }

    @Override
    public void setPreviewSize(Resolution size) {
        if (size != null) {
            if (mirrored) {
                previewSize = new Size(size.height(), size.width());
            } else {
                previewSize = new Size(size.width(), size.height());
            }

            // getFocusMeteringRect reads this rect's width() and height() as the x and y of the
            // focus point, so a 1920x1080 preview gives Rect(0, 0, 960, 540), a point at the
            // preview's centre.
            focusAreaRect = new Rect(0, 0, previewSize.getWidth() / 2, previewSize.getHeight() / 2);
        }
    }

    @Override
    public List<Resolution> getSupportedPictureSizes() {
        if (streamConfigMap != null) {
            Size[] outputs = streamConfigMap.getOutputSizes(ImageFormat.JPEG);
            List<Resolution> result = new ArrayList<>();
            for (Size s : outputs) {
                result.add(new Resolution(s.getWidth(), s.getHeight()));
            }
            return result;
        }
        return null;
    }

    @Override
    public void setZoom(float zoomRatio) {
        this.zoomRatio = zoomRatio;
        // zoomEnabled is set before the early return, so later requests built through
        // applyCaptureSettings also carry zoomCropRect.
        zoomEnabled = true;
        if (!previewStarted || captureSession == null) {
            return;
        }
        try {
            int centerX = activeArrayRect.width() / 2;
            int centerY = activeArrayRect.height() / 2;
            // A crop centred on the sensor, with half-sides of size/(2*ratio). For a 4000x3000
            // active array at ratio 2: half-sides 1000 and 750, crop (1000, 750, 3000, 2250).
            int cropW = (int) (activeArrayRect.width() / (zoomRatio * 2.0));
            int cropH = (int) (activeArrayRect.height() / (zoomRatio * 2.0));
            zoomCropRect = new Rect(centerX - cropW, centerY - cropH, centerX + cropW, centerY + cropH);
            previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomCropRect);
            // State 1 is reset to 0 by the next completed capture.
            captureState = 1;
            previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
        }
    }

    public final void createCaptureSession() {
        try {
            // The reader holds at most three JPEG images at once.
            imageReader = ImageReader.newInstance(pictureSize.getWidth(), pictureSize.getHeight(), ImageFormat.JPEG, 3);
            imageReader.setOnImageAvailableListener(onImageAvailableListener, backgroundHandler);
            // Configure surface texture
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            previewSurface = new Surface(surfaceTexture);
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW);
            previewRequestBuilder.addTarget(previewSurface);
            // Every surface a request may target must be listed here. Still captures can only go
            // to the preview surface or to this reader.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()), sessionStateCallback, backgroundHandler);
            // Block until the session state callback reports a result
            synchronized (cameraLock) {
                while (!sessionStateCallback.configured) {
                    try {
                        cameraLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (CameraAccessException e) {
            captureSession = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void autoFocus(final Object focusFinishedListener) {
        // Ignore if preview has not started.
        if (!previewStarted || captureSession == null) {
            return;
        }
        this.autoFocusCallback = (Camera.AutoFocusCallback) focusFinishedListener;
        try {
            // State 5 routes the following results into the auto-focus branch of
            // handleCaptureState.
            captureState = 5;
            resetScheduled = false;
            previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{new MeteringRectangle(getFocusMeteringRect(), MeteringRectangle.METERING_WEIGHT_MAX)});
            if (aeRegionsSupported) {
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{new MeteringRectangle(getFocusMeteringRect(), MeteringRectangle.METERING_WEIGHT_MAX)});
            }
            // This reapplies zoom and flash so the metering request keeps the user's crop and AE
            // settings.
            applyCaptureSettings(previewRequestBuilder, false);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            // Triggers are sent idle first, and only then set to START. Switching the builder back
            // to IDLE afterwards keeps later builds from re-triggering AF and precapture.
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, backgroundHandler);
            captureSession.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            captureSession.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
        } catch (CameraAccessException | IllegalStateException e) {
        }
    }

    public final void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }
        // quitSafely lets messages already due run; join waits for them before the fields are
        // cleared.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
        }
    }

    public final void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    @Override
    public void reconnect() {
        @SuppressWarnings("unused")
        boolean currentlyPreviewing = previewStarted;
    }

    /**
     * 资源关闭
     */
    @Override
    public void stopPreview() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    /**
     * 聚焦区
     */
    public Rect focusAreaRect;

    @Override
    public void setFocusArea(Rect areaRect) {
        this.focusAreaRect = areaRect;
    }

    @Override
    public Bundle getExtras() {
        final Bundle bundle = new Bundle();
        CameraCharacteristics cs = null;
        try {
            cs = cameraManager.getCameraCharacteristics(String.valueOf(cameraId));
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        final Boolean flash = cs.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        flashAvailable = flash != null && flash;
        final Integer hwLevel = cs.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (null != hwLevel) bundle.putInt("camera_level_l", hwLevel);
        final Boolean autoExposureLock = null != previewRequestBuilder ? previewRequestBuilder.get(CaptureRequest.CONTROL_AE_LOCK) : null;
        if (null != autoExposureLock) bundle.putBoolean("auto_exposure_lock_b", autoExposureLock);
        final Boolean autoWhiteBalanceLock = null != previewRequestBuilder ? previewRequestBuilder.get(CaptureRequest.CONTROL_AWB_LOCK) : null;
        if (null != autoWhiteBalanceLock) bundle.putBoolean("auto_white_balance_lock_b", autoWhiteBalanceLock);
        final Rational exposureCompensationStep = cs.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        if (null != exposureCompensationStep)
            bundle.putFloat("exposure_compensation_step_d", exposureCompensationStep.floatValue());
        final Integer exposureCompensationIndex = null != previewRequestBuilder ? previewRequestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION) : null;
        if (null != exposureCompensationIndex)
            bundle.putInt("exposure_compensation_index_l", exposureCompensationIndex);
        final Float farFocusDistance = cs.get(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);
        if (null != farFocusDistance)
            bundle.putFloat("focus_distance_far_index_d", farFocusDistance);
        final Float closeFocusDistance = cs.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        if (null != closeFocusDistance)
            bundle.putFloat("focus_distance_near_index_d", closeFocusDistance);
        final Float optimalFocusDistance = null != previewRequestBuilder ? previewRequestBuilder.get(CaptureRequest.LENS_FOCUS_DISTANCE) : null;
        if (null != optimalFocusDistance)
            bundle.putFloat("focus_distance_optimal_index_d", optimalFocusDistance);
        final Integer antibandingMode = null != previewRequestBuilder ? previewRequestBuilder.get(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE) : null;
        if (null != antibandingMode)
            bundle.putString("antibanding_s", getAntibandingName(antibandingMode));
        if (flashAvailable)
            bundle.putString("flash_mode_s", getFlashModeName());
        if (null != previewRequestBuilder) {
            final Integer focusMode = previewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE);
            if (null != focusMode) bundle.putString("focus_mode_s", getAfModeName(focusMode));
            final Integer sceneMode = previewRequestBuilder.get(CaptureRequest.CONTROL_SCENE_MODE);
            if (null != sceneMode) bundle.putString("scene_mode_s", getSceneModeName(sceneMode));
            final Integer wb = previewRequestBuilder.get(CaptureRequest.CONTROL_AWB_MODE);
            if (null != wb) bundle.putString("white_balance_s", getAwbModeName(wb));
            bundle.putInt("zoom_l", (int) zoomRatio);
            final Float focalLength = previewRequestBuilder.get(CaptureRequest.LENS_FOCAL_LENGTH);
            if (null != focalLength) bundle.putFloat("focal_length_d", focalLength);
        }
        return bundle;
    }

    public void captureStillNoFlash() {
        try {
            if (null == cameraDevice || null == captureSession) {
                return;
            }
            final CaptureRequest.Builder captureUiRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureUiRequest.addTarget(imageReader.getSurface());
            captureUiRequest.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
            captureUiRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            applyCaptureSettings(captureUiRequest, false);
            captureUiRequest.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            captureUiRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            if (flashModeSetting == 2) {
                captureUiRequest.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            } else {
                captureUiRequest.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            }
            captureUiRequest.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation);
            captureUiRequest.set(CaptureRequest.JPEG_QUALITY, (byte) jpegQuality);
            captureStep = 0;
            if (null != captureSession) {
                captureSession.capture(captureUiRequest.build(), captureCallback, backgroundHandler);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setPreviewCallback(Camera.PreviewCallback cb) {
        previewCallback = cb;
        pictureCallback = null;
    }

    /**
     * 查询相机的特征信息
     */
    public final void initCharacteristics() throws Factory {
        try {
            // This falls back to 85 when the platform cannot supply a profile quality.
            jpegQuality = CameraProfile.getJpegEncodingQualityParameter(CameraProfile.QUALITY_HIGH);
        } catch (RuntimeException e) {
            jpegQuality = 85;
        }
        try {
            final CameraCharacteristics cs = cameraManager.getCameraCharacteristics(String.valueOf(cameraId));
            final StreamConfigurationMap configurationMap = cs.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            streamConfigMap = configurationMap;
            final Boolean flash = cs.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            flashAvailable = flash != null && flash;
            final Float digitalZoom = cs.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            maxZoom = digitalZoom;
            final Rect rect = cs.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            activeArrayRect = rect;
            final int hwLevel = cs.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            defaultCropRect = cs.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            // AE regions are set only when the device reports at least one.
            aeRegionsSupported = (cs.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) > 0);
            // Legacy hardware, or no preview size as large as the screen, rejects the camera with
            // Factory.
            if (!isSupportedHardwareLevel(hwLevel)) {
                throw new Factory();
            }
        } catch (CameraAccessException ignored) {
        } catch (AssertionError e) {
            throw new Factory();
        }
    }

    @Override
    public void startPreview() {
        if (this.previewStarted) {
            createCaptureSession();
        }
    }

    @Override
    public void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                            Camera.PictureCallback jpeg) {
        pictureCallback = jpeg;
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                // afInactive means AF is not passive scanning, so the shot goes straight to the
                // flash check; otherwise focus is locked first.
                if (afInactive) {
                    takePictureWithFlashCheck();
                } else {
                    lockFocusForCapture();
                }
            }
        });
    }

    /**
     * 对焦位置
     */
    public final void lockFocusForCapture() {
        if (null == cameraDevice || null == captureSession) {
            return;
        }
        try {
            final CaptureRequest.Builder captureUiRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // This targets only the preview surface, so the request produces no JPEG. It only
            // starts AF, and step 2 waits for AF to leave passive scan.
            captureUiRequest.addTarget(previewSurface);
            captureUiRequest.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            captureUiRequest.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
            captureUiRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            captureUiRequest.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{new MeteringRectangle(getFocusMeteringRect(), MeteringRectangle.METERING_WEIGHT_MAX)});
            captureUiRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            applyCaptureSettings(captureUiRequest, false);
            focusStartTime = System.currentTimeMillis();
            captureStep = 2;
            captureSession.capture(captureUiRequest.build(), captureCallback, backgroundHandler);
        } catch (Exception ignored) {
        }
    }

    /**
     * At least one SurfaceTexture output size must have a long side of at least the screen's long
     * side. For a 2340x1080 screen, a 2340x1080 or larger size is needed. An empty size list gives
     * false.
     */
    public final boolean isSupportedHardwareLevel(int hwLevel) {
        if (hwLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) { // 2
            return false;
        }

        final Point screenSize = DeviceUtils.getScreenSize();
        int screenLength = Math.max(screenSize.x, screenSize.y);
        Size[] supportedSizes = streamConfigMap.getOutputSizes(SurfaceTexture.class);
        boolean sizeOk = false;
        for (Size size : supportedSizes) {
            final int realSize = size.getHeight() > size.getWidth() ? size.getHeight() : size.getWidth();
            sizeOk = screenLength <= realSize;
            if (sizeOk) {
                break;
            }
        }

        return sizeOk;
    }

    /**
     * 获取预览数据的尺寸
     *
     * @return 尺寸集合
     */
    @Override
    public List<Resolution> getSupportedPreviewSizes() {
        if (streamConfigMap != null) {
            Size[] outputs = streamConfigMap.getOutputSizes(SurfaceTexture.class);
            List<Resolution> result = new ArrayList<>();
            for (Size s : outputs) {
                result.add(new Resolution(s.getWidth(), s.getHeight()));
            }
            return result;
        }
        return null;
    }

    @Override
    public void setPictureSize(Resolution size) {
        if (size != null) {
            if (mirrored) {
                pictureSize = new Size(size.height(), size.width());
            } else {
                pictureSize = new Size(size.width(), size.height());
            }
        }
    }

    @Override
    public void setThumbnailSize(Resolution size) {
    }

    @Override
    public void setVideoSize(Resolution size) {
    }

    @Override
    public void setMode(int i) {

    }

    @Override
    public void setFaceDetectionListener(Object callback) {
    }

    @Override
    public void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback) {

    }

    @Override
    public void setZoomChangeListener(Camera.OnZoomChangeListener listener) {

    }

    /**
     * flashFired is true only from captureWithPrecapture. With mode 2 it fires a single flash
     * instead of the stored modes. The calls are skipped on devices without a flash unit.
     */
    public final void applyCaptureSettings(CaptureRequest.Builder builder, boolean flashFired) {
        if (zoomEnabled) {
            builder.set(CaptureRequest.SCALER_CROP_REGION, zoomCropRect);
        }
        if (flashAvailable) {
            if (flashModeSetting == 2 && flashFired) {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE);
            } else {
                builder.set(CaptureRequest.CONTROL_AE_MODE, aeMode);
                builder.set(CaptureRequest.FLASH_MODE, flashMode);
            }
        }
    }

    /**
     * 打开相机
     */
    public final void openCamera() {
        previewStarted = false;
        try {
            // Before M, the permission is granted at install time. From M on, without the
            // permission, nothing opens and previewStarted stays false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                cameraManager.openCamera(String.valueOf(cameraId), deviceStateCallback, backgroundHandler);
            } else if (CameraApp.getGlobalContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraManager.openCamera(String.valueOf(cameraId), deviceStateCallback, backgroundHandler);
            }
        } catch (CameraAccessException ignored) {
        }
    }

    /**
     * 回调接口
     */
    public final CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            Camera2Proxy.this.cameraDevice = cameraDevice;
            // previewStarted here means the device is open; startPreview builds the session only
            // after this.
            previewStarted = true;
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            if (Camera2Proxy.this.cameraDevice != null) {
                Camera2Proxy.this.cameraDevice.close();
                Camera2Proxy.this.cameraDevice = null;
            }
            previewStarted = false;
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            if (Camera2Proxy.this.cameraDevice != null) {
                Camera2Proxy.this.cameraDevice.close();
                Camera2Proxy.this.cameraDevice = null;
            }
            previewStarted = false;
        }

        @Override
        public void onClosed(@NonNull CameraDevice camera) {
            super.onClosed(camera);
            Camera2Proxy.this.cameraDevice = null;
        }
    };

    public class SessionStateCallback extends CameraCaptureSession.StateCallback {
        public boolean configured = false;
        @Override
        public void onConfigured(CameraCaptureSession cameraCaptureSession) {
            // onConfigured locks on the class object, while the waiter is woken through
            // cameraLock.
            synchronized (Camera2Proxy.class) {
                // If the device has already closed, the waiter in createCaptureSession is still
                // released.
                if (null == cameraDevice) {
                    synchronized (cameraLock) {
                        configured = true;
                        cameraLock.notifyAll();
                    }
                    return;
                }
                captureSession = cameraCaptureSession;
                try {
                    // Set the default preview captureUiRequest
                    previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
                    applyCaptureSettings(previewRequestBuilder, false);
                    if (null != captureSession) {
                        captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, backgroundHandler);
                    }
                } catch (CameraAccessException e) {
                    captureSession = null;
                } catch (IllegalStateException e) {
                    captureSession = null;
                }
                synchronized (cameraLock) {
                    configured = true;
                    cameraLock.notifyAll();
                }
                if (Camera2Proxy.this.previewCallback != null) {
                    // Null arguments serve only as a signal that the preview session is running.
                    Camera2Proxy.this.previewCallback.onPreviewFrame(null, null);
                }
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
            synchronized (cameraLock) {
                configured = true;
                cameraLock.notifyAll();
            }
            previewStarted = false;
            captureSession = null;
        }

        @Override
        public void onClosed(@NonNull CameraCaptureSession session) {
        }
    }

    public final SessionStateCallback sessionStateCallback = new SessionStateCallback();

    public final CameraCaptureSession.CaptureCallback captureCallback = new PreviewCaptureCallback(this);

    /**
     * Callback for when a JPEG image is ready.
     */
    public ImageReader.OnImageAvailableListener onImageAvailableListener = reader -> {
        Image image = reader.acquireNextImage();
        if (image == null) {
            return;
        }
        try {

            int ii = image.getPlanes().length;
            // JPEG images carry a single plane holding the whole encoded file.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            if (buffer != null) {
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);//由缓冲区存入字节数组
                if (pictureCallback != null) {
                    pictureCallback.onPictureTaken(bytes, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            image.close();
        }
    };

    public Rect defaultCropRect;

    /**
     * 获取对焦区域的矩形
     */
    public final Rect getFocusMeteringRect() {
        // This maps the focus point from preview coordinates into the sensor crop, with the
        // preview scaled to fit the crop and centred. For a 4000x3000 crop and a 1920x1080
        // preview: the ratio is 4000/1920 ≈ 2.083, yOffset = (3000 − 2250)/2 = 375, and xOffset =
        // 0.
        Rect cropSensor = new Rect();
        final Rect crop = previewRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
        if (crop != null) {
            cropSensor.set(crop);
        } else {
            cropSensor.set(defaultCropRect);
        }
        final int cropW = cropSensor.width();
        final int cropH = cropSensor.height();
        final float srcRatio;
        final int xOffset;
        final int yOffset;
        if (previewSize.getHeight() * cropW > previewSize.getWidth() * cropH) {
            srcRatio = (float) (cropH * 1.0 / previewSize.getHeight());
            xOffset = (int) (cropW - previewSize.getWidth() * srcRatio) / 2;
            yOffset = 0;
        } else {
            srcRatio = (float) (cropW * 1.0 / previewSize.getWidth());
            yOffset = (int) (cropH - previewSize.getHeight() * srcRatio) / 2;
            xOffset = 0;
        }
        float left = focusAreaRect.width() * srcRatio + xOffset + cropSensor.left;
        float top = focusAreaRect.height() * srcRatio + yOffset + cropSensor.top;
        // Front facing camera is mirrored
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            top = cropH - focusAreaRect.height() * srcRatio - yOffset - cropSensor.top;
        }

        // The metering box extends 5% of the crop size on each side of the point, for example
        // 200x150 for a 4000x3000 crop.
        double width = cropSensor.width() * 0.05;
        double height = cropSensor.height() * 0.05;

        // The box is clamped to the crop's left..right and top..bottom.
        int finalLeft = DeviceUtils.clamp((int) (left - width), cropSensor.left, cropSensor.right);
        int finalRight = DeviceUtils.clamp((int) (left + width), cropSensor.left, cropSensor.right);
        int finalTop = DeviceUtils.clamp((int) (top - height), cropSensor.top, cropSensor.bottom);
        int finalBottom = DeviceUtils.clamp((int) (top + height), cropSensor.top, cropSensor.bottom);
        Rect rect = new Rect();
        rect.left = finalLeft;
        rect.right = finalRight;
        rect.top = finalTop;
        rect.bottom = finalBottom;
        return rect;
    }

    public final String getFlashModeName() {
        String flashMode = "";
        switch (flashModeSetting) {
            case 0:
                flashMode = "auto";
                break;
            case 1:
                flashMode = "off";
                break;
            case 2:
                flashMode = "on";
                break;
            case 3:
                flashMode = "torch";
                break;
            default:
        }
        return flashMode;
    }

    public final String getAwbModeName(int raw) {
        String val = "";
        switch (raw) {
            case CameraMetadata.CONTROL_AWB_MODE_OFF:
                val = "CONTROL_AWB_MODE_OFF";
                break;
            case CameraMetadata.CONTROL_AWB_MODE_AUTO:
                val = "CONTROL_AWB_MODE_AUTO";
                break;
            case CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT:
                val = "CONTROL_AWB_MODE_CLOUDY_DAYLIGHT";
                break;
            case CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT:
                val = "CONTROL_AWB_MODE_DAYLIGHT";
                break;
            case CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT:
                val = "CONTROL_AWB_MODE_FLUORESCENT";
                break;
            case CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT:
                val = "CONTROL_AWB_MODE_INCANDESCENT";
                break;
            case CameraMetadata.CONTROL_AWB_MODE_SHADE:
                val = "CONTROL_AWB_MODE_SHADE";
                break;
            case CameraMetadata.CONTROL_AWB_MODE_TWILIGHT:
                val = "CONTROL_AWB_MODE_TWILIGHT";
                break;
            case CameraMetadata.CONTROL_AWB_MODE_WARM_FLUORESCENT:
                val = "CONTROL_AWB_MODE_WARM_FLUORESCENT";
                break;
        }
        return val;
    }

    public final String getSceneModeName(int raw) {
        String val = "";
        switch (raw) {
            case CameraMetadata.CONTROL_SCENE_MODE_ACTION:
                val = "CONTROL_SCENE_MODE_ACTION";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_BARCODE:
                val = "CONTROL_SCENE_MODE_BARCODE";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_BEACH:
                val = "CONTROL_SCENE_MODE_BEACH";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_CANDLELIGHT:
                val = "CONTROL_SCENE_MODE_CANDLELIGHT";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_DISABLED:
                val = "CONTROL_SCENE_MODE_DISABLED";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_FACE_PRIORITY:
                val = "CONTROL_SCENE_MODE_FACE_PRIORITY";
                break;
            case 19:
                val = "CONTROL_SCENE_MODE_FACE_PRIORITY_LOW_LIGHT";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_FIREWORKS:
                val = "CONTROL_SCENE_MODE_FIREWORKS";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_HDR:
                val = "CONTROL_SCENE_MODE_HDR";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_HIGH_SPEED_VIDEO:
                val = "CONTROL_SCENE_MODE_HIGH_SPEED_VIDEO";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_LANDSCAPE:
                val = "CONTROL_SCENE_MODE_LANDSCAPE";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_NIGHT:
                val = "CONTROL_SCENE_MODE_NIGHT";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_NIGHT_PORTRAIT:
                val = "CONTROL_SCENE_MODE_NIGHT_PORTRAIT";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_PARTY:
                val = "CONTROL_SCENE_MODE_PARTY";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_PORTRAIT:
                val = "CONTROL_SCENE_MODE_PORTRAIT";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_SNOW:
                val = "CONTROL_SCENE_MODE_SNOW";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_SPORTS:
                val = "CONTROL_SCENE_MODE_SPORTS";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_STEADYPHOTO:
                val = "CONTROL_SCENE_MODE_STEADYPHOTO";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_SUNSET:
                val = "CONTROL_SCENE_MODE_SUNSET";
                break;
            case CameraMetadata.CONTROL_SCENE_MODE_THEATRE:
                val = "CONTROL_SCENE_MODE_THEATRE";
                break;
        }
        return val;
    }

    public final String getAfModeName(int raw) {
        String val = "";
        switch (raw) {
            case CameraMetadata.CONTROL_AF_MODE_AUTO:
                val = "AUTO";
                break;
            case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                val = "CONTINUOUS_PICTURE";
                break;
            case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                val = "CONTINUOUS_VIDEO";
                break;
            case CameraMetadata.CONTROL_AF_MODE_EDOF:
                val = "CONTROL_AF_MODE_EDOF";
                break;
            case CameraMetadata.CONTROL_AF_MODE_MACRO:
                val = "MACRO";
                break;
            case CameraMetadata.CONTROL_AF_MODE_OFF:
                val = "OFF";
                break;
        }
        return val;
    }

    public final String getAntibandingName(int raw) {
        String val = "";
        switch (raw) {
            case CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_50HZ:
                val = "50HZ";
                break;
            case CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_60HZ:
                val = "60HZ";
                break;
            case CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_AUTO:
                val = "AUTO";
                break;
            case CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_OFF:
                val = "OFF";
                break;
        }
        return val;
    }

    public final void captureWithPrecapture() {
        if (null == cameraDevice) {
            return;
        }
        try {
            // This targets only the preview surface. The JPEG is taken later by
            // captureStillNoFlash once the callback's step 4 ends.
            final CaptureRequest.Builder captureUiRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureUiRequest.addTarget(previewSurface);
            captureUiRequest.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
            // Use continuous-picture auto-focus
            captureUiRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            captureUiRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            applyCaptureSettings(captureUiRequest, true);
            focusStartTime = System.currentTimeMillis();
            // Trigger pre-capture metering
            captureUiRequest.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            // Step 3 makes the callback wait for AE to enter precapture, for at most 1300 ms.
            captureStep = 3;
            captureSession.capture(captureUiRequest.build(), captureCallback, backgroundHandler);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void stopFaceDetection() {
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void enableShutterSound(boolean hint) {

    }

    @Override
    public void setPreviewDisplay(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void setParameters(Camera.Parameters params) {

    }

    @Override
    public void addCallbackBuffer(byte[] data) {

    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {
        mirrored = false;
        // The display orientation is used as the JPEG orientation as given. Mirroring is always
        // turned off here.
        jpegOrientation = displayOrientation;
    }

    @Override
    public void startFaceDetection() {

    }

    @Override
    public boolean isZoomSupported() {
        return true;
    }

    @Override
    public void cancelAutoFocus() {
    }

    @Override
    public void setErrorCallback(Camera.ErrorCallback errorCallback) {
    }
}
