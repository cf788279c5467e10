package app.video.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import sdk.internal.data.net.api.core.GLImage;
import sdk.internal.data.net.api.core.TextureUtils;
import sdk.internal.data.net.api.gl.Unit;
import sdk.internal.data.net.api.gl.CutoutSticker;
import sdk.internal.data.net.api.gl.AdLoader;
import sdk.internal.data.net.api.gl.filter.GLFilter;
import sdk.internal.data.net.api.gl.filter.OesFilter;
import sdk.internal.data.net.api.model.Rotation;
import app.animation.AnimationController;
import app.cache.storage.DeviceUtils;
import app.camera.listener.TextureListener;
import app.deeplink2.GLCoordinates;
import app.widget.size.cache.model.AspectRatio;

public class VideoPreviewRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener
{
    public GLSurfaceView glView;
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;
    public TextureListener textureListener;
    public Context context;
    public AnimationController animationController = null;
    public Rotation rotation = Rotation.NORMAL;

    public SurfaceTexture surfaceTexture;
    public int textureId = -1;
    public int width;
    public int height;

    public OesFilter oesFilter = null;
    public AdLoader[] passes = null;
    public Unit unit = null;
    public GLFilter beautyGroup = null;

    public float[] transformMatrix = new float[16];
    public boolean animating = false;

    public EventTracker eventTracker;
    public boolean surfaceChanged;
    public boolean flipped;
    public boolean transitioning = false;
    public boolean filtersPrepared = false;
    public int filteredTexture = -1;
    public int lastTexture = -1;
    public int intensity = 100;
    public boolean pendingUpdate = false;
    public boolean paramsApplied = false;

    public AppContext2 current = new AppContext2();
    public AppContext2 previous = new AppContext2();

    public VideoPreviewRenderer(final GLSurfaceView view, final TextureListener Layer, final Context context)
    {
        GLImage.ScaleType scaleType = GLImage.ScaleType.CENTER_INSIDE;
        glView = view;
        textureListener = Layer;
        this.context = context;

        vertexBuffer = ByteBuffer.allocateDirect(GLCoordinates.VERTICES.length * Float.BYTES)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) vertexBuffer.put(GLCoordinates.VERTICES)).position(0);

        textureBuffer = ByteBuffer.allocateDirect(GLCoordinates.TEXTURE_COORDS.length * Float.BYTES)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) textureBuffer.put(GLCoordinates.TEXTURE_COORDS)).position(0);
    }

    @Override
    public void onDrawFrame(final GL10 gl)
    {
        // Size changes are applied on the GL thread at the start of a frame, because
        // setAspectRatio may be called from another thread.
        if (pendingUpdate)
        {
            applySize();
            pendingUpdate = false;
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // updateTexImage must run on the GL thread before the transform matrix is read, or the
        // matrix describes the previous frame.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transformMatrix);
        oesFilter.setTransform(transformMatrix);

        // The idle path renders the live camera texture; the animating path replays the last
        // rendered texture through the blur passes so the image holds still during a transition.
        if (!animating)
        {
            int input = textureId;
            input = oesFilter.process(input);
            input = animationController == null ? input : animationController.process(input);

            // Blend is forced to 1 for live frames and reset to 0 afterwards, so the next animated
            // sequence starts its ramp from zero.
            unit.setBlend(1.0f);
            unit.setMode(-1);
            applyParams(computeParams(current));
            input = unit.process(input);

            updateBuffers();
            beautyGroup.draw(input, vertexBuffer, textureBuffer);

            unit.setBlend(0.0f);
            // Clearing these flags makes the next animation rebuild its filtered texture and
            // parameters from the newest frame in lastTexture.
            filtersPrepared = false;
            filteredTexture = -1;
            paramsApplied = false;
            lastTexture = input;
        }
        else
        {
            int input = lastTexture;

            // The pass chain runs only on the first animated frame; later frames reuse
            // filteredTexture until a live frame clears filtersPrepared.
            if (!filtersPrepared)
            {
                input = oesFilter.process(input);
                input = animationController == null ? input : animationController.process(input);

                // Passes run in pairs with opposite directions; strength cycles through 1..3
                for (int i = 0; i < passes.length / 2; i++)
                {
                    // Strength cycles 1, 2, 3 for pass pairs 0, 1, 2; with six passes there are
                    // exactly three pairs, and an odd length would leave the last pass unused.
                    float scale = i % 3 + 1.0F;

                    passes[i * 2].mode = 1;
                    passes[i * 2].direction = 1;
                    passes[i * 2].strength = scale;
                    input = passes[i * 2].process(input);

                    passes[i * 2 + 1].mode = 1;
                    passes[i * 2 + 1].direction = -1;
                    passes[i * 2 + 1].strength = scale;
                    input = passes[i * 2 + 1].process(input);
                }

                filteredTexture = input;
                filtersPrepared = true;
            }
            else
            {
                input = filteredTexture;
            }

            unit.setMode(1);

            // Once the ramp finishes, paramsApplied skips recomputing; while transitioning, params
            // follow the same progress value that drives the blend.
            if (!paramsApplied)
            {
                if (transitioning)
                {
                    float progress = unit.getProgress();
                    applyParams(computeParams(interpolate(previous, current, progress)));
                }
                else
                {
                    applyParams(computeParams(current));
                }
            }

            input = unit.process(input);
            updateBuffers();
            beautyGroup.draw(input, vertexBuffer, textureBuffer);

            float blend = unit.getProgress();
            // Each frame adds 0.05 to the blend, so a ramp from 0 completes in about 20 rendered
            // frames, then is clamped to exactly 1.
            blend = blend < 1.0f ? blend + 0.05f : blend;

            if (blend >= 1.0f)
            {
                blend = 1.0f;
                paramsApplied = true;
                animating = false;
                transitioning = false;

                if (eventTracker != null)
                {
                    eventTracker.onFinished();
                }
            }

            unit.setBlend(blend);
        }
    }

    @Override
    public void onFrameAvailable(final SurfaceTexture texture)
    {
        glView.requestRender();
    }

    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, final int height)
    {
        GLES20.glViewport(0, 0, width, height);
        this.width = width;
        this.height = height;

        rotation = Rotation.NORMAL;
        surfaceChanged = true;
    }

    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig config)
    {
        GLES20.glDisable(GL10.GL_DITHER);
        GLES20.glClearColor(255, 255, 255, 0);
        GLES20.glEnable(GL10.GL_CULL_FACE);
        GLES20.glEnable(GL10.GL_DEPTH_TEST);

        // Filters are kept across surface recreation but init() runs every time, since a new EGL
        // context loses earlier GL objects.
        if (oesFilter == null)
        {
            oesFilter = new OesFilter(context);
        }
        oesFilter.init();

        if (unit == null)
        {
            unit = new Unit(context);
        }
        unit.init();

        if (passes == null)
        {
            passes = new AdLoader[6];
            for (int i = 0; i < passes.length; i++)
            {
                passes[i] = new AdLoader(context);
            }
        }
        for (AdLoader adLoader : passes)
        {
            adLoader.init();
        }

        if (beautyGroup == null)
        {
            beautyGroup = new GLFilter(context);
        }
        beautyGroup.init();

        // The OES texture and SurfaceTexture are created once; if creation returns -1,
        // surfaceTexture stays null and is still handed to the listener.
        if (textureId == -1)
        {
            textureId = TextureUtils.createOesTexture();
            if (textureId != -1)
            {
                surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setOnFrameAvailableListener(this);
            }
        }

        textureListener.onSurfaceTexture(surfaceTexture);
    }

    public void setIntensity(final int value)
    {
        intensity = value;
        if (animationController == null)
        {
            return;
        }

        animationController.setIntensity(value);
    }

    public final void updateBuffers()
    {
        float[] vertsData = GLCoordinates.VERTICES;
        float[] textureData = DeviceUtils.getTextureCoords(rotation, flipped, surfaceChanged);

        ((Buffer) vertexBuffer).clear();
        ((Buffer) vertexBuffer.put(vertsData)).position(0);
        ((Buffer) textureBuffer).clear();
        ((Buffer) textureBuffer.put(textureData)).position(0);
    }

    public void setAnimating(final boolean value, final EventTracker eventTracker)
    {
        animating = value;
        this.eventTracker = eventTracker;
    }

    public void applySize()
    {
        if (animationController != null)
        {
            animationController.onSizeChanged(width, height);
            animationController.prepareBuffers(width, height);
            animationController.allocateTextures(width, height);
        }
        if (oesFilter != null)
        {
            oesFilter.onSizeChanged(width, height);
            oesFilter.resizeOutput(width, height);
        }
        if (unit != null)
        {
            unit.onSizeChanged(width, height);
            unit.prepareBuffers(width, height);
            unit.allocateTextures(width, height);
        }
        if (passes != null)
        {
            for (int i = 0; i < passes.length; i++)
            {
                passes[i].onSizeChanged(width, height);
                passes[i].prepareBuffers(width, height);
                passes[i].allocateTextures(width, height);
            }
        }
        if (beautyGroup != null)
        {
            beautyGroup.onSizeChanged(width, height);
            beautyGroup.prepareBuffers(width, height);
            beautyGroup.allocateTextures(width, height);
        }
    }

    public final void releaseIfIdle()
    {
        // Releases the controller only when it holds no items, then re-sizes the remaining filters
        // on the GL thread.
        if (!animationController.getItems().isEmpty() || animationController.getItems().size() != 0)
        {
            return;
        }

        animationController.release();
        animationController = null;
        applySize();
    }

    public void setSticker(final CutoutSticker sticker)
    {
        // The controller is created on the caller's thread but attached in the queued GL task; the
        // null check there covers a release that happens between the two.
        if (animationController == null)
        {
            animationController = new AnimationController();
        }
        glView.queueEvent(new Runnable()
        {
            @Override
            public void run()
            {
                if (animationController == null)
                {
                    return;
                }

                animationController.attach(context, sticker);
                animationController.setIntensity(intensity);

                applySize();
                releaseIfIdle();
            }
        });
        glView.requestRender();
    }

    public AppContext2 interpolate(final AppContext2 start, final AppContext2 end, final float progress)
    {
        // Fields other than width and ratio come from start; width is truncated toward zero after
        // interpolation.
        final AppContext2 result = start.copy();

        result.width = lerpInt(start.width, end.width, progress);
        result.ratio = lerpFloat(start.ratio, end.ratio, progress);

        return result;
    }

    public void requestRender()
    {
        if (glView != null)
        {
            glView.requestRender();
        }
    }

    public final void applyParams(final ToastUtil params)
    {
        unit.setSurfaceWidth(params.surfaceWidth);
        unit.setSurfaceHeight(params.surfaceHeight);
        unit.setX(params.x);
        unit.setY(params.y);
        unit.setInputWidth(params.inputWidth);
        unit.setMinU(params.minU);
        unit.setMaxU(params.maxU);
        unit.setMinV(params.minV);
        unit.setMaxV(params.maxV);
    }

    // Computes the preview placement and texture crop for the given aspect state
    public final ToastUtil computeParams(final AppContext2 ctx)
    {
        int viewWidth = width;
        int viewHeight = height;
        int cropWidth = ctx.width;
        float ratio = ctx.ratio;

        int sampleW;
        int sampleH;

        if (rotation == Rotation.ROTATION_270 || rotation == Rotation.ROTATION_90)
        {
            // For quarter-turn rotations the view's height and width swap roles; cropWidth is
            // always taken off the dimension that becomes the sample width.
            sampleW = viewHeight - cropWidth;
            sampleH = viewWidth;
        }
        else
        {
            sampleW = viewWidth;
            sampleH = viewHeight - cropWidth;
        }

        // Positive when the target ratio is wider than the sample area, so width is kept and
        // height derived; negative keeps height. Example: sample 1080x1600 and ratio 1.0 gives 1.0
        // - 0.675 > 0, so the preview is 1080x1080.
        float baseRatio = ratio - sampleW / (float) sampleH;
        int previewW;
        int previewH;

        if (0.0f == baseRatio)
        {
            previewW = sampleW;
            previewH = sampleH;
        }
        else if (0.0f < baseRatio)
        {
            previewW = sampleW;
            previewH = (int) (sampleW / ratio);
        }
        else
        {
            previewH = sampleH;
            previewW = (int) (sampleH * ratio);
        }

        int refW = ctx.frameWidth;
        int refH = ctx.frameHeight;
        // Frame sizes start at -1 in AppContext2; until real values are set, the preview size
        // stands in as the reference so no crop is applied.
        if (refW <= 0 || refH <= 0)
        {
            refW = previewW;
            refH = previewH;
        }

        // In landscape sample space the reference frame is swapped so refRatio is compared in the
        // same orientation as ratio.
        if (sampleH < sampleW)
        {
            int temp = refW;
            refW = refH;
            refH = temp;
        }

        // Integer division centres the preview; an odd leftover drops one pixel on the far side.
        int offsetX = (sampleW - previewW) / 2;
        int offsetY = (sampleH - previewH) / 2;

        // refRatio is height over width of the reference frame, compared directly against ratio;
        // when they differ, one axis of the texture is trimmed evenly on both sides.
        float refRatio = refH / (float) refW;
        float minU = 0.0f;
        float maxU = 1.0f;
        float minV = 0.0f;
        float maxV = 1.0f;

        if (refRatio != ratio)
        {
            if (refRatio < ratio)
            {
                // Integer arithmetic here truncates. Example: ref 720x1280 and preview 1080x1080
                // gives scaled = 607, so minV = |607 - 1080| * 0.5 / 607, about 0.39.
                int scaled = refW * previewW / refH;
                minV = Math.abs(scaled - previewH) * 0.5f / scaled;
                maxV = 1.0f - minV;
            }
            else
            {
                int scaled = refH * previewH / refW;
                minU = Math.abs(scaled - previewW) * 0.5f / scaled;
                maxU = 1.0f - minU;
            }
        }

        ToastUtil params = new ToastUtil();
        params.surfaceWidth = viewWidth;
        params.surfaceHeight = viewHeight;
        params.x = offsetX;
        params.y = offsetY;
        params.inputWidth = cropWidth;
        params.minU = minU;
        params.maxU = maxU;
        params.minV = minV;
        params.maxV = maxV;

        return params;
    }

    public void setAspectRatio(final AspectRatio aspectRatio, final int width, final int frameWidth, final int frameHeight, final boolean interpolate)
    {
        // previous captures the state before the change so an in-progress animation can
        // interpolate from it.
        previous = current.copy();
        current.ratio = aspectRatio.getRatio();
        current.width = width;
        current.frameWidth = frameWidth;
        current.frameHeight = frameHeight;
        pendingUpdate = true;

        // Interpolation runs only when the change arrives mid-animation; otherwise the new params
        // apply directly.
        if (animating)
        {
            transitioning = true;
        }
    }

    public void setScaleType(final GLImage.ScaleType scaleType)
    {
    }

    public final float lerpFloat(final float a, final float b, final float t)
    {
        return a * (1 - t) + b * t;
    }

    /**
     * Truncates rather than rounds: lerpInt(100, 200, 0.333f) yields 133.
     */
    public final int lerpInt(final int a, final int b, final float t)
    {
        return (int) (a * (1 - t) + b * t);
    }

    /**
     * Aspect state; -1 marks a field that has not been set yet.
     */
    public class AppContext2
    {
        public float ratio = -1.0f;
        public int width = -1;
        public int offsetX = -1;
        public int offsetY = -1;
        public int frameWidth = -1;
        public int frameHeight = -1;

        public AppContext2 copy()
        {
            final AppContext2 copy = new AppContext2();

            copy.ratio = ratio;
            copy.width = width;
            copy.offsetX = offsetX;
            copy.offsetY = offsetY;
            copy.frameWidth = frameWidth;
            copy.frameHeight = frameHeight;

            return copy;
        }
    }

    public interface EventTracker
    {
        void onFinished();
    }

    /**
     * Placement and texture-crop values passed to the unit: surface size, preview offset, input
     * width and the UV window.
     */
    public class ToastUtil
    {
        public int surfaceWidth = 0;
        public int surfaceHeight = 0;
        public int x = 0;
        public int y = 0;
        public int inputWidth = 0;
        public float minU = 0.0f;
        public float maxU = 1.0f;
        public float minV = 0.0f;
        public float maxV = 1.0f;
    }

}
