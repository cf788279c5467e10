/*
 * Hosts an OpenGL ES 2.0 preview whose height follows the screen aspect ratio for the width it is
 * given. setListener checks for GLES 2 support and configures the EGL context and surface format.
 * It must run before setGLRenderer, because GLSurfaceView rejects these settings once a renderer
 * is set, and the catch then clears the listener. The listener is told every measured size and is
 * released when the surface is destroyed.
 */
package app.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceHolder;

import com.mmxjandroid.txcameracts.R;

import app.core.lib.camera.preview.render.PreviewRenderer;
import app.core.lib.camera.preview.surface.SurfaceListener;

import app.ads.camera.module.toast.ToastUtils;
import sdk.internal.data.net.api.render.GlesHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GLPreviewView extends GLSurfaceView {
    // 屏幕尺寸，首次使用时才计算
    public final Lazy displaySize = LazyKt.lazy(ScreenSizeSupplier.INSTANCE);
    public SurfaceListener listener;

    public PreviewRenderer renderer;

    private final Size getMDisplaySize() {
        return (Size) displaySize.getValue();
    }

    public GLPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        // Multiplies before dividing, in integers: a 1080x2340 screen and a 540 px width give
        // 2340*540/1080 = 1170 px. The height spec is read but not used.
        int height2 = (getMDisplaySize().getHeight() * width) / getMDisplaySize().getWidth();
        setMeasuredDimension(width, height2);
        SurfaceListener surfaceListener = listener;
        if (surfaceListener != null) {
            surfaceListener.onSizeChanged(width, height2);
        }
    }

    public final void setGLRenderer(PreviewRenderer previewRenderer) {
        renderer = previewRenderer;
        setRenderer(previewRenderer);
        // Mode 0 is RENDERMODE_WHEN_DIRTY, so a frame is drawn only when a render is requested.
        setRenderMode(0);
    }

    public final void setListener(SurfaceListener surfaceListener) {
        if (!GlesHelper.supportsGlEs2(getContext())) {
            ToastUtils.show(getContext().getApplicationContext(), R.string.aqq);
            throw new UnsupportedOperationException();
        }
        try {
            listener = surfaceListener;
            setEGLContextClientVersion(2);   //OpenGL ES Version
            // 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil.
            setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            getHolder().setFormat(PixelFormat.RGB_888);
            getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            getHolder().addCallback(this);
        } catch (Exception unused) {
            listener = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        super.surfaceCreated(surfaceHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The listener is released before GLSurfaceView's own teardown in super runs.
        SurfaceListener surfaceListener = listener;
        if (surfaceListener != null) {
            surfaceListener.release();
        }
        super.surfaceDestroyed(surfaceHolder);
    }
}
