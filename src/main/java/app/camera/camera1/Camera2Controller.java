package app.camera.camera1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The camera2 side of {@link CameraController}: opens a camera device, draws its preview into the
 * given texture and takes JPEG pictures through an ImageReader. All camera work runs on the
 * shared camera thread.
 */
public final class Camera2Controller {
    private static final String TAG = "Camera2Controller";

    private final Context context;
    private final Handler handler;
    private final CameraManager cameraManager;
    private CameraController.StateListener stateListener;
    private CameraDevice device;
    private CameraCaptureSession session;
    private CaptureRequest.Builder previewBuilder;
    private ImageReader imageReader;
    private SurfaceTexture previewTexture;
    private Surface previewSurface;
    private CameraCharacteristics characteristics;
    private Point previewSize = new Point(1280, 720);
    private Point pictureSize = new Point(1280, 720);
    private boolean flashEnabled;
    private boolean mirror;
    private boolean previewRequested;
    private int jpegOrientation;
    private CameraController.PictureCallback pendingPicture;
    private int openGeneration;

    public Camera2Controller(Context context, HandlerThread thread) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(thread.getLooper());
        this.cameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void setStateListener(CameraController.StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setMirrorEnabled(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isMirrorEnabled() {
        return mirror;
    }

    public void setPreviewSize(Point size) {
        if (size != null) {
            previewSize = new Point(size);
        }
    }

    public void setPictureSize(Point size) {
        if (size != null) {
            pictureSize = new Point(size);
        }
    }

    public void setPreviewTexture(SurfaceTexture texture) {
        handler.post(() -> {
            previewTexture = texture;
            if (previewRequested) {
                createSession();
            }
        });
    }

    @SuppressLint("MissingPermission")
    public void openCamera(String id, CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
        handler.post(() -> {
            closeDevice();
            final int generation = openGeneration;
            if (cameraManager == null || id == null) {
                return;
            }
            try {
                cameraManager.openCamera(id, new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(CameraDevice camera) {
                        if (generation != openGeneration) {
                            camera.close();
                            return;
                        }
                        device = camera;
                        updateOrientation();
                        if (stateListener != null) {
                            stateListener.onCameraOpened();
                            stateListener.onReady();
                        }
                    }

                    @Override
                    public void onDisconnected(CameraDevice camera) {
                        camera.close();
                        if (device == camera) {
                            device = null;
                        }
                        if (stateListener != null) {
                            stateListener.onClosed();
                        }
                    }

                    @Override
                    public void onError(CameraDevice camera, int error) {
                        Log.w(TAG, "camera error " + error);
                        onDisconnected(camera);
                    }
                }, handler);
            } catch (CameraAccessException | SecurityException e) {
                Log.w(TAG, "cannot open camera " + id, e);
            }
        });
    }

    /** Starts drawing the preview into the texture, once both the camera and the texture exist. */
    public void startPreview() {
        handler.post(() -> {
            previewRequested = true;
            createSession();
        });
    }

    public void stopPreview() {
        handler.post(() -> {
            previewRequested = false;
            closeSession();
        });
    }

    public void release() {
        handler.post(this::closeDevice);
    }

    public void setFlashEnabled(boolean enabled) {
        flashEnabled = enabled;
        handler.post(this::repeatPreview);
    }

    /** The JPEG orientation the next picture gets, from the sensor and the display rotation. */
    public void updateOrientation() {
        if (characteristics == null) {
            return;
        }
        Integer sensor = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        int sensorOrientation = sensor == null ? 90 : sensor;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager == null ? 0 : windowManager.getDefaultDisplay().getRotation() * 90;
        jpegOrientation = mirror ? (sensorOrientation + rotation) % 360 : (sensorOrientation - rotation + 360) % 360;
    }

    /**
     * Focuses and meters on the tap at x, y of the preview area focusRect, mapped onto the
     * sensor's active array.
     */
    public void setFocusArea(int x, int y, Rect focusRect, CameraCharacteristics characteristics) {
        if (characteristics == null || focusRect == null || focusRect.width() == 0 || focusRect.height() == 0) {
            return;
        }
        Rect active = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (active == null) {
            return;
        }
        // The preview is the sensor turned upright, so the view's x runs along the sensor's y.
        float fx = (float) (x - focusRect.left) / focusRect.width();
        float fy = (float) (y - focusRect.top) / focusRect.height();
        int sensorX = (int) (fy * active.width());
        int sensorY = (int) ((mirror ? fx : 1f - fx) * active.height());
        int half = Math.max(active.width(), active.height()) / 20;
        Rect area = new Rect(Math.max(active.left, sensorX - half), Math.max(active.top, sensorY - half),
                Math.min(active.right, sensorX + half), Math.min(active.bottom, sensorY + half));
        handler.post(() -> {
            if (session == null || previewBuilder == null) {
                return;
            }
            MeteringRectangle[] regions = {new MeteringRectangle(area, MeteringRectangle.METERING_WEIGHT_MAX)};
            previewBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, regions);
            previewBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, regions);
            previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            previewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            try {
                session.capture(previewBuilder.build(), null, handler);
            } catch (CameraAccessException | IllegalStateException e) {
                Log.w(TAG, "focus failed", e);
            }
            previewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            repeatPreview();
        });
    }

    /** Takes one JPEG picture; the callback hears the shutter and then the data. */
    public void takePicture(CameraController.PictureCallback callback) {
        handler.post(() -> {
            if (device == null || session == null || imageReader == null) {
                return;
            }
            try {
                pendingPicture = callback;
                CaptureRequest.Builder builder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                builder.addTarget(imageReader.getSurface());
                builder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation);
                builder.set(CaptureRequest.CONTROL_AE_MODE, flashEnabled
                        ? CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH : CaptureRequest.CONTROL_AE_MODE_ON);
                session.capture(builder.build(), new CameraCaptureSession.CaptureCallback() {
                    @Override
                    public void onCaptureStarted(CameraCaptureSession s, CaptureRequest request, long timestamp, long frameNumber) {
                        if (callback != null) {
                            callback.onCapture();
                        }
                    }
                }, handler);
            } catch (CameraAccessException | IllegalStateException e) {
                Log.w(TAG, "capture failed", e);
                pendingPicture = null;
            }
        });
    }

    private void createSession() {
        if (device == null || previewTexture == null) {
            return;
        }
        closeSession();
        try {
            previewTexture.setDefaultBufferSize(previewSize.x, previewSize.y);
            previewSurface = new Surface(previewTexture);
            imageReader = ImageReader.newInstance(pictureSize.x, pictureSize.y, ImageFormat.JPEG, 2);
            imageReader.setOnImageAvailableListener(reader -> {
                Image image = reader.acquireNextImage();
                if (image == null) {
                    return;
                }
                byte[] data;
                try {
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    data = new byte[buffer.remaining()];
                    buffer.get(data);
                } finally {
                    image.close();
                }
                CameraController.PictureCallback callback = pendingPicture;
                pendingPicture = null;
                if (callback != null) {
                    callback.onPicture(data);
                }
            }, handler);
            previewBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewBuilder.addTarget(previewSurface);
            previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            device.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession s) {
                            session = s;
                            repeatPreview();
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession s) {
                            Log.w(TAG, "session configuration failed");
                        }
                    }, handler);
        } catch (CameraAccessException | IllegalStateException | IllegalArgumentException e) {
            Log.w(TAG, "cannot start preview", e);
        }
    }

    private void repeatPreview() {
        if (session == null || previewBuilder == null) {
            return;
        }
        previewBuilder.set(CaptureRequest.FLASH_MODE, flashEnabled
                ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        try {
            session.setRepeatingRequest(previewBuilder.build(), null, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.w(TAG, "preview request failed", e);
        }
    }

    private void closeSession() {
        if (session != null) {
            session.close();
            session = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
    }

    private void closeDevice() {
        openGeneration++;
        closeSession();
        if (device != null) {
            device.close();
            device = null;
            if (stateListener != null) {
                stateListener.onClosed();
            }
        }
    }
}
