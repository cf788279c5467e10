/*
 * Declares a camera abstraction so callers can drive the legacy Camera API or another
 * implementation through one type. Callbacks for autofocus, autofocus movement and face detection
 * are typed as Object so each implementation can cast them to its own callback class. Sizes travel
 * as Resolution rather than Camera.Size. The nested Factory exception lets a constructor signal
 * that it cannot serve the camera; CameraProxyFactory catches it around the Camera2Proxy
 * construction and falls back to LegacyCameraProxy.
 */
package app.camera.legacy;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import app.widget.size.cache.model.Resolution;

import java.io.IOException;
import java.util.List;

public interface CameraProxy {

    class Factory extends Exception {}

    Camera.Parameters getParameters();

    void lock();

    void release();

    void unlock();

    void reconnect() throws IOException;

    void startFaceDetection();

    void setErrorCallback(Camera.ErrorCallback cb);

    /**
     * LegacyCameraProxy casts this argument, so an object of the wrong callback type fails there
     * with a ClassCastException.
     */
    void setAutoFocusMoveCallback(Object cb);

    void setMode(int mode);

    List<Resolution> getSupportedPictureSizes();

    void autoFocus(Object cb);

    void cancelAutoFocus();

    void stopPreview();

    void setPreviewCallbackWithBuffer(Camera.PreviewCallback cb);

    void setZoomChangeListener(Camera.OnZoomChangeListener listener);

    void setParameters(Camera.Parameters params);

    void setFaceDetectionListener(Object listener);

    void setPreviewCallback(Camera.PreviewCallback cb);

    void addCallbackBuffer(byte[] buffer);

    void startPreview();

    void setPreviewSize(Resolution resolution);

    void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                     Camera.PictureCallback post);

    void stopFaceDetection();

    void enableShutterSound(boolean enabled);

    void setPictureSize(Resolution resolution);

    void setPreviewDisplay(SurfaceHolder surfaceHolder) throws IOException;

    void setPreviewTexture(SurfaceTexture texture);

    void setDisplayOrientation(int rotation);
    
    int getFlashMode();
    
    float getMaxZoom();
    
    void setFlashMode(int flashMode);
    
    boolean isZoomSupported();
    
    void setThumbnailSize(Resolution resolution);
    
    void setZoom(float zoom);
    
    void setFocusArea(Rect area);
    
    Bundle getExtras();
    
    void setVideoSize(Resolution size);
    
    List<Resolution> getSupportedPreviewSizes();
}
