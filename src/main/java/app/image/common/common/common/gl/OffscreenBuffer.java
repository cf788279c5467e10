package app.image.common.common.common.gl;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.image.common.common.common.util.kit.ImageFilter;

/**
 * A picture of a fixed size that a {@link BitmapRenderer} draws into. A look-up-table filter is
 * applied on the CPU; a shader filter is run in an OpenGL ES 2.0 pbuffer, and when no EGL display
 * can be had the picture is left unfiltered.
 */
public final class OffscreenBuffer {
    private static final String TAG = "OffscreenBuffer";
    private static final String VERTEX = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "  gl_Position = position;\n"
            + "  textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}\n";

    private final int width;
    private final int height;
    private BitmapRenderer input;

    public OffscreenBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setInput(BitmapRenderer renderer) {
        this.input = renderer;
    }

    /** The input's bitmap drawn through its filter. */
    public Bitmap getResult() {
        if (input == null || input.getBitmap() == null) {
            return null;
        }
        Bitmap placed = input.place(width, height);
        ImageFilter filter = input.getFilter();
        if (filter == null) {
            return placed;
        }
        if (filter.isShader()) {
            try {
                Bitmap result = renderShader(placed, filter);
                if (result != null) {
                    return result;
                }
            } catch (Throwable e) {
                Log.w(TAG, "shader filter not applied: " + e);
            }
            return placed.copy(Bitmap.Config.ARGB_8888, false);
        }
        return filter.applyLut(placed);
    }

    public void release() {
        input = null;
    }

    private Bitmap renderShader(Bitmap source, ImageFilter filter) {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == null || display == EGL14.EGL_NO_DISPLAY) {
            return null;
        }
        int[] version = new int[2];
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            return null;
        }
        EGLContext context = EGL14.EGL_NO_CONTEXT;
        EGLSurface surface = EGL14.EGL_NO_SURFACE;
        try {
            int[] configAttribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            if (!EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                return null;
            }
            context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                    new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE}, 0);
            if (context == null || surface == null || !EGL14.eglMakeCurrent(display, surface, surface, context)) {
                return null;
            }
            int program = GlPrograms.create(VERTEX, filter.getShaderCode());
            if (program == 0) {
                return null;
            }
            int[] tex = new int[1];
            GLES20.glGenTextures(1, tex, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, source, 0);
            GLES20.glViewport(0, 0, width, height);
            GLES20.glUseProgram(program);
            // Texture rows go top to bottom, so the quad's bottom gets t = 0 and glReadPixels, which
            // reads bottom up, returns the picture the right way up.
            FloatBuffer positions = GlPrograms.floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
            FloatBuffer coords = GlPrograms.floats(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f);
            int position = GLES20.glGetAttribLocation(program, "position");
            int coord = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
            GLES20.glEnableVertexAttribArray(position);
            GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, positions);
            GLES20.glEnableVertexAttribArray(coord);
            GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, coords);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[0]);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture"), 0);
            int intensity = GLES20.glGetUniformLocation(program, "intensity");
            if (intensity >= 0) {
                GLES20.glUniform1f(intensity, filter.getIntensity());
            }
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
            GLES20.glDeleteTextures(1, tex, 0);
            GLES20.glDeleteProgram(program);
            Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pixels.rewind();
            picture.copyPixelsFromBuffer(pixels);
            return picture;
        } finally {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (surface != null && surface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(display, surface);
            }
            if (context != null && context != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(display, context);
            }
            EGL14.eglTerminate(display);
        }
    }
}
