package app.image.common.common.common.util.kit;

import android.graphics.Bitmap;

/**
 * A camera filter ready to apply: a colour look-up table (from a .cube file) or a fragment shader
 * in GPUImage form (sampler {@code inputImageTexture}, coordinate {@code textureCoordinate}), with
 * the strength it is mixed in at (0 the picture unchanged, 1 the full filter).
 */
public class ImageFilter {
    private final byte[] lut;
    private final int lutSize;
    private final String shaderCode;
    private float intensity = 1f;
    private boolean released;

    public ImageFilter(byte[] lut, String shaderCode) {
        this.lut = lut;
        this.shaderCode = shaderCode;
        int size = 0;
        if (lut != null && lut.length >= 3) {
            size = (int) Math.round(Math.cbrt(lut.length / 3.0));
            if (size * size * size * 3 > lut.length) {
                size = 0;
            }
        }
        this.lutSize = size;
    }

    public final void setIntensity(float intensity) {
        this.intensity = Math.max(0f, Math.min(1f, intensity));
    }

    public final float getIntensity() {
        return intensity;
    }

    public final byte[] getLut() {
        return lut;
    }

    /** Entries per colour channel of the look-up table; 0 when there is none. */
    public final int getLutSize() {
        return lutSize;
    }

    public final String getShaderCode() {
        return shaderCode;
    }

    public final boolean isShader() {
        return lutSize == 0 && shaderCode != null && !shaderCode.isEmpty();
    }

    public final boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }

    /**
     * Applies the look-up table to a copy of source, with trilinear interpolation; a shader
     * filter, or a filter without a table, gives an unchanged copy.
     */
    public Bitmap applyLut(Bitmap source) {
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        if (lutSize == 0) {
            return out;
        }
        int w = out.getWidth();
        int h = out.getHeight();
        int[] row = new int[w];
        int n = lutSize;
        float scale = (n - 1) / 255f;
        float mix = intensity;
        for (int y = 0; y < h; y++) {
            out.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                int c = row[x];
                int a = c >>> 24;
                int r = (c >> 16) & 0xFF;
                int g = (c >> 8) & 0xFF;
                int b = c & 0xFF;
                float fr = r * scale, fg = g * scale, fb = b * scale;
                int r0 = (int) fr, g0 = (int) fg, b0 = (int) fb;
                int r1 = Math.min(r0 + 1, n - 1), g1 = Math.min(g0 + 1, n - 1), b1 = Math.min(b0 + 1, n - 1);
                float dr = fr - r0, dg = fg - g0, db = fb - b0;
                float[] res = new float[3];
                for (int ch = 0; ch < 3; ch++) {
                    float c000 = at(r0, g0, b0, ch), c100 = at(r1, g0, b0, ch);
                    float c010 = at(r0, g1, b0, ch), c110 = at(r1, g1, b0, ch);
                    float c001 = at(r0, g0, b1, ch), c101 = at(r1, g0, b1, ch);
                    float c011 = at(r0, g1, b1, ch), c111 = at(r1, g1, b1, ch);
                    float c00 = c000 + (c100 - c000) * dr, c10 = c010 + (c110 - c010) * dr;
                    float c01 = c001 + (c101 - c001) * dr, c11 = c011 + (c111 - c011) * dr;
                    float c0 = c00 + (c10 - c00) * dg, c1 = c01 + (c11 - c01) * dg;
                    res[ch] = c0 + (c1 - c0) * db;
                }
                int nr = clamp(r + (res[0] - r) * mix);
                int ng = clamp(g + (res[1] - g) * mix);
                int nb = clamp(b + (res[2] - b) * mix);
                row[x] = (a << 24) | (nr << 16) | (ng << 8) | nb;
            }
            out.setPixels(row, 0, w, 0, y, w, 1);
        }
        return out;
    }

    /** Table entry (0..255) of channel ch at red r, green g, blue b; red runs fastest. */
    private float at(int r, int g, int b, int ch) {
        return lut[((b * lutSize + g) * lutSize + r) * 3 + ch] & 0xFF;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : (v > 255 ? 255 : Math.round(v));
    }
}
