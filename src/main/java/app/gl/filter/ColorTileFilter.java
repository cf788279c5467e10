package app.gl.filter;

import android.util.Log;

import app.effects.image.filter.FilterManager;
import app.gl.geometry.FloatRect;
import app.gl.geometry.GlErrorChecker;
import app.gl.geometry.Quad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Map;

import static android.opengl.GLES31.*;

/**
 * Draws one colored quad as two indexed triangles, using the program stored under name2 in the
 * FilterManager.
 */
public class ColorTileFilter extends GlFilter {

    public FloatBuffer vertexBuffer;
    public ShortBuffer indexBuffer;
    public boolean needsUpdate;
    public String tag = ColorTileFilter.class.getSimpleName();
    public String author = "jmarlow";
    public String fullName = getAuthor() + " " + getTag();
    public String name2 = "GroundTile";
    public int programId = -1;
    public boolean shaderValid;
    public FloatRect color = new FloatRect(248 / 255f, 248 / 255f, 248 / 255f, 1);
    public Quad quad = new Quad();
    public int aPositionLoc = -1;
    public int tileColor0Loc = -1;

    public void setShaderValid(boolean shaderValid) {
        this.shaderValid = shaderValid;
    }

    public void reset() {
        setProgramId(-2);
        setShaderValid(false);
    }

    public void checkpoint(final int line) {
        check(String.valueOf(line), false);
    }

    public int getAPositionLoc() {
        return aPositionLoc;
    }

    @Override
    public void onDraw() {
        if (isDebug()) Log.d(getAuthor(), getFullName() + getName());
        prepareDraw();
        runDraw();
        finishDraw();
        super.onDraw();
    }

    public FloatRect getColor() {
        return color;
    }

    @Override
    public void onDrawTexture(int[] textures, final int outputFbo, final int source) {
        // Binds the output framebuffer only for positive ids. Otherwise drawing goes to whatever
        // framebuffer is already bound.
        if (outputFbo > 0) runGl(new FramebufferBinder(outputFbo), getOutputFbo());
        // Returns before any program or state change when initShader found no usable program.
        if (!isShaderValid()) {
            if (isDebug()) Log.e("jmarlow", "jmarlow " + getTag() + " shader is not ok");
            return;
        }
        runGl(() -> {
            glUseProgram(getProgramId());
            return Unit.INSTANCE;
        }, 16);
        glEnable(GL_BLEND);
        checkpoint(28);
        // Premultiplied-alpha blending: the source color is added as is, and the destination is
        // scaled by one minus the source alpha.
        glBlendFunc(GL_ONE, GL_ONE_MINUS_SRC_ALPHA);
        checkpoint(30);

        uploadTileColor();

        glEnableVertexAttribArray(getAPositionLoc());
        checkpoint(32);

        // Rebuilds the vertex buffer from the quad only when flagged, then clears the flag so
        // later frames reuse it.
        if (isNeedsUpdate()) {
            final float[] vertices = getQuad().getVertices();
            // Four bytes per float. Native byte order is needed so GL reads the values correctly.
            final ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
            byteBuffer.order(ByteOrder.nativeOrder());
            setVertexBuffer(byteBuffer.asFloatBuffer());
            final FloatBuffer vertexBuffer = getVertexBuffer();
            if (vertexBuffer != null) vertexBuffer.put(vertices);
            final FloatBuffer vertexBuffer1 = getVertexBuffer();
            if (vertexBuffer1 != null) vertexBuffer1.position(0);
            setNeedsUpdate(false);
        }
        // Two floats (x, y) per vertex, so the stride is 2 * 4 = 8 bytes.
        glVertexAttribPointer(getAPositionLoc(), 2, GL_FLOAT, false, 2 * 4, getVertexBuffer());
        checkpoint(36);
        // Six unsigned short indices make the two triangles of the quad.
        glDrawElements(GL_TRIANGLES, 6, GL_UNSIGNED_SHORT, getIndexBuffer());
        checkpoint(39);
        glDisableVertexAttribArray(getAPositionLoc());
        checkpoint(50);
        glDisable(GL_BLEND);
        checkpoint(55);
        glUseProgram(0);
        checkpoint(65);

        // Unbinds only when this method bound a framebuffer, which mirrors the check at the start.
        if (outputFbo > 0) {
            glBindFramebuffer(GL_FRAMEBUFFER, 0);
            checkpoint(66);
        }
    }

    public void prepareDraw() {}

    public void runDraw() {
    }

    public void finishDraw() {
    }

    public void initAPositionLoc() {
        setAPositionLoc(glGetAttribLocation(getProgramId(), "aPosition"));
    }

    public boolean isShaderValid() {
        return shaderValid;
    }

    /**
     * A missing program maps to -2. Only an id above 0 sets shaderValid, and a failed lookup never
     * clears it.
     */
    public void initShader(FilterManager filterManager) {
        final Map<String, Integer> programs = filterManager.getPrograms();
        final Integer value = programs.get(getName2());
        int programId;
        if (value == null) {
            programId = -2;
        } else {
            programId = value;
        }
        setProgramId(programId);
        String desc = "not ok";
        if (getProgramId() > 0) desc = "ok";
        if (isDebug()) Log.w(getAuthor(), "jmarlow " + getTag() + " shader program: " + getProgramId() + ", " + desc);
        if (getProgramId() > 0) setShaderValid(true);
    }

    public int getTileColor0Loc() {
        return tileColor0Loc;
    }

    public int getProgramId() {
        return programId;
    }

    public String getTag() {
        return tag;
    }

    public void setVertexBuffer(FloatBuffer floatBuffer) {
        this.vertexBuffer = floatBuffer;
    }

    public void setProgramId(int id) {
        this.programId = id;
    }

    public ShortBuffer getIndexBuffer() {
        return indexBuffer;
    }

    public boolean isNeedsUpdate() {
        return needsUpdate;
    }

    public void onPreInit() {}

    public void onPreLoad() {}

    public String getAuthor() {
        return author;
    }

    public void check(String s, boolean appendLine) {
        GlErrorChecker.log(getFullName() + " + " + getName() + " " + s, appendLine);
    }

    public void createBuffers() {
        final float[] vertices = getQuad().getVertices();
        final ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        setVertexBuffer(byteBuffer.asFloatBuffer());
        final FloatBuffer buffer = getVertexBuffer();
        if (buffer != null) buffer.put(vertices);
        final FloatBuffer buffer1 = getVertexBuffer();
        if (buffer1 != null) buffer1.position(0);
        // Triangles (0,1,2) and (1,2,3) share the edge between vertices 1 and 2, which covers the
        // quad.
        short[] indices = new short[]{0, 1, 2, 1, 2, 3};
        // Two bytes per short: 6 indices need 12 bytes.
        ByteBuffer byteBuffer2 = ByteBuffer.allocateDirect(indices.length * 2);
        byteBuffer2.order(ByteOrder.nativeOrder());
        setIndexBuffer(byteBuffer2.asShortBuffer());
        final ShortBuffer indexBuffer = getIndexBuffer();
        if (indexBuffer != null) indexBuffer.put(indices);
        final ShortBuffer indexBuffer1 = getIndexBuffer();
        if (indexBuffer1 != null) indexBuffer1.position(0);
    }

    /**
     * Order matters. The program id must be set before the attribute and uniform lookups, which
     * query it.
     */
    @Override
    public void onInit(FilterManager filterManager) {
        super.onInit(filterManager);
        onPreInit();
        onPreLoad();
        initShader(filterManager);
        initAPositionLoc();
        initTileColorLoc();
        createBuffers();
    }

    public void setTileColor0Loc(int tileColor0Loc) {
        this.tileColor0Loc = tileColor0Loc;
    }

    public Quad getQuad() {
        return quad;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        onWidthChanged(width);
        onHeightChanged(height);
    }

    public void onWidthChanged(int width) {
    }

    public void onHeightChanged(int height) {
    }

    @Override
    public void update(float frameTime) {
    }

    public String getFullName() {
        return fullName;
    }

    public void uploadTileColor() {
        // A new four-float buffer is built on each draw from the current color, so changes to
        // color show without any flag.
        FloatBuffer mTileColorBuffer = FloatBuffer.wrap(new float[4]);
        mTileColorBuffer.put(0, getColor().getR());
        mTileColorBuffer.put(1, getColor().getG());
        mTileColorBuffer.put(2, getColor().getB());
        mTileColorBuffer.put(3, getColor().getA());
        glUniform4fv(getTileColor0Loc(), 1, mTileColorBuffer);
        checkpoint(32);
    }

    public void setAPositionLoc(int location) {
        this.aPositionLoc = location;
    }

    public void initTileColorLoc() {
        setTileColor0Loc(glGetUniformLocation(getProgramId(), "uTileColor0"));
        checkpoint(134);
        if (isDebug()) Log.d(getAuthor(), getFullName() + " + " + getName() + " tileColor0Loc = " + getTileColor0Loc());
    }

    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public void setNeedsUpdate(boolean z) {
        needsUpdate = z;
    }

    public void setIndexBuffer(ShortBuffer id) {
        indexBuffer = id;
    }

    public String getName2() {
        return name2;
    }

    /**
     * Runs the GL callback, then logs any GL error tagged with the given number.
     */
    public void runGl(Function0<Unit> glFun, int line) {
        glFun.invoke();
        checkpoint(line);
    }
}
