/*
 * Adapts the android.hardware.Camera API to CameraProxy by forwarding each call to the one opened
 * Camera held in device. Every forwarding method checks device for null, so after release() the
 * calls do nothing and the list and parameter getters return null. Preview and picture sizes given
 * through the interface are only stored, and setParameters applies them only when a parameter
 * update fails while mode is 2. Flash, zoom, thumbnail, focus area, video size and extras are not
 * backed by the device: their setters do nothing and their getters return fixed values.
 */
package app.camera.legacy;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import app.widget.size.cache.model.Resolution;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public class LegacyCameraProxy implements CameraProxy {

    /**
     * The opened camera, or null once release() has run; each forwarding method tests it, so calls
     * made after release do nothing.
     */
    public Camera device;

    /**
     * Only the value 2 changes behaviour: it turns on the size-restoring retry in setParameters.
     */
    public int mode = 0;
    /**
     * Last sizes given through setPreviewSize and setPictureSize; they stay null until set and
     * reach the device only in the mode 2 retry.
     */
    public Resolution previewSize;
    public Resolution pictureSize;

    /**
     * The camera is opened during construction, so there is no separate open step before the other
     * calls.
     */
    public LegacyCameraProxy(int cameraId) {
        device = Camera.open(cameraId);
    }

    @Override
    public Camera.Parameters getParameters() {
        // Callers must handle null here once release() has run.
        return device != null ? device.getParameters() : null;
    }

    @Override
    public void lock() {
        if (device != null) {
            device.lock();
        }
    }

    @Override
    public void release() {
        if (device != null) {
            device.release();
            // Clearing the reference makes a second release() a no-op instead of calling release
            // on an already released Camera.
            device = null;
        }
    }

    @Override
    public void unlock() {
        if (device != null) {
            device.unlock();
        }
    }

    @Override
    public void reconnect() {
        if (device != null) {
            try {
                // The IOException is swallowed, so this override never throws it and the caller
                // cannot tell whether the reconnect succeeded.
                device.reconnect();
            } catch (IOException ignorable) {}
        }
    }

    @Override
    public void startFaceDetection() {
        if (device != null) {
            device.startFaceDetection();
        }
    }

    @Override
    public void setErrorCallback(Camera.ErrorCallback cb) {
        if (device != null) {
            device.setErrorCallback(cb);
        }
    }

    @TargetApi(16)
    @Override
    public void setAutoFocusMoveCallback(Object cb) {
        if (device != null) {
            // A non-null object that is not a Camera.AutoFocusMoveCallback throws
            // ClassCastException here; null passes the cast unchanged.
            device.setAutoFocusMoveCallback((Camera.AutoFocusMoveCallback) cb);
        }
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public List<Resolution> getSupportedPictureSizes() {
        if (device != null) {
            // Converts each Camera.Size into a Resolution in the order the parameters list them,
            // e.g. 4032x3024 becomes Resolution(4032, 3024); after release the result is null, not
            // an empty list.
            List<Camera.Size> sizes = device.getParameters().getSupportedPictureSizes();
            List<Resolution> resolutions = new ArrayList<>();
            for (Camera.Size cur : sizes) {
                resolutions.add(new Resolution(cur.width, cur.height));
            }
            return resolutions;
        }

        return null;
    }

    @Override
    public void autoFocus(Object cb) {
        if (device != null) {
            device.autoFocus((Camera.AutoFocusCallback) cb);
        }
    }

    @Override
    public void cancelAutoFocus() {
        if (device != null) {
            device.cancelAutoFocus();
        }
    }

    @Override
    public void stopPreview() {
        if (device != null) {
            device.stopPreview();
        }
    }

    @Override
    public void setPreviewCallbackWithBuffer(Camera.PreviewCallback cb) {
        if (device != null) {
            device.setPreviewCallbackWithBuffer(cb);
        }
    }

    @Override
    public void setZoomChangeListener(Camera.OnZoomChangeListener listener) {
        if (device != null) {
            device.setZoomChangeListener(listener);
        }
    }

    @Override
    public void setParameters(Camera.Parameters params) {

        if (device != null) {
            try {
                // ConcurrentModificationException is caught before the general RuntimeException
                // and dropped with no retry; the subclass catch has to come first, because Java
                // rejects a catch that follows its superclass.
                device.setParameters(params);
            } catch (ConcurrentModificationException e) {
            } catch (RuntimeException e) {
                // in mode 2, retry with the stored preview and picture sizes
                if (mode == 2) {
                    // On a mode 2 failure, params is changed in place, so the caller's object ends
                    // up holding the stored sizes, e.g. a stored previewSize of 1280x720 replaces
                    // the preview size the camera rejected.
                    if (previewSize != null) {
                        params.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
                    }
                    if (pictureSize != null) {
                        params.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
                    }
                    // A single retry with no try around it: a second failure propagates as a
                    // RuntimeException, while in every other mode the first failure is swallowed.
                    device.setParameters(params);
                }
            }
        }
    }

    @Override
    public void setFaceDetectionListener(Object listener) {
        if (device != null) {
            device.setFaceDetectionListener((Camera.FaceDetectionListener) listener);
        }
    }

    @Override
    public void setPreviewCallback(Camera.PreviewCallback cb) {
        if (device != null) {
            device.setPreviewCallback(cb);
        }
    }

    @Override
    public void addCallbackBuffer(byte[] buffer) {
        if (device != null) {
            device.addCallbackBuffer(buffer);
        }
    }

    @Override
    public void startPreview() {
        if (device != null) {
            device.startPreview();
        }
    }

    @Override
    public void setPreviewSize(Resolution resolution) {
        // Only records the size; nothing is sent to the camera here.
        previewSize = resolution;
    }

    @Override
    public void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback post) {
        if (device != null) {
            device.takePicture(shutter, raw, post);
        }
    }

    @Override
    public void stopFaceDetection() {
        if (device != null) {
            device.stopFaceDetection();
        }
    }

    @TargetApi(17)
    @Override
    public void enableShutterSound(boolean enabled) {
        if (device != null) {
            device.enableShutterSound(enabled);
        }
    }

    @Override
    public void setPictureSize(Resolution resolution) {
        // Stored for the mode 2 retry in setParameters, not applied now.
        pictureSize = resolution;
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder surfaceHolder) {
        try {
            // Like the other methods, this does nothing after release.
            if (device != null) {
                device.setPreviewDisplay(surfaceHolder);
            }
        } catch (IOException e) {
            // Wrapping the IOException in a RuntimeException lets this override drop the
            // interface's throws IOException clause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setPreviewTexture(SurfaceTexture texture) {
        if (device != null) {
            try {
                device.setPreviewTexture(texture);
            } catch (IOException e) {
                // Uses the same unchecked wrapping as setPreviewDisplay, although the interface
                // declares no checked exception for this method.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setDisplayOrientation(int rotation) {
        if (device != null) {
            device.setDisplayOrientation(rotation);
        }
    }
    
    @Override
    public int getFlashMode() {
        // Fixed at -1 whatever the camera's state; setFlashMode ignores its argument, so this
        // value never changes.
        return -1;
    }
    
    @Override
    public float getMaxZoom() {
        // Zero pairs with isZoomSupported returning false, and setZoom ignores its argument.
        return 0.0F;
    }
    
    @Override
    public void setFlashMode(int flashMode) {
    }
    
    @Override
    public boolean isZoomSupported() {
        return false;
    }
    
    @Override
    public void setThumbnailSize(Resolution thumbnailSize) {
    }
    
    @Override
    public void setZoom(float zoom) {
    }
    
    @Override
    public void setFocusArea(Rect area) {
    }
    
    @Override
    public Bundle getExtras() {
        // Always null, so callers get no extras from this implementation.
        return null;
    }
    
    @Override
    public void setVideoSize(Resolution size) {
    }
    
    @Override
    public List<Resolution> getSupportedPreviewSizes() {
        if (device != null) {
            // Same conversion as getSupportedPictureSizes, applied to the preview size list.
            List<Camera.Size> sizes = device.getParameters().getSupportedPreviewSizes();
            List<Resolution> resolutions = new ArrayList<>();
            for (Camera.Size cur : sizes) {
                resolutions.add(new Resolution(cur.width, cur.height));
            }
            return resolutions;
        }
        return null;
    }
}
