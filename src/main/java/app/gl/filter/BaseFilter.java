package app.gl.filter;

import android.opengl.GLES20;
import android.util.Log;

import app.effects.image.filter.FilterManager;
import app.gl.geometry.Quad;
import app.gl.geometry.Vec2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A GL filter drawing its input texture through a full-frame quad with the program that the
 * shader manager ({@link FilterManager}) linked under the filter's name. Subclasses look up their
 * uniforms in the init hooks and upload them in the draw hooks; a filter whose program is
 * missing stays uninitialised and draws nothing.
 */
public class BaseFilter extends GlFilter implements GlCommon {
    public static final AtomicInteger instances = new AtomicInteger();

    public final int instanceId = instances.incrementAndGet();
    public int program = -1;
    public int width;
    public int height;
    public int outputFbo;
    public int positionLocation = -1;
    public int texCoordLocation = -1;
    public int textureLocation0 = -1;
    public int emptyTexture = -1;
    public boolean enabled = true;
    public boolean debug;
    public Quad quad = new Quad();
    public final List<Filter.Uniform> uniforms = new ArrayList<>();
    // Corners bottom left, bottom right, top left, top right, drawn as triangles 0-1-2 and 1-2-3.
    public FloatBuffer vertexData = floats(-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F);
    public final FloatBuffer textureBuffer = floats(0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    public final ShortBuffer indexBuffer = ByteBuffer.allocateDirect(12).order(ByteOrder.nativeOrder())
            .asShortBuffer().put(new short[]{0, 1, 2, 1, 2, 3});

    public static FloatBuffer floats(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** Takes the program linked under getName() and runs the init hooks once it has one. */
    public void init(FilterManager shaderManager) {
        setShaderManager(shaderManager);
        Integer linked = shaderManager.getAvailability().get(getName());
        program = linked != null ? linked : -1;
        if (program <= 0) {
            if (isDebug()) {
                Log.w(getTag(), getTag() + " no program for " + getName());
            }
            return;
        }
        onInitAttributes();
        onInit();
        onInitTexture();
        onInitTextures();
        initialized = true;
    }

    public void onInitAttributes() {
        positionLocation = getAttribLocation("aPosition");
        texCoordLocation = getAttribLocation("aTextureCoord0");
    }

    public void onInit() {
        textureLocation0 = getUniformLocation("uTexture0");
    }

    /** Creates the 1x1 transparent texture drawn when no input is given. */
    public void onInitTexture() {
        if (emptyTexture < 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            emptyTexture = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, emptyTexture);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 1, 1, 0, GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE, ByteBuffer.allocateDirect(4));
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
    }

    public void onInitTextures() {
    }

    // Draw hooks, called in this order with the program in use, before the quad is drawn.
    public void onPrepare() {
    }

    public void onPreDraw() {
    }

    public void onUpdateUniforms() {
    }

    public void onSetUniforms() {
    }

    public void onApplyUniforms() {
    }

    /** Called with the input texture bound, for filters that fill it themselves. */
    public void updateTexture(int textureId) {
    }

    /** Called by look-up-table filters with their table texture bound. */
    public void uploadLut(int textureId) {
    }

    @Override
    public void render(int[] inputTexID, int outputFrameBufferId, int outputTextureId) {
        super.render(inputTexID, outputFrameBufferId, outputTextureId);
        onDraw(inputTexID, outputFrameBufferId, outputTextureId);
    }

    /** Draws inputTexID[0] into the framebuffer (the current one when 0 or less). */
    public void onDraw(int[] inputTexID, int framebuffer, int texture) {
        if (framebuffer > 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        }
        outputFbo = framebuffer;
        if (isInitialized()) {
            GLES20.glUseProgram(getProgram());
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            int input = inputTexID.length > 0 && inputTexID[0] > 0 ? inputTexID[0] : getEmptyTexture();
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, input);
            updateTexture(input);
            bindTextureUnit(textureLocation0, 0, 202);
            onPrepare();
            onPreDraw();
            onUpdateUniforms();
            onSetUniforms();
            onApplyUniforms();
            setVertexAttribArray(true, getPositionLocation(), getVertexData(), "position");
            setVertexAttribArray(true, getTexCoordLocation(), getTextureBuffer(), "texCoord");
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, getIndexBuffer().position(0));
            if (getPositionLocation() >= 0) {
                GLES20.glDisableVertexAttribArray(getPositionLocation());
            }
            if (getTexCoordLocation() >= 0) {
                GLES20.glDisableVertexAttribArray(getTexCoordLocation());
            }
            GLES20.glDisable(GLES20.GL_BLEND);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glUseProgram(0);
            checkGlError(getTag() + getInstanceId() + " draw", false);
        }
        if (framebuffer > 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDestroy() {
        if (emptyTexture > 0) {
            GLES20.glDeleteTextures(1, new int[]{emptyTexture}, 0);
        }
        emptyTexture = -1;
        program = -1;
        initialized = false;
    }

    public int getUniformLocation(String name) {
        return GLES20.glGetUniformLocation(getProgram(), name);
    }

    public int getLocation(String name) {
        return getUniformLocation(name);
    }

    public int getAttribLocation(String name) {
        return GLES20.glGetAttribLocation(getProgram(), name);
    }

    /** Points a sampler uniform at a texture unit. */
    public void bindTextureUnit(int location, int unit, int code) {
        setInt(location, unit, String.valueOf(code));
    }

    public void setTextureUniform(int location, int unit, int code) {
        bindTextureUnit(location, unit, code);
    }

    /** Feeds a two-component attribute from the buffer; a missing location (-1) is skipped. */
    public void setVertexAttribArray(boolean enable, int location, FloatBuffer buffer, String code) {
        if (location < 0) {
            return;
        }
        buffer.position(0);
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, buffer);
        if (enable) {
            GLES20.glEnableVertexAttribArray(location);
        }
        logStep(code, false);
    }

    public void setVertexAttrib(boolean enable, int location, FloatBuffer buffer, String code) {
        setVertexAttribArray(enable, location, buffer, code);
    }

    public void checkGlError(String code, boolean strict) {
        logStep(code, strict);
    }

    /** Looks the uniform up now; call from onInit, with the program known. */
    public void addUniform(Filter.Uniform uniform) {
        uniform.setLocation(getUniformLocation(uniform.getName()));
        uniforms.add(uniform);
    }

    public void uploadFloat(Filter.FloatUniform uniform) {
        setFloat(uniform.getLocation(), uniform.getValue(), uniform.getName());
    }

    public void uploadInt(Filter.IntUniform uniform) {
        setInt(uniform.getLocation(), uniform.getValue(), uniform.getName());
    }

    public void setTextureLocation0(int location) {
        textureLocation0 = location;
    }

    public void setTexture0Location(int location) {
        setTextureLocation0(location);
    }

    /** The unit square, for sizing with {@link Quad#setSize}. */
    public Quad newQuadBuilder() {
        return new Quad();
    }

    public Vec2Builder newVec2Builder() {
        return new Vec2Builder(0.5F, 0.5F);
    }

    /** A point given as fractions of the output (the centre by default), built in pixels. */
    public static final class Vec2Builder {
        public final float fractionX;
        public final float fractionY;
        public int width;
        public int height;

        public Vec2Builder(float fractionX, float fractionY) {
            this.fractionX = fractionX;
            this.fractionY = fractionY;
        }

        public Vec2Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Vec2 build() {
            return new Vec2(fractionX * width, fractionY * height);
        }
    }

    public Quad getQuad() {
        return quad;
    }

    public void setShader(Quad quad) {
        this.quad = quad;
    }

    /** Draws with the same shader manager as another filter (a scene's border takes its base layer's). */
    public void setShader(FilterManager shaderManager) {
        setShaderManager(shaderManager);
    }

    /** The area of the source the filter reads, as the layer stage sets it. */
    public void setSourceTransform(Quad quad) {
        setShader(quad);
    }

    public int getProgram() {
        return program;
    }

    public boolean isReady() {
        return program > 0;
    }

    /** The program id under the names the blend effects call it: -2 when none is attached. */
    public void setTextureId(int programId) {
        program = programId;
    }

    public int getShaderId() {
        return program;
    }

    /** Whether the filter draws (it draws only once it has a program). */
    public void setActive(boolean active) {
        initialized = active;
    }

    /** Detaches the program; a subclass clears what it selected. */
    public void reset() {
    }

    public FilterManager getShader() {
        return getShaderManager();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOutputHeight() {
        return getHeight();
    }

    public int getPositionLocation() {
        return positionLocation;
    }

    public int getPositionAttrib() {
        return getPositionLocation();
    }

    public int getTexCoordLocation() {
        return texCoordLocation;
    }

    public int getTexCoordAttrib() {
        return getTexCoordLocation();
    }

    public FloatBuffer getVertexData() {
        return vertexData;
    }

    public void setVertexData(FloatBuffer vertexData) {
        this.vertexData = vertexData;
    }

    public FloatBuffer getPositionBuffer() {
        return getVertexData();
    }

    public FloatBuffer getTextureBuffer() {
        return textureBuffer;
    }

    public FloatBuffer getTexCoordBuffer() {
        return getTextureBuffer();
    }

    public ShortBuffer getIndexBuffer() {
        return indexBuffer;
    }

    public int getEmptyTexture() {
        return emptyTexture;
    }

    public int getDefaultTexture() {
        return getEmptyTexture();
    }

    public int getInstanceId() {
        return instanceId;
    }

    public int getTraceId() {
        return getInstanceId();
    }

    public String getTag() {
        return getSimpleName();
    }

    public String getLogTag() {
        return getTag();
    }

    public String getSimpleName() {
        return getClass().getSimpleName();
    }

    /** The name the shader manager links this filter's program under. */
    public String getName() {
        return getFilterName();
    }

    public String getFilterName() {
        return getDisplayName();
    }

    public String getDisplayName() {
        return getSimpleName();
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
