/*
 * Renders each frame on the GL thread and lets other threads feed work into it through three
 * locked task queues. Each frame it clears, sets blending, runs every queued frame task, runs only
 * the newest "latest" task, draws the layer compositor, then runs every draw task. Because draw
 * tasks run after the compositor has drawn, captureBitmap reads back the finished frame, while
 * captureFitted draws its bitmap before the compositor does. The compositor is created lazily, and
 * width and height come from onSurfaceChanged.
 */
package app.gl.render.filter.buffer;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.gl.render.buffer.GlRenderHelper;
import app.gl.render.filter.FeatureFlags;
import app.graphics.transform.geometry.FitConfig;
import app.graphics.transform.geometry.Orientation;

public final class CaptureRenderer implements GLSurfaceView.Renderer {

    public GlLayerCompositor drawer;
    public int width;
    public int height;

    /**
     * Each queue is guarded by its own monitor, so producers on other threads block while the GL
     * thread drains that queue.
     */
    public LinkedList<Runnable> frameTasks = new LinkedList<>();
    public LinkedList<Runnable> drawTasks = new LinkedList<>();
    public LinkedList<Runnable> latestTasks = new LinkedList<>();

    public final void runDrawTasks() {
        synchronized (drawTasks) {
            // The loop re-checks emptiness, so a task that queues another draw task from the GL
            // thread has it run in the same pass, because the monitor is reentrant.
            while (!drawTasks.isEmpty()) {
                drawTasks.removeFirst().run();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final GlLayerCompositor getOrCreateDrawer() {
        // Uses whatever width and height hold now; before onSurfaceChanged both are 0, and
        // onSurfaceChanged resizes the drawer right after it gets one.
        if (drawer == null) {
            drawer = new GlLayerCompositor(width, height);
        }
        GlLayerCompositor bitmapDrawer = drawer;
        Intrinsics.checkNotNull(bitmapDrawer);
        return bitmapDrawer;
    }

    /**
     * Runs only the tail of the queue and then clears the rest, so queued tasks before the last
     * are discarded without running.
     */
    public final void runLatestTask() {
        synchronized (latestTasks) {
            if (!latestTasks.isEmpty()) {
                Runnable peek = latestTasks.peekLast();
                if (peek != null) {
                    peek.run();
                }
                latestTasks.clear();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void queueFrameTask(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        synchronized (frameTasks) {
            frameTasks.addLast(runnable);
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void postLatestTask(Runnable runnable, int i) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        synchronized (latestTasks) {
            // at least two pending tasks are kept; the oldest is dropped when full
            int max = i <= 1 ? 2 : i;
            if (latestTasks.size() >= max) {
                latestTasks.pop();
            }
            latestTasks.add(runnable);
        }
    }

    public final void runFrameTasks() {
        synchronized (frameTasks) {
            while (!frameTasks.isEmpty()) {
                frameTasks.removeFirst().run();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void queueDrawTask(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        synchronized (drawTasks) {
            drawTasks.addLast(runnable);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        Intrinsics.checkNotNullParameter(gl, "gl");
        // Clears to the white set in onSurfaceCreated.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Source colour is added at full weight and the destination is scaled by one minus source
        // alpha, which expects premultiplied-alpha input.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
        // Frame tasks and the latest task run before the compositor draws, so their changes show
        // up in this frame; draw tasks come after so they see its result.
        runFrameTasks();
        runLatestTask();
        GlLayerCompositor bitmapDrawer = drawer;
        if (bitmapDrawer != null) {
            bitmapDrawer.draw();
        }
        runDrawTasks();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int i, int i2) {
        Intrinsics.checkNotNullParameter(gl, "gl");
        GLES20.glViewport(0, 0, i, i2);
        width = i;
        height = i2;
        // The drawer is resized even when it has just been created with these same sizes.
        getOrCreateDrawer().resize(i, i2);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig eGLConfig) {
        Intrinsics.checkNotNullParameter(gl, "gl");
        Intrinsics.checkNotNullParameter(eGLConfig, "config");
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        // The returned size is not kept here; it is only read again for the debug log.
        GlRenderHelper.INSTANCE.getMaxTextureSize();
        if (FeatureFlags.INSTANCE.isDebugEnabled()) {
            String stringPlus = Intrinsics.stringPlus("maxTextureSize: ", Integer.valueOf(GlRenderHelper.INSTANCE.getMaxTextureSize()));
            Log.i("info", stringPlus);
        }
    }

    public final void captureBitmap(Function1<? super Bitmap, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        queueDrawTask(() -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(completion, "$completion");
            // Four bytes per RGBA pixel, so a 1080 x 1920 surface needs 8,294,400 bytes.
            ByteBuffer allocate = ByteBuffer.allocate((this.width * this.height) * 4);
            // Reads from the current framebuffer after this frame's draw, because draw tasks run
            // last in onDrawFrame.
            GLES20.glReadPixels(0, 0, this.width, this.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, allocate);
            Bitmap createBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
            createBitmap.copyPixelsFromBuffer(allocate);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "bitmap");
            // The completion is invoked on the GL thread.
            completion.invoke(createBitmap);
        });
    }

    public final void captureFitted(Bitmap bitmap, Orientation orientation, FitConfig fitConfig, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        Intrinsics.checkNotNullParameter(fitConfig, "fitConfig");
        // Queued as a frame task, so the bitmap is drawn before the compositor's own draw in the
        // next frame.
        queueFrameTask(() -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
            Intrinsics.checkNotNullParameter(orientation, "$orientation");
            Intrinsics.checkNotNullParameter(fitConfig, "$fitConfig");

            GlLayerCompositor orCreateDrawer = getOrCreateDrawer();
            orCreateDrawer.drawBitmapFitted(bitmap, orientation, fitConfig);
            // The callback is optional: it is not null-checked at entry and is skipped when null,
            // running after the bitmap has been drawn.
            if (callback != null) {
                callback.invoke();
            }
        });
    }

    // The adjust preview (app.ui.editor.render.effects.blur.Drawable2) drives the renderer by
    // these names.

    /** Runs {@code task} on the GL thread before the next frame's draw. */
    public final void queueEvent(Runnable task) {
        queueFrameTask(task);
    }

    public final FilterPipeline getPipeline() {
        // The lazily created compositor is returned as its FilterPipeline type.
        return getOrCreateDrawer();
    }

    /** Hands the next frame, read back, to {@code callback}. */
    public final void setCallback(Function1<? super Bitmap, Unit> callback) {
        captureBitmap(callback);
    }

    /** Keeps at most {@code max} pending tasks, the newest. */
    public final void postTask(Runnable task, int max) {
        postLatestTask(task, max);
    }
}
