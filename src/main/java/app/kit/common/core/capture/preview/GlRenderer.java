package app.kit.common.core.capture.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.filter.cache.FilterItem;
import app.image.common.common.common.gl.BitmapRenderer;
import app.image.common.common.common.gl.GlPrograms;
import app.image.common.common.common.util.FilterFactory;
import app.image.common.common.common.util.kit.ImageFilter;
import app.kit.common.core.render.RenderListener;
import app.widget.size.cache.model.AspectRatio;
import widget.PreviewSurfaceView;

/**
 * Draws the camera preview of the camera view: the camera writes into an external texture, which
 * is drawn to the screen (cropped or fitted to the view) through the chosen filter, a look-up table
 * or a GPUImage-style fragment shader, mixed in at the filter's strength.
 */
public final class GlRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /** Told when a transition of the preview (a camera switch or a ratio change) has finished. */
    public interface AnimationCallback {
        void onAnimationEnd();
    }

    private static final String VERTEX = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 texMatrix;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "  gl_Position = position;\n"
            + "  textureCoordinate = (texMatrix * inputTextureCoordinate).xy;\n"
            + "}\n";
    private static final String FRAGMENT_OES = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES inputImageTexture;\n"
            + "uniform sampler2D lutTexture;\n"
            + "uniform float lutSize;\n"
            + "uniform float intensity;\n"
            + "uniform float brightness;\n"
            + "vec3 lookup(vec3 c) {\n"
            + "  float n = lutSize;\n"
            + "  float b = c.b * (n - 1.0);\n"
            + "  float b0 = floor(b);\n"
            + "  float b1 = min(b0 + 1.0, n - 1.0);\n"
            + "  float x = (c.r * (n - 1.0) + 0.5) / (n * n);\n"
            + "  float y = (c.g * (n - 1.0) + 0.5) / n;\n"
            + "  vec3 c0 = texture2D(lutTexture, vec2(x + b0 / n, y)).rgb;\n"
            + "  vec3 c1 = texture2D(lutTexture, vec2(x + b1 / n, y)).rgb;\n"
            + "  return mix(c0, c1, b - b0);\n"
            + "}\n"
            + "void main() {\n"
            + "  vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  vec3 rgb = color.rgb;\n"
            + "  if (lutSize > 1.0) {\n"
            + "    rgb = mix(rgb, lookup(rgb), intensity);\n"
            + "  }\n"
            + "  gl_FragColor = vec4(rgb * brightness, color.a);\n"
            + "}\n";
    private static final String VERTEX_2D = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "  gl_Position = position;\n"
            + "  textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}\n";

    private final PreviewSurfaceView surfaceView;
    private final RenderListener listener;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final float[] texMatrix = new float[16];
    private final FloatBuffer texCoords = GlPrograms.floats(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f);
    private final FloatBuffer fullQuad = GlPrograms.floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
    private final FloatBuffer flatCoords = GlPrograms.floats(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f);
    private FloatBuffer quad = GlPrograms.floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);

    private SurfaceTexture surfaceTexture;
    private int oesTexture;
    private int oesProgram;
    private int lutTexture;
    private int lutSize;
    private int shaderProgram;
    private int frameBuffer;
    private int frameTexture;
    private int viewWidth;
    private int viewHeight;
    private int previewWidth;
    private int previewHeight;
    private int previewRotation;
    private BitmapRenderer.ScaleType scaleType = BitmapRenderer.ScaleType.CENTER_CROP;
    private volatile ImageFilter pendingFilter;
    private volatile boolean filterChanged;
    private ImageFilter filter;
    private volatile float intensity = 1f;
    private volatile float brightness = 1f;

    public GlRenderer(PreviewSurfaceView surfaceView, RenderListener listener, Context context) {
        this.surfaceView = surfaceView;
        this.listener = listener;
        this.context = context;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void setScaleType(BitmapRenderer.ScaleType scaleType) {
        this.scaleType = scaleType;
        updateQuad();
    }

    /** The filter to draw the preview with; the no-filter item clears it. */
    public void setFilter(FilterItem item) {
        pendingFilter = FilterFactory.INSTANCE.createFilter(context, item);
        if (pendingFilter != null) {
            intensity = pendingFilter.getIntensity();
        }
        filterChanged = true;
        requestRender();
    }

    /** The filter's strength, 0 to 100. */
    public void setFilterPercent(int percent) {
        intensity = Math.max(0, Math.min(100, percent)) / 100f;
        requestRender();
    }

    /**
     * Dims the preview while the camera changes (hide true) and tells the callback 300 ms later,
     * when the preview is shown at full brightness again.
     */
    public void animateTransition(boolean hide, AnimationCallback callback) {
        brightness = hide ? 0.3f : 1f;
        requestRender();
        mainHandler.postDelayed(() -> {
            brightness = 1f;
            requestRender();
            if (callback != null) {
                callback.onAnimationEnd();
            }
        }, 300L);
    }

    /**
     * The camera's frame size and how far the frame must be turned to stand upright in the
     * chosen aspect; switching is true when the change comes from a camera switch.
     */
    public void setPreviewSize(AspectRatio aspect, int rotation, int width, int height, boolean switching) {
        this.previewWidth = width;
        this.previewHeight = height;
        this.previewRotation = rotation;
        updateQuad();
        requestRender();
    }

    private void requestRender() {
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    /** The quad the preview is drawn on, so the frame keeps its proportions in the view. */
    private void updateQuad() {
        if (viewWidth == 0 || viewHeight == 0 || previewWidth == 0 || previewHeight == 0) {
            quad = GlPrograms.floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
            return;
        }
        // Camera frames are landscape; turned by 90 or 270 their width and height swap.
        boolean turned = (previewRotation / 90) % 2 == 0;
        float frameW = turned ? previewHeight : previewWidth;
        float frameH = turned ? previewWidth : previewHeight;
        float sx = viewWidth / frameW;
        float sy = viewHeight / frameH;
        float scale;
        switch (scaleType) {
            case CENTER_CROP:
                scale = Math.max(sx, sy);
                break;
            case CENTER_INSIDE:
                scale = Math.min(sx, sy);
                break;
            default:
                quad = GlPrograms.floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
                return;
        }
        float x = frameW * scale / viewWidth;
        float y = frameH * scale / viewHeight;
        quad = GlPrograms.floats(-x, -y, x, -y, -x, y, x, y);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        oesTexture = tex[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        oesProgram = GlPrograms.create(VERTEX, FRAGMENT_OES);
        lutTexture = 0;
        lutSize = 0;
        shaderProgram = 0;
        frameBuffer = 0;
        filter = null;
        filterChanged = true;
        final SurfaceTexture texture = new SurfaceTexture(oesTexture);
        texture.setOnFrameAvailableListener(this);
        surfaceTexture = texture;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onSurfaceCreated(texture);
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
        updateQuad();
        releaseFrameBuffer();
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onSurfaceChanged(width, height);
            }
        });
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        SurfaceTexture texture = surfaceTexture;
        if (texture == null || oesProgram == 0) {
            return;
        }
        texture.updateTexImage();
        texture.getTransformMatrix(texMatrix);
        if (filterChanged) {
            filterChanged = false;
            applyFilter(pendingFilter);
        }
        if (shaderProgram != 0) {
            ensureFrameBuffer();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
            drawOes(fullQuad, 0, 1f);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            drawShader();
        } else {
            drawOes(quad, lutSize, brightness);
        }
    }

    private void drawOes(FloatBuffer vertices, int lut, float light) {
        GLES20.glUseProgram(oesProgram);
        int position = GLES20.glGetAttribLocation(oesProgram, "position");
        int coord = GLES20.glGetAttribLocation(oesProgram, "inputTextureCoordinate");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(oesProgram, "texMatrix"), 1, false, rotated(), 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(oesProgram, "inputImageTexture"), 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTexture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(oesProgram, "lutTexture"), 1);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(oesProgram, "lutSize"), lut);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(oesProgram, "intensity"), intensity);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(oesProgram, "brightness"), light);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private void drawShader() {
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glUseProgram(shaderProgram);
        int position = GLES20.glGetAttribLocation(shaderProgram, "position");
        int coord = GLES20.glGetAttribLocation(shaderProgram, "inputTextureCoordinate");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, flatCoords);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(shaderProgram, "inputImageTexture"), 0);
        int strength = GLES20.glGetUniformLocation(shaderProgram, "intensity");
        if (strength >= 0) {
            GLES20.glUniform1f(strength, intensity * brightness);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /** The camera's texture matrix turned by the preview rotation about the texture's centre. */
    private float[] rotated() {
        if (previewRotation % 360 == 0) {
            return texMatrix;
        }
        float[] rotation = new float[16];
        android.opengl.Matrix.setIdentityM(rotation, 0);
        android.opengl.Matrix.translateM(rotation, 0, 0.5f, 0.5f, 0f);
        android.opengl.Matrix.rotateM(rotation, 0, previewRotation, 0f, 0f, 1f);
        android.opengl.Matrix.translateM(rotation, 0, -0.5f, -0.5f, 0f);
        float[] out = new float[16];
        android.opengl.Matrix.multiplyMM(out, 0, texMatrix, 0, rotation, 0);
        return out;
    }

    private void applyFilter(ImageFilter newFilter) {
        if (lutTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{lutTexture}, 0);
            lutTexture = 0;
        }
        if (shaderProgram != 0) {
            GLES20.glDeleteProgram(shaderProgram);
            shaderProgram = 0;
        }
        lutSize = 0;
        filter = newFilter;
        if (newFilter == null) {
            return;
        }
        if (newFilter.isShader()) {
            shaderProgram = GlPrograms.create(VERTEX_2D, newFilter.getShaderCode());
            return;
        }
        int n = newFilter.getLutSize();
        if (n < 2) {
            return;
        }
        // The table is laid out as n slices of n x n side by side: red across a slice, green down,
        // one slice per blue step.
        byte[] table = newFilter.getLut();
        ByteBuffer pixels = ByteBuffer.allocateDirect(n * n * n * 4).order(ByteOrder.nativeOrder());
        for (int g = 0; g < n; g++) {
            for (int b = 0; b < n; b++) {
                for (int r = 0; r < n; r++) {
                    int i = ((b * n + g) * n + r) * 3;
                    pixels.put(table[i]).put(table[i + 1]).put(table[i + 2]).put((byte) 0xFF);
                }
            }
        }
        pixels.position(0);
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        lutTexture = tex[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, n * n, n, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, pixels);
        lutSize = n;
    }

    private void ensureFrameBuffer() {
        if (frameBuffer != 0 || viewWidth == 0) {
            return;
        }
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        frameTexture = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, viewWidth, viewHeight, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glGenFramebuffers(1, ids, 0);
        frameBuffer = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, frameTexture, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private void releaseFrameBuffer() {
        if (frameBuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
            GLES20.glDeleteTextures(1, new int[]{frameTexture}, 0);
            frameBuffer = 0;
            frameTexture = 0;
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        requestRender();
    }

    /** Drops the preview texture; called when the surface goes away. */
    public void release() {
        SurfaceTexture texture = surfaceTexture;
        surfaceTexture = null;
        if (texture != null) {
            texture.release();
        }
    }
}
