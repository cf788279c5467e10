package app.gl.filter;

import kotlin.jvm.internal.Intrinsics;
import app.effects.image.filter.FilterManager;

public class GlFilter {

    public boolean initialized;

    public FilterManager shaderManager;

    public String getMethodName() {
        // Index 3 skips getStackTrace, this method and its caller, which gives the caller's
        // caller; the depth depends on the call chain staying the same.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[3];
        return ste.getMethodName();
    }

    public int getLineNumber() { // index 3 is the caller of this method
        StackTraceElement ste = Thread.currentThread().getStackTrace()[3];
        return ste.getLineNumber();
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Throws an uninitialized-property exception instead of returning null if setShaderManager has
     * not been called.
     */
    public FilterManager getShaderManager() {
    maybe_null_exception:
    {
        if (this.shaderManager != null) {
            break maybe_null_exception;
        }
        Intrinsics.throwUninitializedPropertyAccessException(
                "shaderManager");
        // Unreachable in practice because the preceding call always throws; it exists so the block
        // never falls through.
        throw null;
    }
        return this.shaderManager;
    }

    public void setShaderManagerInternal(FilterManager shaderManager) {
        Intrinsics.checkParameterIsNotNull(shaderManager, "<set-?>");
        this.shaderManager = shaderManager;
    }

    public void setShaderManager(FilterManager shaderManager) {
        Intrinsics.checkParameterIsNotNull(shaderManager, "shaderManager");
        setShaderManagerInternal(shaderManager);
    }

    public void update(float markTime) {
    }

    public void onSizeChanged(int _w, int _h) {
    }

    public void onDestroy() {
    }

    /**
     * Only validates its argument; subclasses supply the actual drawing.
     */
    public void render(int[] inputTextureId, int outputFrameBufferId, int outputTextureId) {
        Intrinsics.checkParameterIsNotNull(inputTextureId, "inputTexID");
    }

    // Applies the default arguments selected by the bits of mask, then calls render.
    public static void renderDefault(GlFilter filter, int[] ids, int outputFrameBufferId, int outputTextureId, int mask, Object superArgument) {
        // Bit 1 replaces ids with {-1,-1}, bit 2 sets the framebuffer to 0, and bit 4 sets the
        // texture to -1. For example, mask 6 keeps ids and resets both outputs.
        if (superArgument != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: render");
        } else {
            if ((mask & 1) != 0) {
                ids = new int[]{-1, -1};
            }

            if ((mask & 2) != 0) {
                outputFrameBufferId = 0;
            }

            if ((mask & 4) != 0) {
                outputTextureId = -1;
            }

            filter.render(ids, outputFrameBufferId, outputTextureId);
        }
    }

    // The members that the filters of the colour-tile generation (ColorTileFilter) override and call.

    /** The same as onInit, as the render pipeline names it. */
    public void init(FilterManager shaderManager) {
        onInit(shaderManager);
    }

    /** Frees what the filter holds in GL. */
    public void release() {
        onDestroy();
    }

    /** render with Kotlin's default arguments, as the layer stage (app/render/layer/scene/MultiPassRenderStage) calls it. */
    public static void render$default(GlFilter filter, int[] ids, int outputFrameBufferId, int outputTextureId, int mask, Object superArgument) {
        renderDefault(filter, ids, outputFrameBufferId, outputTextureId, mask, superArgument);
    }

    /** render with Kotlin's default arguments, as the render pipeline calls it. */
    public static void process$default(GlFilter filter, int[] ids, int outputFrameBufferId, int outputTextureId, int mask, Object superArgument) {
        renderDefault(filter, ids, outputFrameBufferId, outputTextureId, mask, superArgument);
    }

    /** Joins the filter to the shader manager whose programs it draws with. */
    public void onInit(FilterManager shaderManager) {
        setShaderManager(shaderManager);
        initialized = true;
    }

    /** A frame's drawing hook, after the filter's own steps. */
    public void onDraw() {
    }

    /** Draws the input textures into the framebuffer outputFbo (0: the one bound). */
    public void onDrawTexture(int[] textures, int outputFbo, int source) {
    }

    /** The framebuffer the filter draws into: 0, the one bound, unless a filter keeps its own. */
    public int getOutputFbo() {
        return 0;
    }

    /** The name the shader manager links the filter's program under. */
    public String getName() {
        return getClass().getSimpleName();
    }

    /** Whether the shader manager logs. */
    public boolean isDebug() {
        return shaderManager != null && shaderManager.isDebug();
    }

    public GlFilter() {
        // The class names are looked up and checked for null only; the results are discarded.
        String className = this.getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(className, "javaClass.simpleName");
        className = this.getClass().getName();
        Intrinsics.checkExpressionValueIsNotNull(className, "javaClass.name");
    }
}
