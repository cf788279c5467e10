package sdk.internal.data.net.api.render;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Off-screen GL ES 2.0 renderer. It owns an EGL pbuffer of width x height and reads each frame
 * into a Bitmap. The context is made current only on the constructing thread, whose name is kept
 * in threadName.
 */
public class PbufferOffscreenRenderer {
    public String threadName;
    public GL10 gl;
    public EGL10 egl;
    public EGLDisplay display;
    public EGLSurface eglSurface;
    public EGLContext eglContext;
    public EGLConfig eglConfig;
    public GLSurfaceView.Renderer renderer;
    public EGLConfig[] configs;

    public Bitmap bitmap;
    public int width;
    public int height;

    /**
     * Call this on the thread that will draw. The context is bound here and never rebound to
     * another thread.
     */
    public PbufferOffscreenRenderer(int width, int height) {
        this.width = width;
        this.height = height;
        int[] version = new int[2];
        int[] attr = {
                EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE
        };
        //根据设备返回灵活的 EGL 入口点->扩展
        egl = (EGL10) EGLContext.getEGL();
        //与本地窗口系统连接
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        //初始化与 display 链接的 EGL。如果 major 以及 minor 都返回 0， 那么 GL
        //初始化失败 version[]返回的是主要和次要版本号
        egl.eglInitialize(display, version);
        //获取最为匹配的 EGLConfig 配置对象
        eglConfig = chooseConfig();
        //上下文 EGLContext 负责管理所有的 OpenGL|ES 状态，资源以及相关操作
        eglContext = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        //创建离屏帧缓冲
        eglSurface = egl.eglCreatePbufferSurface(display, eglConfig, attr);
        //邦定当前线程的渲染上下文
        egl.eglMakeCurrent(display, eglSurface, eglSurface, eglContext);
        gl = (GL10) eglContext.getGL();
        this.threadName = Thread.currentThread().getName();
    }

    /**
     * Asks for RGBA 8888 with no depth or stencil and ES 2.0 support. The first call only counts
     * matches and the second fills the array. If nothing matches, configs is empty and configs[0]
     * throws.
     */
    public final EGLConfig chooseConfig() {
        //指定需要的配置信息
        int configSpec[] = new int[]{
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };
        int aconfig[] = new int[1];
        //获取所有匹配的 EGLConfig，以数组代表，这里获取数组的大小
        egl.eglChooseConfig(display, configSpec, null, 0, aconfig);
        //给数组分配内存
        configs = new EGLConfig[aconfig[0]];
        //初始化 configs
        egl.eglChooseConfig(display, configSpec, configs, aconfig[0], aconfig);
        //返回第一个
        return configs[0];
    }

    /**
     * Unbinds the context before destroying the surface and the context, then terminates the
     * display. The renderer must be set, and the object is unusable afterwards.
     */
    public void release() {
        renderer.onDrawFrame(gl);
        renderer.onDrawFrame(gl);
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, eglSurface);
        egl.eglDestroyContext(display, eglContext);
        egl.eglTerminate(display);
    }

    /**
     * Swaps row i with row height-1-i, each row being 4*width bytes. For width 2 and height 3,
     * rows are 8 bytes long, rows 0 and 2 swap, and the middle row stays.
     */
    public final void flipVertically(ByteBuffer pixelBuffer, int width, int height) {
        int pixelSize = 4 * width;
        byte[] swapBytes = new byte[pixelSize];
        int limit = pixelBuffer.limit();
        for (int i = 0; i < height / 2; i++) {
            int index = pixelSize * (i + 1);
            System.arraycopy(pixelBuffer.array(), index - pixelSize, swapBytes, 0, pixelSize);
            System.arraycopy(pixelBuffer.array(), limit - index, pixelBuffer.array(), index - pixelSize, pixelSize);
            System.arraycopy(swapBytes, 0, pixelBuffer.array(), limit - index, pixelSize);
        }
        pixelBuffer.rewind();
    }

    /**
     * The callbacks run only on the constructing thread. From any other thread the renderer is
     * stored without being set up.
     */
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        if (!Thread.currentThread().getName().equals(threadName)) {
            return;
        }
        this.renderer.onSurfaceCreated(gl, eglConfig);
        this.renderer.onSurfaceChanged(gl, width, height);
    }

    /**
     * glReadPixels returns the bottom row first and Bitmap expects the top row first, hence the
     * flip. RGBA bytes match ARGB_8888 storage at 4 bytes per pixel.
     */
    public final void readPixels() {
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(width * height * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, byteBuffer);
        flipVertically(byteBuffer, width, height);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(byteBuffer);
    }

    /**
     * Returns null when no renderer is set or when called off the thread that owns the context.
     */
    public Bitmap captureBitmap() {
        if (renderer == null) {
            return null;
        }

        if (!Thread.currentThread().getName().equals(threadName)) {
            return null;
        }
        renderer.onDrawFrame(gl);
        renderer.onDrawFrame(gl);
        readPixels();
        return bitmap;
    }
}
