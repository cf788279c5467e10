package app.gl.render.filter;

import android.opengl.GLES31;
import android.util.Log;

import app.gl.render.geometry.GlTextures;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Base for single-input filters; defaults texture coordinate attribute, texture uniform and
 * texture id to -1 until initialisation fills them.
 */
public class SingleInputFilter extends NoInputFilter {
    public String simpleName;
    public String tag;
    public String defaultName;
    public int texCoordAttrib;
    public int textureUniform;
    public FloatBuffer vertexBuffer;
    public float[] vertices;
    public int texId;

    public SingleInputFilter() {
        String name = getClass().getSimpleName();
        this.simpleName = name;
        String name2 = getClass().getName();
        this.tag = "hollis";
        this.defaultName = "OneInput";
        this.texCoordAttrib = -1;
        this.textureUniform = -1;
        // Four (u, v) pairs, one per quad corner, matching the six indices drawn in onDraw.
        this.vertices = new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
        // 32 bytes holds the eight floats at four bytes each; it starts empty and is filled in
        // onInitBuffers or setVertices.
        FloatBuffer asFloatBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer = asFloatBuffer;
        this.texId = -1;
    }

    public FloatBuffer getVertexBuffer() {
        return this.vertexBuffer;
    }

    public void setVertexBuffer(FloatBuffer floatBuffer) {
        this.vertexBuffer = floatBuffer;
    }

    public void setTextureUniform(int i) {
        this.textureUniform = i;
    }

    @Override
    public String getName() {
        return this.defaultName;
    }

    @Override
    public void onDraw(int[] inputTexID, int framebuffer, int texID) {
        // A positive framebuffer id is bound before drawing and unbound afterwards.
        if (framebuffer > 0) {
            // Binding is queued with runOnDraw rather than done at once, so it runs whenever that
            // queue is drained, not necessarily before the calls below.
            runOnDraw(new BindFramebuffer(framebuffer), 111);
        }
        if (!isProgramReady()) {
            if (isDebug()) {
                Log.e("hollis", "hollis2 " + getClass().getName() + " shader is not ok");
            }
        } else {
            runOnDraw(new UseProgram(), 16);
            GLES31.glEnable(GLES31.GL_BLEND);
            checkGlError(28);
            // Source weight one with one-minus-source-alpha, the usual blend for premultiplied
            // alpha.
            GLES31.glBlendFunc(1, 771);
            checkGlError(30);
            // Selects texture unit zero, the unit passed to setTextureUnit below.
            GLES31.glActiveTexture(33984);
            checkGlError(200);
            // Falls back to the filter's own texture when no input texture is given.
            if (inputTexID[0] > 0) {
                texID = inputTexID[0];
            } else {
                texID = getTexId();
            }
            // Binding the texture before setting the sampler and parameters lets subclasses rely
            // on it inside onBindInputTexture and onApplyParams.
            GLES31.glBindTexture(3553, texID);
            checkGlError(201);
            setTextureUnit(getTextureUniform(), 0, 202);
            onBindInputTexture(texID);
            onApplyParams();
            enableVertexAttrib(true, getPositionAttrib(), getPositionBuffer(), "36");
            enableVertexAttrib(true, getTexCoordAttrib(), getVertexBuffer(), "38");
            // Six unsigned-short indices draw the quad as two triangles.
            GLES31.glDrawElements(4, 6, 5123, getIndexBuffer());
            checkGlError(39);
            // Attribute arrays, blending, texture and program are reset so the next filter starts
            // from a neutral state.
            GLES31.glDisableVertexAttribArray(getPositionAttrib());
            checkGlError(50);
            GLES31.glDisableVertexAttribArray(getTexCoordAttrib());
            checkGlError(51);
            GLES31.glDisable(GLES31.GL_BLEND);
            checkGlError(55);
            GLES31.glBindTexture(3553, 0);
            checkGlError(60);
            GLES31.glUseProgram(0);
            checkGlError(65);
            // Only unbinds when this call bound a framebuffer, leaving a caller's binding
            // untouched otherwise.
            if (framebuffer > 0) {
                GLES31.glBindFramebuffer(36160, 0);
                checkGlError(66);
            }
        }
    }

    /**
     * Hook for subclasses that need extra setup for the chosen texture; does nothing here.
     */
    public void onBindInputTexture(int texID) {
    }

    @Override
    public void onInit() {
        super.onInit();
        setTextureUniform(getUniformLocation("uTexture0"));
    }

    @Override
    public void onInitAttributes() {
        super.onInitAttributes();
        setTexCoordAttrib(getAttribLocation("aTextureCoord0"));
    }

    public int getTexCoordAttrib() {
        return this.texCoordAttrib;
    }

    public float[] getVertices() {
        return this.vertices;
    }

    @Override
    public String getSimpleName() {
        return this.simpleName;
    }

    @Override
    public void onInitTexture() {
        // Only a texture id still below zero is replaced, so an id set earlier survives
        // re-initialisation.
        if (getTexId() < 0) {
            setTexId(GlTextures.INSTANCE.getInvalidId());
            if (isDebug()) {
                Log.d(getTag(), getTag() + ' ' + getSimpleName() + ' ' + getDescription() + " initTexture mTexID0: " + getTexId());
            }
        }
    }

    @Override
    public void onInitBuffers() {
        super.onInitBuffers();
        // A fresh buffer replaces the constructor's one, then is rewound so drawing reads from the
        // first float.
        FloatBuffer allocateDirect = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        setVertexBuffer(allocateDirect);
        getVertexBuffer().put(getVertices()).position(0);
    }

    public int getTexId() {
        return this.texId;
    }

    @Override
    public void onDestroy() {
        // Resetting to -1 afterwards lets onInitTexture assign a texture again if the filter is
        // reused.
        GlTextures.INSTANCE.delete(getTexId());
        setTexId(-1);
    }

    public int getTextureUniform() {
        return this.textureUniform;
    }

    public void setVertices(float[] value) {
        // Only a full set of four texture coordinate pairs is accepted.
        if (8 == value.length) {
            // Copied so later changes to the caller's array do not alter the stored coordinates;
            // any other length is ignored silently.
            this.vertices = Arrays.copyOf(value, value.length);
            FloatBuffer asFloatBuffer = ByteBuffer.allocateDirect(this.vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            setVertexBuffer(asFloatBuffer);
            getVertexBuffer().put(this.vertices);
            getVertexBuffer().position(0);
        }
    }

    public void setTexCoordAttrib(int i) {
        this.texCoordAttrib = i;
    }

    public void setTexId(int i) {
        this.texId = i;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    /**
     * Queued draw action that activates this filter's program on the GL thread.
     */
    final class UseProgram extends Lambda<Unit> implements Function0<Unit> {
        UseProgram() {
            super(0);
        }

        public final void doInvoke() {
            GLES31.glUseProgram(SingleInputFilter.this.getProgramId());
        }

        @Override
        public Unit invoke() {
            doInvoke();
            return Unit.INSTANCE;
        }
    }

    /**
     * Queued draw action that binds the given framebuffer id as the render target.
     */
    final class BindFramebuffer extends Lambda<Unit> implements Function0<Unit> {
        private final int framebuffer;

        BindFramebuffer(int i) {
            super(0);
            this.framebuffer = i;
        }

        @Override
        public Unit invoke() {
            doInvoke();
            return Unit.INSTANCE;
        }

        public final void doInvoke() {
            GLES31.glBindFramebuffer(36160, this.framebuffer);
        }
    }
}
