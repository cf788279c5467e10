/*
 * Applies a three-dimensional color lookup table to an input texture. setLutData turns raw RGB
 * bytes into a cube size and a direct buffer, and marks the table dirty. onDraw binds the input on
 * unit 0 and the table on unit 1 as a 3D texture, then has uploadLut send the buffer into that
 * bound texture only while it is dirty. The pass draws one indexed quad with blending on and then
 * sets the program, blend and framebuffer bindings back to defaults. Until the filter reports
 * itself initialized, onDraw does nothing beyond the framebuffer bind.
 */
package app.gl.filter;

import android.opengl.GLES31;
import android.util.Log;

import app.gl.geometry.GlTexture;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 3D颜色查找表(3D Color Lookup Table)
 */
public class Lut3DFilter extends BaseFilter {
    public String simpleName = Lut3DFilter.class.getSimpleName();
    public String name = "LUT3D";
    public float intensity = 1.0f;
    public int intensityLocation = -1;
    /**
     * Raw table bytes, three per entry (red, green, blue), as last passed to setLutData.
     */
    public byte[] lutData;
    /**
     * True while lutBuffer holds data not yet sent to the GPU; it starts true so the first
     * uploadLut call sends the table.
     */
    public boolean dirty = true;
    /**
     * Edge length of the cube; it stays 8 until setLutData derives it from the data length.
     */
    public int lutSize = 8;
    /**
     * 3D table texture used when onDraw gets fewer than two inputs; -1 means unassigned, which
     * onInitTextures replaces.
     */
    public int textureId1 = -1;
    public ByteBuffer lutBuffer;

    @Override
    public String getSimpleName() {
        return simpleName;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getTextureId1() {
        return textureId1;
    }

    public void setTextureId1(int n) {
        textureId1 = n;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean z) {
        dirty = z;
    }

    public ByteBuffer getLutBuffer() {
        return lutBuffer;
    }

    public void setLutBuffer(ByteBuffer byteBuffer) {
        lutBuffer = byteBuffer;
    }

    public int getLutSize() {
        return lutSize;
    }

    public void setLutSize(int n) {
        lutSize = n;
    }

    public void setLutData(byte[] data) {
        this.lutData = data;

        // A null array only clears lutData; the size, buffer and dirty flag keep their previous
        // values.
        if (data != null) {
            int length = data.length;
            // Each entry takes three bytes, so the cube edge is the cube root of length/3: 14739
            // bytes hold 4913 entries, whose cube root is 17. The int cast drops any fraction.
            int size = (int) Math.cbrt(length / 3);
            setLutSize(size);

            // 创建并填充Buffer
            setLutBuffer(ByteBuffer.allocateDirect(length * 4)
                    .order(ByteOrder.nativeOrder()));
            // glTexImage3D reads from this native-order direct buffer; its capacity is four times
            // the data length, and put writes only the first length bytes.
            ByteBuffer buffer = getLutBuffer();
            if (buffer != null) {
                buffer.put(data);
            }
            // put moved the position past the data, so rewinding to 0 lets glTexImage3D read from
            // the start.
            buffer = getLutBuffer();
            if (buffer != null) {
                ((Buffer) buffer).position(0);
            }
            // Makes the next uploadLut resend the table.
            setDirty(true);
        }
    }

    public final void setIntensity(float f) {
        intensity = f;
    }

    public void setTextureCoordAttrib(int n) {
    }

    public void setTexture1Location(int n) {
    }

    @Override
    public void onInitAttributes() {
        super.onInitAttributes();
        setTextureCoordAttrib(getAttribLocation("aTextureCoord1"));
    }

    @Override
    public void onInit() {
        // Resolves the two sampler uniforms and the strength uniform by their shader names.
        setTexture0Location(getUniformLocation("uTexture0"));
        setTexture1Location(getUniformLocation("uTexture1"));
        intensityLocation = getUniformLocation("uIntensity");
    }

    @Override
    public void onInitTextures() {
        super.onInitTextures();
        // Only a negative id is replaced, so a table texture assigned earlier is kept; the
        // fallback is the shared empty texture.
        if (getTextureId1() < 0) {
            setTextureId1(GlTexture.EMPTY.getId());
            if (isDebug()) {
                Log.d(getLogTag(), getLogTag() + " " + getSimpleName() + "  + " + getTraceId() + " initTexture mTexID1: " + getTextureId1());
            }
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public void uploadLut(int textureId) {
        // The upload fills whichever 3D texture is bound on the active unit with lutSize cubed RGB
        // texels of one byte per channel. It runs once per setLutData, because the flag is then
        // cleared.
        if (isDirty()) {
            GLES31.glTexImage3D(GLES31.GL_TEXTURE_3D, 0, GLES31.GL_RGB,
                    getLutSize(), getLutSize(), getLutSize(),
                    0, GLES31.GL_RGB, GLES31.GL_UNSIGNED_BYTE,
                    getLutBuffer());
            setDirty(false);
        }
    }

    @Override
    public void onUpdateUniforms() {
        super.onUpdateUniforms();
        GlCommon.setFloat$default(this, intensityLocation, intensity, null, 4, null);
    }

    @Override
    public void onDraw(int[] inputTexID, int outputTexID, int cameraIndex) {
        // outputTexID is used as a framebuffer name; zero or below leaves the current framebuffer
        // bound.
        if (outputTexID > 0) {
            // 绑定FBO
            GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, outputTexID);
        }

        if (!isInitialized()) {
            return;
        }

        GlCommon glCommon = this;
        GLES31.glUseProgram(getProgram());
        // Each logStep call records progress under a tag built from the log tag, name, trace id
        // and a step label.
        GlCommon.logStep$default(glCommon, getLogTag() + getSimpleName() + getTraceId() + "16", false, 2, null);

        // 启用混合
        GLES31.glEnable(GLES31.GL_BLEND);
        GlCommon.logStep$default(glCommon, getLogTag() + getSimpleName() + getTraceId() + "28", false, 2, null);
        // The source is added unscaled and the destination is scaled by one minus source alpha,
        // which suits colors already multiplied by alpha.
        GLES31.glBlendFunc(GLES31.GL_ONE, GLES31.GL_ONE_MINUS_SRC_ALPHA);
        GlCommon.logStep$default(glCommon, getLogTag() + getSimpleName() + getTraceId() + "30", false, 2, null);

        // 绑定输入纹理
        GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
        GlCommon.logStep$default(glCommon, getLogTag() + getSimpleName() + getTraceId() + 200, false, 2, null);
        // A non-positive first input falls back to the default texture, but the array must still
        // hold at least one element.
        int textureId = inputTexID[0] > 0 ? inputTexID[0] : getDefaultTexture();
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, textureId);
        GlCommon.logStep$default(glCommon, getLogTag() + getSimpleName() + getTraceId() + 201, false, 2, null);
        setTextureUniform(getUniformLocation("uTexture0"), 0, 202);

        // 绑定LUT纹理
        GLES31.glActiveTexture(GLES31.GL_TEXTURE1);
        GlCommon.logStep$default(glCommon, getLogTag() + getSimpleName() + getTraceId() + 200, false, 2, null);
        // A second input overrides the table texture field; with a single input, the id set by
        // onInitTextures or setTextureId1 is used.
        int textureId2 = inputTexID.length >= 2 ? inputTexID[1] : getTextureId1();
        // This bind must come before uploadLut below, which writes into whatever 3D texture is
        // bound.
        GLES31.glBindTexture(GLES31.GL_TEXTURE_3D, textureId2);
        GlCommon.logStep$default(glCommon, getLogTag() + getSimpleName() + getTraceId() + 201, false, 2, null);
        setTextureUniform(getUniformLocation("uTexture1"), 1, 202);

        // 上传LUT数据
        uploadLut(textureId2);

        // 设置状态
        GlCommon.setIntUniform$default(this, getUniformLocation("uLoadFinished"), 1, null, 4, null);
        // uLoadFinished is set to 1 and uStatus to 0 on every draw, whatever the table holds.
        GlCommon.setIntUniform$default(this, getUniformLocation("uStatus"), 0, null, 4, null);

        // 更新Uniform
        onUpdateUniforms();

        // 设置顶点属性
        setVertexAttrib(true, getPositionAttrib(), getPositionBuffer(), "36");
        // These attributes feed the draw below, where six unsigned-short indices form the two
        // triangles of the quad.
        setVertexAttrib(true, getTexCoordAttrib(), getTexCoordBuffer(), "380");

        // 绘制
        GLES31.glDrawElements(GLES31.GL_TRIANGLES, 6, GLES31.GL_UNSIGNED_SHORT, getIndexBuffer());
        GlCommon.logStep$default(glCommon, getLogTag() + getSimpleName() + getTraceId() + 39, false, 2, null);

        // 禁用顶点属性
        GLES31.glDisableVertexAttribArray(getPositionAttrib());
        GlCommon.logStep$default(glCommon, getLogTag() + getSimpleName() + getTraceId() + 50, false, 2, null);
        GLES31.glDisableVertexAttribArray(getTexCoordAttrib());
        GlCommon.logStep$default(glCommon, getLogTag() + getSimpleName() + getTraceId() + 51, false, 2, null);

        // 禁用混合
        GLES31.glDisable(GLES31.GL_BLEND);
        GlCommon.logStep$default(glCommon, getLogTag() + getSimpleName() + getTraceId() + 55, false, 2, null);

        // 解绑纹理
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, 0);
        GlCommon.logStep$default(glCommon, getLogTag() + getSimpleName() + getTraceId() + 60, false, 2, null);

        // The program and, when one was bound, the framebuffer are reset to 0 so later passes
        // start from default bindings.
        GLES31.glUseProgram(0);
        GlCommon.logStep$default(glCommon, getLogTag() + getSimpleName() + getTraceId() + 65, false, 2, null);

        if (outputTexID > 0) {
            // 解绑FBO
            GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, 0);
        }
    }

}
