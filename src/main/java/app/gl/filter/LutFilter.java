/*
 * Applies a colour lookup table as the second input of a two-input filter, blended by an intensity
 * uniform. setLutData only stores the bytes and marks them dirty; the texture upload itself
 * happens lazily on the next uniform pass, which must run with a GL context current.
 */
package app.gl.filter;

public class LutFilter extends TwoInputFilter {
    public String tag;
    public String name;
    public int intensityLocation;

    public float intensity;
    public byte[] lutData;
    /**
     * Set by setLutData and cleared after upload, so each new table is sent to GL once, not on
     * every frame.
     */
    public boolean lutDirty;

    public LutFilter() {
        this.tag = LutFilter.class.getSimpleName();
        this.name = "LUT";
        this.intensityLocation = -1;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /** The intensity under the layer stage's name. */
    public final void setStrength(float value) {
        setIntensity(value);
    }

    /**
     * The LUT's RGBA bytes (a square image); uploaded as the second input texture before the next
     * draw.
     */
    public final void setLutData(byte[] data) {
        this.lutData = data;
        this.lutDirty = true;
    }

    public final void setIntensity(float value) {
        this.intensity = value;
    }

    @Override
    public void onInit() {
        super.onInit();
        this.intensityLocation = getUniformLocation("uIntensity");
    }

    @Override
    public void onApplyUniforms() {
        super.onApplyUniforms();
        if (lutDirty && lutData != null) {
            // The table is read as a square RGBA image: 16384 bytes give 4096 pixels and a side of
            // 64.
            int side = (int) Math.sqrt(lutData.length / 4);
            // The texture of the previous table goes first; after onDestroy the id is -1.
            if (getTextureId1() > 0) {
                // Frees the previous table's texture before a new one is generated, so replacing
                // the table does not pile up textures.
                android.opengl.GLES20.glDeleteTextures(1, new int[] {getTextureId1()}, 0);
            }
            int[] ids = new int[1];
            android.opengl.GLES20.glGenTextures(1, ids, 0);
            android.opengl.GLES20.glBindTexture(android.opengl.GLES20.GL_TEXTURE_2D, ids[0]);
            android.opengl.GLES20.glTexParameteri(android.opengl.GLES20.GL_TEXTURE_2D, android.opengl.GLES20.GL_TEXTURE_MIN_FILTER, android.opengl.GLES20.GL_LINEAR);
            android.opengl.GLES20.glTexImage2D(android.opengl.GLES20.GL_TEXTURE_2D, 0, android.opengl.GLES20.GL_RGBA, side, side, 0,
                    android.opengl.GLES20.GL_RGBA, android.opengl.GLES20.GL_UNSIGNED_BYTE, java.nio.ByteBuffer.wrap(lutData));
            // The new texture becomes the second input; until this point the previous id, or none,
            // was in use.
            setTextureId1(ids[0]);
            lutDirty = false;
        }
        // Intensity is uploaded on every pass, whether or not the table changed.
        UniformUploadHelper.setFloat(this, this.intensityLocation, this.intensity, null, 4, null);
    }
}
