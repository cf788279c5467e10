package app.gl.render.filter;

import android.opengl.GLES31;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import app.gl.render.base.util.GlUtil;
import app.gl.geometry.Quad;
import app.effects.image.filter.FilterManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NoInputFilter extends BaseFilter {

    public String tagName;
    public String tag;
    public String label;
    public boolean leftRightFlip;
    public int programId;

    public FloatBuffer vertexBuffer;

    public Quad quadData;

    public Quad quad;
    public int width;
    public int attribLocation;
    public int upDownFlipLocation;
    public int height;
    public int leftRightFlipLocation;
    public boolean needsFlip;
    public boolean shaderOk;

    public short[] indices;

    public ShortBuffer indexBuffer;
    public boolean enabled;

    public NoInputFilter() {
        this.tagName = getClass().getSimpleName();
        this.tag = "alexchen";
        this.label = "NoInput";
        this.programId = -1;
        this.attribLocation = -1;
        this.vertexBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();

        this.indices = new short[]{
                0, 1, 2,
                1, 2, 3
        };

        this.indexBuffer = ByteBuffer.allocateDirect(12).order(ByteOrder.nativeOrder()).asShortBuffer();
        this.enabled = true;
        this.upDownFlipLocation = -1;
        this.leftRightFlipLocation = -1;

        this.quadData = new Quad(null, null, null, null, 15, null);
        this.quad = new Quad(null, null, null, null, 15, null);
    }

    public static void logCodeDefault(NoInputFilter filter, String code, boolean strict, int mask, Object marker) {
        if (marker != null) {
            // A non-null marker is rejected, so these static helpers only ever run with the
            // defaults encoded in the mask.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: check");
        }
        // Bit 2 of the mask selects the default, so strict becomes false; any other mask passes
        // strict through unchanged.
        filter.logCode(code, (mask & 2) != 0 ? false : strict);
    }

    public static void setUniformInt$default(NoInputFilter filter, int location, int value, String code, int mask,
            Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setU1i");
        }
        // Bit 4 of the mask replaces the log code with "1i"; callers passing null rely on this bit
        // being set.
        filter.setUniform1iWithLog(location, value, (mask & 4) != 0 ? "1i" : code);
    }

    public static void setUniformFloat$default(NoInputFilter filter, int location, float value, String code, int mask,
            Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setU1f");
        }
        filter.setUniformFloatAt(location, value, (mask & 4) != 0 ? "1f" : code);
    }

    public static void setUniformDoubleDefault(NoInputFilter filter, int location, double value, String code, int mask,
            Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setU1f");
        }
        filter.setUniformDouble(location, value, (mask & 4) != 0 ? "1f" : code);
    }

    public static void setVertexAttribDefault(NoInputFilter filter, boolean enable, int location, Buffer buffer,
            String code, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setVA2fP");
        }
        // Bit 8 of the mask replaces the log code with "2fP"; draw() passes null with mask 8, so
        // the code is never null here.
        filter.enableVertexAttrib(enable, location, buffer, (mask & 8) != 0 ? "2fP" : code);
    }

    public static void setUniform1fWithLogDefault(NoInputFilter filter, int location, int value, String code, int mask,
            Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setU1f");
        }
        filter.setUniform1fWithLog(location, value, (mask & 4) != 0 ? "1f" : code);
    }


    public void setShaderOk(boolean ok) {
        this.shaderOk = ok;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void resetBeautyGroup() {
        // -2 marks that no shader program is attached
        setProgramId(-2);
        setShaderOk(false);
    }

    public void setNeedsFlip(boolean flip) {
        this.needsFlip = flip;
    }

    public boolean isProgramReady() {
        return this.shaderOk;
    }

    public static class EventTracker {

        public String tag;
        public int value;

        public EventTracker(String name, int value) {
            tag = name;
            this.value = value;
        }

        public final int getValue(){
            return value;
        }
        public final void setValue(int value){
            this.value = value;
        }



        public final String getTag() {
            return this.tag;
        }
    }

    public static final class DownloadTask extends EventTracker {

        public float extra;

        public DownloadTask(String name, int value, float f) {
            super(name, value);
            extra = f;
        }

        public final void setExtra(float f) {
            extra = f;
        }
        public final float getExtra(){
            return extra;
        }
    }

    public static final class AppContext2 extends EventTracker {

        public int extra;

        public AppContext2(String name, int value, int extra) {
            super(name, value);
            this.extra = extra;
        }

        public final void setExtra(int extra) {
            this.extra = extra;
        }

        public final int getExtra(){
            return extra;
        }
    }


    public final void enableVertexAttrib(boolean enable, int location, Buffer buffer, String code) {
        // A negative location means the attribute was not found in the program; skipping avoids a
        // GL error on every frame.
        if (location < 0) return;

        if (enable) {
            GLES31.glEnableVertexAttribArray(location);
            // The enable step is logged with an "En" suffix so its error check is told apart from
            // the pointer setup.
            logCodeDefault(this, code + "En", false, 2, null);
        }

        // Two floats per vertex, tightly packed: stride 8 bytes = 2 × 4-byte floats, type 5126 is
        // GL_FLOAT, not normalized.
        GLES31.glVertexAttribPointer(location, 2, 5126, false, 8, buffer);
        logCodeDefault(this, code, false, 2, null);
    }

    public void setIndexBuffer(ShortBuffer shortBuffer) {
        indexBuffer = shortBuffer;
    }

    public final void setUniformFloat(DownloadTask u) {
        setUniformFloatAt(u.getValue(), u.getExtra(), u.getTag());
    }

    public final int getAttribLocation(int program, String name) {
        int location = GLES31.glGetAttribLocation(program, name);
        if (isDebugLog()) {
            logCodeDefault(this, name, false, 2, null);
            if (location < 0) {
                Log.e(getTag(), getTag() + " " + getSimpleName() + " ALoc " + name + " = " + location);
            }
        }
        return location;
    }

    public final void setUniformInt(AppContext2 u) {
        setUniform1iWithLog(u.getValue(), u.getExtra(), u.getTag());
    }

    // Checks the GL state after the given numbered step
    public void checkGlError(int step) {
        logCodeDefault(this, String.valueOf(step), false, 2, null);
    }

    public boolean isLeftRightFlip() {
        return this.leftRightFlip;
    }

    @Override
    public void destroy() {
        if (isDebugLog())
            Log.d(getTag(),
                    getTag() + " " + getSimpleName() + " " + getName());

        // Clears the program id and shader flag first, so any draw after destroy returns early.
        resetBeautyGroup();

        beforeRelease();
        onDestroy();

        super.destroy();
    }

    public void setUpDownFlipLocation(int location) {
        upDownFlipLocation = location;
    }

    public String getName() {
        return this.label;
    }

    public Quad getQuadData() {
        return this.quadData;
    }

    @Override
    public void onDraw(int[] inputTexID, int framebuffer, int frameIndex) {
        // Only positive ids are bound; 0 or less leaves the current framebuffer in place and is
        // not unbound at the end.
        if (framebuffer > 0) {
            runOnDraw(() -> {
                GLES31.glBindFramebuffer(36160, framebuffer);
                return Unit.INSTANCE;
            }, 111);
        }

        // The framebuffer bind above still happens when the shader is not ok, and is left bound on
        // this early return.
        if (!isProgramReady()) {
            if (isDebugLog()) Log.e(getTag(),
                    getTag() + " " + getClass().getName() + " shader is not ok");
            return;
        }

        runOnDraw(() -> {
            GLES31.glUseProgram(getProgramId());
            return Unit.INSTANCE;
        }, 16);

        // Blending for premultiplied alpha
        GLES31.glEnable(3042);
        checkGlError(28);
        // Source factor 1 (GL_ONE) with 771 (GL_ONE_MINUS_SRC_ALPHA) expects colour already
        // multiplied by alpha; straight-alpha input would come out too bright at soft edges.
        GLES31.glBlendFunc(1, 771);
        checkGlError(30);

        initCoords();

        // The vertex buffer is rebuilt from the quad data only when a flip was requested, then the
        // request is cleared so later frames reuse it.
        if (needsFlip()) {
            applyUniforms();
            setNeedsFlip(false);
        }

        setVertexAttribDefault(this, true, getPositionAttrib(), getPositionBuffer(), null, 8, null);



        checkGlError(36);
        // Draws 6 indices as GL_TRIANGLES (4) with unsigned-short indices (5123), giving the two
        // triangles 0,1,2 and 1,2,3 that cover the quad.
        GLES31.glDrawElements(4, 6, 5123, getIndexBuffer());
        checkGlError(39);


        // Disabled after drawing so the attribute array does not stay on for the next filter's
        // program.
        GLES31.glDisableVertexAttribArray(getPositionAttrib());
        checkGlError(50);

        GLES31.glDisable(3042);
        checkGlError(55);

        GLES31.glUseProgram(0);
        checkGlError(65);

        if (framebuffer > 0) {
            GLES31.glBindFramebuffer(36160, 0);
            checkGlError(66);
        }
    }

    public final void setUniformIntTex(EventTracker u) {
        u.setValue(getUniformLocation(getProgramId(), u.getTag()));
    }

    public int getWidth() {
        return this.width;
    }

    public FloatBuffer getPositionBuffer() {
        return this.vertexBuffer;
    }

    public void setQuad(Quad quad) {
        this.quad = quad;
    }

    public void setLeftRightFlipLocation(int location) {
        leftRightFlipLocation = location;
    }

    public int getProgramId() {
        return this.programId;
    }

    public final void setUniform1iWithLog(int location, int value, String code) {
        // The GL check runs even when the uniform is skipped, so earlier pending errors are
        // reported under this code.
        if (location >= 0) GLES31.glUniform1i(location, value);
        logCodeDefault(this, code, false, 2, null);
    }

    public void onInit() {
        setUpDownFlipLocation(getUniformLocation("uUpDownFlip"));
        setLeftRightFlipLocation(getUniformLocation("uLeftRightFlip"));
    }

    public boolean needsFlip() {
        return this.needsFlip;
    }

    public final void setUniform1fWithLog(int location, int value, String code) {
        // The int value is widened to float and sent with glUniform1f, not glUniform1i.
        setUniformFloatAt(location, value, code);
    }

    public void setAttribIndex(int location) {
        attribLocation = location;
    }

    public String getSimpleName() {
        return this.tagName;
    }

    public final int getAttribLocation(String name) {
        return getAttribLocation(getProgramId(), name);
    }

    public void onInitBuffers() {
        setPositionBuffer(ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer());
        // 32 bytes hold 8 floats, four 2D vertices; quad data longer than 8 floats would overflow
        // the put.
        getPositionBuffer().put(getQuadData().getData());
        getPositionBuffer().position(0);

        int length = getIndices().length;
        // Two bytes per short: the six indices need 12 bytes, matching the buffer made in the
        // constructor.
        int size = length * 2;
        setIndexBuffer(ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()).asShortBuffer());
        // Position is reset to 0 so GL reads from the first index, not past the written data.
        getIndexBuffer().put(getIndices()).position(0);
    }

    public short[] getIndices() {
        return this.indices;
    }

    public ShortBuffer getIndexBuffer() {
        return this.indexBuffer;
    }

    public Quad getQuad() {
        return this.quad;
    }

    public final void setTextureUnit(int location, int value, int code) {
        setUniform1iWithLog(location, value, String.valueOf(code));
    }

    public void logCode(String code, boolean strict) {
        GlUtil.checkGlError(getTag() + " " + getClass().getName() + " " + getName() + " " + code, strict);
    }

    public void setLeftRightFlip(boolean flip) {
        leftRightFlip = flip;
    }

    public int getUpDownFlipLocation() {
        return this.upDownFlipLocation;
    }

    public final void setUniformDouble(int location, double d, String code) {
        // The double is narrowed to float, since the shader uniform is single precision.
        setUniformFloatAt(location, (float) d, code);
    }

    @Override
    public void initShader(FilterManager shaderManager) {
        super.initShader(shaderManager);
        initPrograms();
        // The order matters: the program id must be set before locations are queried, and
        // locations before the flip uniforms and buffers are set up.
        onInitTexture();
        initProgram(shaderManager);
        onInitAttributes();
        onInit();
        onInitBuffers();
    }

    public void initProgram(FilterManager shaderManager) {
        Integer num = shaderManager.getAvailability().get(getName());

        // A label missing from the shader manager gives -2, the same marker resetBeautyGroup uses
        // for no program.
        setProgramId(num == null ? -2 : num.intValue());

        if (isDebugLog()) {
            String label = getProgramId() > 0 ? "ok" : "not ok";
            Log.w(getTag(),
                    getTag() + " " + getSimpleName() + " shader program: " + getProgramId() + ", " + label);
        }

        // Only ids above 0 count as usable; 0 and the -2 marker both leave the filter skipping its
        // draws.
        setShaderOk(getProgramId() > 0);
    }

    public final int getUniformLocation(int program, String name) {
        int location = GLES31.glGetUniformLocation(program, name);

        if (isDebugLog()) {
            logCodeDefault(this, name, false, 2, null);

            // Errors are logged only when debug logging is on; the -1 location is returned either
            // way and is ignored by the setters.
            if (location < 0) {
                Log.e(getTag(), getTag() + " " + getSimpleName() + " ULoc " + name + " = " + location + ", shader = " + program);
            }
        }
        return location;
    }


    @Override
    public void onSizeChanged(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public int getPositionAttrib() {
        return this.attribLocation;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public final int getUniformLocation(String name) {
        return getUniformLocation(getProgramId(), name);
    }

    public final void setUniformFloatAt(int location, float f, String code) {
        // Unlike setUniform1iWithLog, which always runs its check, this returns before the error
        // check when the location is missing.
        if (location < 0) return;

        GLES31.glUniform1f(location, f);
        logCodeDefault(this, code, false, 2, null);
    }

    public void applyUniforms() {
        float[] data = getQuadData().getData();

        // Sized from the data, 4 bytes per float, unlike the fixed 32 bytes used elsewhere, so any
        // quad length fits.
        FloatBuffer newBuffer = ByteBuffer.allocateDirect(data.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        setPositionBuffer(newBuffer);

        FloatBuffer target = getPositionBuffer();
        if (target != null) {
            target.put(data);
        }

        FloatBuffer readBuffer = getPositionBuffer();
        if (readBuffer != null) {
            readBuffer.position(0);
        }
    }


    public void onInitAttributes() {
        setAttribIndex(getAttribLocation("aPosition"));
    }

    public void setPositionBuffer(FloatBuffer floatBuffer) {
        vertexBuffer = floatBuffer;
    }

    public void setQuadData(Quad value) {
        // The quad is copied, so later changes to the caller's object do not reach the vertex
        // buffer.
        quadData = value.copy();

        setPositionBuffer(ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer());
        getPositionBuffer().put(quadData.getData()).position(0);
    }

    public void setProgramId(int id) {
        programId = id;
    }

    public int getHeight() {
        return height;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTag() {
        return this.tag;
    }

    public void initCoords() {
        // The up-down flag is taken from isEnabled(), not from a flip field; the shader receives 1
        // or -1, never 0.
        setUniformInt$default(this, getUpDownFlipLocation(), isEnabled() ? 1 : -1, null, 4, null);
        setUniformInt$default(this, getLeftRightFlipLocation(), isLeftRightFlip() ? 1 : -1, null, 4, null);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void runOnDraw(Function0<Unit> glFun, int step) {
        // Each GL call is followed by a numbered error check, so a failure log points at the exact
        // step.
        glFun.invoke();
        checkGlError(step);
    }

    public int getLeftRightFlipLocation() {
        return this.leftRightFlipLocation;
    }

    @Override
    public void update(float f) {
    }

    public void onInitTexture() {
    }

    public void initPrograms() {
    }

    public void beforeRelease() {
    }

    public void onApplyParams() {
    }

    /** The filter's quad, in fractions of the output; sized to it with Quad.setSize. */
    public Quad styleBuilder() {
        return getQuad();
    }

    public Quad getVertical() {
        return styleBuilder();
    }

    public void onDestroy() {
    }
}
