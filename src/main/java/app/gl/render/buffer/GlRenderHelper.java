/*
 * Shared helper for GL drawing setup: builds affine transforms for pixel sizes and texture
 * orientation, caches the device's maximum texture size, and copies arrays into direct buffers for
 * GL calls.
 */
package app.gl.render.buffer;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import app.graphics.transform.geometry.BufferHandle;
import app.graphics.transform.geometry.Orientation;
import app.graphics.transform.geometry.OrientationTransforms;
import app.graphics.transform.geometry.CacheKey;

public final class GlRenderHelper {

    public static final GlRenderHelper INSTANCE = new GlRenderHelper();
    /** The same helper, as the bitmap request and canvas name it. */
    public static final GlRenderHelper Companion = INSTANCE;
    public static final GlRenderHelper instance = INSTANCE;

    // Their names for the transforms below.
    public final BufferHandle get(CacheKey renderSize) {
        return createRenderTransform(renderSize);
    }

    public final BufferHandle resolve(CacheKey renderSize) {
        return createRenderTransform(renderSize);
    }

    public final BufferHandle getFit(CacheKey textureSize) {
        return createTextureTransform(textureSize);
    }

    public final BufferHandle rotate(Orientation textureOrientation, boolean mirror) {
        return createOrientationTransform(textureOrientation, mirror);
    }

    /**
     * Null until getMaxTextureSize first runs; being static, the queried value is shared by every
     * caller.
     */
    public static Integer maxTextureSize;

    public final BufferHandle createOrientationTransform(Orientation textureOrientation, boolean mirror) {
        // Built against a 1x1 size, so the result depends only on orientation and mirror.
        return OrientationTransforms.toCutoutSticker(textureOrientation, mirror).toMatrix(new CacheKey(1.0f, 1.0f));
    }

    public final BufferHandle createRenderTransform(CacheKey renderSize) {
        // For an 800-wide size the x scale is 2.0/800 = 0.0025, and the offsets are -1 and 1.
        return new BufferHandle(2.0f / renderSize.getWidth(), 0.0f, 0.0f, -2 / renderSize.getHeight(), -1.0f, 1.0f);
    }

    public final BufferHandle createTextureTransform(CacheKey textureSize) {
        // For a 512x256 texture the scales are 256 and -128 and the offsets 256 and 128: half the
        // size on each axis, with y negated.
        return new BufferHandle(textureSize.getWidth() * 0.5f, 0.0f, 0.0f, textureSize.getHeight() * (-0.5f), textureSize.getWidth() * 0.5f, textureSize.getHeight() * 0.5f);
    }

    public final int getMaxTextureSize() {
        // The GL query runs only once and needs a current GL context on the calling thread.
        if (maxTextureSize == null) {
            int[] result = new int[1];
            // 3379 is GL_MAX_TEXTURE_SIZE
            GLES20.glGetIntegerv(3379, result, 0);
            maxTextureSize = Integer.valueOf(result[0]);
        }
        return maxTextureSize;
    }

    public final FloatBuffer toFloatBuffer(float[] values) {
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(values.length * 4);
        // Native byte order lets GL read the values as stored.
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(values);
        // Rewinds after put so GL reads from the first value.
        floatBuffer.position(0);
        return floatBuffer;
    }

    public final ShortBuffer toShortBuffer(short[] values) {
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(values.length * 2);
        byteBuffer.order(ByteOrder.nativeOrder());
        ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        shortBuffer.put(values);
        shortBuffer.position(0);
        return shortBuffer;
    }
}
