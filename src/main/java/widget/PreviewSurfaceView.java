package widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import app.kit.common.core.capture.callback.SurfaceListener;
import app.kit.common.core.capture.preview.GlRenderer;

/**
 * The OpenGL ES 2.0 surface the camera preview is drawn on; it renders only when asked to (a new
 * camera frame or a filter change).
 */
public final class PreviewSurfaceView extends GLSurfaceView {
    private SurfaceListener listener;
    private GlRenderer renderer;

    public PreviewSurfaceView(Context context) {
        this(context, null);
    }

    public PreviewSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);
    }

    public void setListener(SurfaceListener listener) {
        this.listener = listener;
    }

    /** Sets the renderer once; later calls keep the first one. */
    public void setGLRenderer(GlRenderer renderer) {
        if (this.renderer != null || renderer == null) {
            return;
        }
        this.renderer = renderer;
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public GlRenderer getGLRenderer() {
        return renderer;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onSizeChanged(w, h);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        if (renderer != null) {
            renderer.release();
        }
        if (listener != null) {
            listener.onSurfaceDestroyed();
        }
    }
}
