package sdk.internal.data.net.api.filter.SyncState;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.LinkedList;

import app.image.common.common.common.gl.GlPrograms;

/**
 * A GL filter: a named shader program that draws one input texture over a quad. init builds the
 * program (onInit) and then sets its starting uniforms (onInitialized); each draw runs the work
 * queued for the GL thread, binds the quad and the texture, lets the filter set its uniforms
 * (onDraw()) and draws. The quad's attributes are "position" and "inputTextureCoordinate", the
 * texture's sampler "inputImageTexture", as the filters' shaders name them.
 */
public class GlImageFilter {
    public static final int NO_TEXTURE = -1;

    public final String name;
    public final String vertexShader;
    public final String fragmentShader;
    public final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    public int program;
    public int attribPosition;
    public int attribTextureCoordinate;
    public int uniformTexture;
    public int outputWidth;
    public int outputHeight;
    public int displayWidth;
    public int displayHeight;
    public boolean initialized;

    public GlImageFilter(String name, String vertexShader, String fragmentShader) {
        this.name = name;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public final void init() {
        onInit();
        onInitialized();
    }

    public void onInit() {
        program = GlPrograms.create(vertexShader, fragmentShader);
        attribPosition = GLES20.glGetAttribLocation(program, "position");
        attribTextureCoordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        uniformTexture = GLES20.glGetUniformLocation(program, "inputImageTexture");
        initialized = true;
    }

    public void onInitialized() {
    }

    public final void destroy() {
        initialized = false;
        GLES20.glDeleteProgram(program);
        onDestroy();
    }

    public void onDestroy() {
    }

    /** Releases the frame buffers a filter draws into; this one has none. */
    public void destroyFramebuffers() {
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void onDisplaySizeChanged(int width, int height) {
        displayWidth = width;
        displayHeight = height;
    }

    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(program);
        runPendingOnDrawTasks();
        if (!initialized) {
            return;
        }
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(attribPosition, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(attribPosition);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(attribTextureCoordinate);
        if (textureId != NO_TEXTURE) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(uniformTexture, 0);
        }
        onDraw();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribTextureCoordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** Sets the filter's own uniforms just before the quad is drawn. */
    public void onDraw() {
    }

    public int getProgram() {
        return program;
    }

    /** The strength of the filter, for the filters that have one. */
    public void setPercent(float percent) {
    }

    public void setFloat(final int location, final float value) {
        runOnDraw(() -> GLES20.glUniform1f(location, value));
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(runnable);
        }
    }

    public void runPendingOnDrawTasks() {
        synchronized (runOnDraw) {
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
        }
    }
}
