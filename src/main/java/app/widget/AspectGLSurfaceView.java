/*
 * Sizes a GLSurfaceView to the largest box of the chosen aspect ratio that fits the space offered,
 * and reports each measured size to the listener. The ratios 16:9 and 9:16 keep the full offered
 * size. setListener checks for GLES 2 support and sets up the EGL context and surface format. It
 * has to run before setGLRenderer, because GLSurfaceView accepts those EGL settings only before
 * setRenderer. The renderer draws only when a frame is requested, and the listener is told to
 * reset when the surface is destroyed.
 */
package app.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.mmxjandroid.txcameracts.R;

import app.camera.listener.DualEventListener;
import render.photo.PhotoRenderer;
import app.cache.storage.DeviceUtils;
import app.ads.camera.module.toast.ToastUtils;
import sdk.internal.data.net.api.render.GlesHelper;
import app.widget.size.cache.model.AspectRatio;
import app.cache.util.AppFacade;

public class AspectGLSurfaceView extends GLSurfaceView {
    public AspectRatio aspectRatio;
    public Renderer renderer = null;
    public DualEventListener listener;
    public Point screenSize;
    public AspectGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenSize = DeviceUtils.getScreenSize();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
        int calculatedHeight = originalHeight;
        int calculatedWidth = originalWidth;

        // set the dimension; 16:9 and 9:16 fill the whole view
        if (aspectRatio != null) {
            if (!AspectRatio.of(16, 9).equals(aspectRatio) && !AspectRatio.of(9, 16).equals(aspectRatio)) {
                // Example: offered 1080x1920 with ratio 3:4 gives 1920*3/4 = 1440. Since 1080 <
                // 1440, the height becomes 4*1080/3 = 1440, for 1080x1440. Integer division
                // truncates any remainder.
                if (originalWidth < originalHeight * aspectRatio.getWidth() / aspectRatio.getHeight()) {
                    calculatedHeight = aspectRatio.getHeight() * originalWidth / aspectRatio.getWidth();
                } else {
                    calculatedWidth = aspectRatio.getWidth() *originalHeight / aspectRatio.getHeight();
                }
            }
        }

        // This replaces the size that super.onMeasure set, and the listener hears it on every
        // measure pass, even when the size has not changed.
        setMeasuredDimension(calculatedWidth, calculatedHeight);

        if (listener != null) {
            listener.onValuesChanged(calculatedWidth, calculatedHeight);
        }
    }

    /**
     * Only null is rejected. requestLayout leads to a new onMeasure, which applies the ratio.
     */
    public void setAspectRatio(AspectRatio ratio){
        if (ratio == null) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        aspectRatio = ratio;
        requestLayout();
    }

    public void setGLRenderer(PhotoRenderer render){
        this.renderer = render;
        // setRenderMode must follow setRenderer, because the GL thread it configures is created by
        // setRenderer.
        setRenderer(render);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
    public void setListener(DualEventListener listener) {
        // Without GLES 2 support, a long toast is shown and the call throws before the listener is
        // stored.
        if (!GlesHelper.supportsGlEs2(getContext())) {
            ToastUtils.show(getContext().getApplicationContext(), AppFacade.getContext().getString(R.string.aqq), Toast.LENGTH_LONG);
            throw new UnsupportedOperationException();
        }
        try {
            this.listener = listener;
            setEGLContextClientVersion(2);
            // Eight bits each for red, green, blue and alpha, a 16-bit depth buffer and no
            // stencil.
            setEGLConfigChooser(8,8,8,8,16,0);
            getHolder().setFormat(PixelFormat.RGB_888);
            getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            getHolder().addCallback(this);
        } catch (Exception e) {
            // If any setup step throws, the listener is dropped, so measure and reset callbacks
            // stop.
            this.listener = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
    }



    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The listener resets before super releases the GL surface.
        if (listener != null)
            listener.onReset();
        super.surfaceDestroyed(holder);
    }

    public void setIsNOMOModel(boolean b) {
    }
    public void setNOMOModel(boolean b){

    }

}
