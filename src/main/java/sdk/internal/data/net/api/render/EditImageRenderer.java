/*
 * Draws one bitmap through an EditImageFilter on a GLSurfaceView. GL work is queued from any
 * thread with runOnDraw and drained on the GL thread at the start of each onDrawFrame, so it runs
 * before the filter draws textureId with the shared vertex and texture-coordinate buffers; a
 * second queue is drained after drawing. Both a surface resize and a new image rebuild those
 * buffers through adjustImageScaling. That method either crops the texture coordinates
 * (CENTER_CROP) or shrinks the quad (any other scale type).
 */
package sdk.internal.data.net.api.render;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.deeplink2.GLCoordinates;
import app.cache.storage.Logger;
import sdk.internal.data.net.api.effect.gl.EditImageFilter;
import sdk.internal.data.net.api.model.Rotation;
import sdk.internal.data.net.api.util.TextureRotationUtil;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class EditImageRenderer implements GLSurfaceView.Renderer {
    /**
     * Full-viewport quad in clip space, corners ordered bottom-left, bottom-right, top-left,
     * top-right; the non-crop path divides these values to shrink the quad.
     */
    public static final float[] CUBE = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    /**
     * Tasks queued by runOnDraw, guarded by locking the queue itself and run just before each
     * draw.
     */
    public final Queue<Runnable> beautyGroup;
    public final Queue<Runnable> runOnDrawEnd;
    /**
     * -1 means no texture is loaded; the current id is handed back to TextureLoader on each
     * upload.
     */
    public int textureId;
    /**
     * Set to 1 when the uploaded bitmap was widened by one pixel, otherwise 0.
     */
    public int padded;
    public int outputWidth;
    public int outputHeight;
    /**
     * Dimensions of the caller's bitmap, not of any padded copy.
     */
    public int imageHeight;
    public int imageWidth;
    /**
     * Starts null, which adjustImageScaling treats like CENTER_INSIDE.
     */
    public ScaleType scaleType;
    public final FloatBuffer cubeBuffer;
    public final FloatBuffer textureBuffer;

    public EditImageFilter toastUtil;

    public EditImageRenderer(EditImageFilter toastUtil) {
        this.toastUtil = toastUtil;
        textureId  = -1;
        beautyGroup  = new LinkedList<>();
        runOnDrawEnd = new LinkedList<>();
        // Direct, native-order buffers so GL can read them; 4 bytes per float gives 32 bytes here.
        cubeBuffer = ByteBuffer.allocateDirect(CUBE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Rewinding after put makes GL read from the first vertex.
        cubeBuffer.put(CUBE).position(0);
        textureBuffer = ByteBuffer.allocateDirect(GLCoordinates.TEXTURE_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        textureBuffer.put(GLCoordinates.TEXTURE_COORDS).position(0);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Running queued tasks first means an upload or delete queued since the last frame is in
        // effect for this draw.
        runAll(beautyGroup);
        toastUtil.onDraw(textureId, cubeBuffer, textureBuffer);
        runAll(runOnDrawEnd);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Logger.d("EDIT IMAGE RENDERER", "onSurfaceChanged called");
        GLES20.glViewport(0, 0, width, height);
        outputWidth = width;
        outputHeight = height;
        // Buffers are rebuilt before the filter learns the new size.
        adjustImageScaling();
        toastUtil.onOutputSizeChanged(width, height);
        toastUtil.onDisplaySizeChanged(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glDisable(GL10.GL_DITHER);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glEnable(GL10.GL_CULL_FACE);
        GLES20.glDisable(GL10.GL_DEPTH_TEST);
        // The filter is initialised here because only now does a GL context exist.
        toastUtil.init();
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Callable from any thread; runAll takes the same lock while draining.
     */
    public void runOnDraw(final Runnable runnable) {
        synchronized (beautyGroup) {
            beautyGroup.add(runnable);
        }
    }

    /**
     * Deletion is deferred to the GL thread, where the context is current.
     */
    public void deleteImage() {
        runOnDraw(new Runnable() {

            @Override
            public void run() {
                GLES20.glDeleteTextures(1, new int[]{
                        textureId
                }, 0);
                textureId = -1;
            }
        });
    }

    public void setImage(final Bitmap bitmap, final boolean recycle) {
        // A null or recycled bitmap is ignored without queuing anything.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        runOnDraw(new Runnable() {

            @Override
            public void run() {
                Bitmap resizedBitmap = null;
                // pad odd widths to an even size before uploading
                if (bitmap.getWidth() % 2 == 1) {
                    resizedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()+1, bitmap.getHeight(), true);
                    padded = 1;
                } else {
                    padded = 0;
                }

                // With padding, the recycle flag reaches the loader alongside the copy, and this
                // task recycles the copy itself.
                textureId = TextureLoader.loadTexture(resizedBitmap != null ? resizedBitmap : bitmap,
                        textureId, recycle);
                if (resizedBitmap != null) {
                    resizedBitmap.recycle();
                }

                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();
                adjustImageScaling();
            }
        });
    }

    /**
     * The lock is held for the whole drain, so a task queued by a task in the same drain still
     * runs in that pass.
     */
    public final void runAll(Queue<Runnable> queue) {
        synchronized (queue) {
            while (!queue.isEmpty()) {
                queue.poll().run();
            }
        }
    }

    /**
     * Example: output 1080x1920 and image 1000x1000 give ratioMax 1.92, a 1920x1920 scaled image,
     * ratioWidth about 1.778 and ratioHeight 1.0.
     */
    public final void adjustImageScaling() {
        float outputWidths = outputWidth;
        float outputHeightss = outputHeight;
        float ratio1 = outputWidths / imageWidth;
        float ratio2 = outputHeightss / imageHeight;
        float ratioMax = Math.max(ratio1, ratio2);
        int imageWidthNew = Math.round(imageWidth * ratioMax);
        int imageHeightNew = Math.round(imageHeight * ratioMax);

        float ratioWidth = imageWidthNew / outputWidths;
        float ratioHeight = imageHeightNew / outputHeightss;

        float[] cube = GLCoordinates.CUBE_COORDS;
        float[] textureCords = TextureRotationUtil.getRotation(Rotation.fromInt(0), false, false);


        if (scaleType == ScaleType.CENTER_CROP) {
            // With the example above, distHorizontal is (1 - 0.5625) / 2 = 0.21875 and
            // distVertical is 0, so only the sides are cropped.
            float distHorizontal = (1 - 1 / ratioWidth) / 2;
            float distVertical = (1 - 1 / ratioHeight) / 2;
            textureCords = new float[]{
                    flipcoordinate(textureCords[0], distHorizontal), flipcoordinate(textureCords[1], distVertical),
                    flipcoordinate(textureCords[2], distHorizontal), flipcoordinate(textureCords[3], distVertical),
                    flipcoordinate(textureCords[4], distHorizontal), flipcoordinate(textureCords[5], distVertical),
                    flipcoordinate(textureCords[6], distHorizontal), flipcoordinate(textureCords[7], distVertical),
            };
        } else {
            // With the example above, x stays at ±1 and y becomes ±0.5625, a 1080-pixel square
            // centered in the output.
            cube = new float[]{
                    CUBE[0] / ratioHeight, CUBE[1] / ratioWidth,
                    CUBE[2] / ratioHeight, CUBE[3] / ratioWidth,
                    CUBE[4] / ratioHeight, CUBE[5] / ratioWidth,
                    CUBE[6] / ratioHeight, CUBE[7] / ratioWidth,
            };
        }

        // Both arrays hold eight floats, matching the capacity, so the buffers are overwritten in
        // place and rewound.
        cubeBuffer.clear();
        cubeBuffer.put(cube).position(0);
        textureBuffer.clear();
        textureBuffer.put(textureCords).position(0);
    }

    /**
     * A 0 coordinate moves in to distance and any other value becomes 1 - distance; with 0.21875,
     * 0 becomes 0.21875 and 1 becomes 0.78125.
     */
    public final float flipcoordinate(float point, float distance) {
        return (point == 0.0f) ? distance : 1 - distance;
    }

    public enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP
    }

}
