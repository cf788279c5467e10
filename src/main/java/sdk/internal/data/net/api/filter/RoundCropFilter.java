/*
 * Configures a shader-based image filter with view size, gaps, bottom padding, crop bounds, a
 * corner radius and a transition flag. Callers set values through the setters, which only store
 * them on the object. onInit looks up the shader uniform locations once, and onDraw uploads the
 * current values on every draw. Values set after a draw take effect on the next draw. The radius
 * is not set directly: onDraw derives it from the width and padding.
 */
package sdk.internal.data.net.api.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import app.filter.cache.FilterShaderSources;
import kotlin.jvm.internal.Intrinsics;
import sdk.internal.data.net.api.filter.SyncState.GlImageFilter;

public final class RoundCropFilter extends GlImageFilter {

    public int viewWidth;

    public int viewHeight;

    public int gapX;

    public int gapY;

    public int bottomPadding;

    public boolean debug;

    public int radiusValue;

    /**
     * Crop bounds default to the full 0 to 1 range (left and bottom 0, right and top 1), so an
     * untouched filter sends bounds spanning the whole range.
     */
    public float cropLeft;

    public float cropRight = 1.0F;

    public float cropBottom;

    public float cropTop = 1.0F;

    /**
     * Every location starts at -1, and GL silently ignores uniform uploads to location -1, so a
     * draw before onInit, or a name the shader lacks, changes nothing.
     */
    public int viewWidthLoc = -1;

    public int viewHeightLoc = -1;

    public int gapXLoc = -1;

    public int gapYLoc = -1;

    public int cropLeftLoc = -1;

    public int cropRightLoc = -1;

    public int cropBottomLoc = -1;

    public int cropTopLoc = -1;

    public int bottomPaddingLoc = -1;

    public int inTransitionLoc = -1;

    public int radiusLoc = -1;

    /**
     * Sent as an int uniform on every draw, starting at 1 until setInTransition changes it.
     */
    public int inTransition = 1;

    /**
     * Stored and returned by getAlpha, but onDraw in this class does not upload it.
     */
    public float alpha = 1.0F;

    public final void setViewWidth(int i) {
        this.viewWidth = i;
    }

    public final void setViewHeight(int i) {
        this.viewHeight = i;
    }

    public final void setGapX(int i) {
        this.gapX = i;
    }

    public final void setGapY(int i) {
        this.gapY = i;
    }

    public final void setBottomPadding(int i) {
        this.bottomPadding = i;
    }

    public final void setCropLeft(float f) {
        this.cropLeft = f;
    }

    public final void setCropRight(float f) {
        this.cropRight = f;
    }

    public final void setCropBottom(float f) {
        this.cropBottom = f;
    }

    public final void setCropTop(float f) {
        this.cropTop = f;
    }

    public final void setAlpha(float f) {
        this.alpha = f;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final void setInTransition(int i) {
        this.inTransition = i;
    }

    @Override
    public void destroyFramebuffers() {
        // Logs only when debug is set, then always runs the base cleanup.
        if (this.debug) {
            Log.e("shiyang", "shiyang Transform destroyFramebuffers");
        }
        super.destroyFramebuffers();
    }

    @Override
    public void onInit() {
        super.onInit();
        // Each location is resolved once here and reused by onDraw on every frame, so this must
        // run before the first draw.
        this.viewWidthLoc = GLES20.glGetUniformLocation(getProgram(), "uViewWidth");
        this.viewHeightLoc = GLES20.glGetUniformLocation(getProgram(), "uViewHeight");
        this.gapXLoc = GLES20.glGetUniformLocation(getProgram(), "uGapX");
        this.gapYLoc = GLES20.glGetUniformLocation(getProgram(), "uGapY");
        this.bottomPaddingLoc = GLES20.glGetUniformLocation(getProgram(), "uBottomPadding");
        this.cropLeftLoc = GLES20.glGetUniformLocation(getProgram(), "uCropLeft");
        this.cropRightLoc = GLES20.glGetUniformLocation(getProgram(), "uCropRight");
        this.cropBottomLoc = GLES20.glGetUniformLocation(getProgram(), "uCropBottom");
        this.cropTopLoc = GLES20.glGetUniformLocation(getProgram(), "uCropTop");
        GLES20.glGetUniformLocation(getProgram(), "uTranslateX");
        GLES20.glGetUniformLocation(getProgram(), "uTranslateX");
        GLES20.glGetUniformLocation(getProgram(), "uTranslateY");
        GLES20.glGetUniformLocation(getProgram(), "uOffsetX");
        GLES20.glGetUniformLocation(getProgram(), "uOffsetY");
        this.inTransitionLoc = GLES20.glGetUniformLocation(getProgram(), "uInTransition");
        this.radiusLoc = GLES20.glGetUniformLocation(getProgram(), "uRadius");
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
    }

    @Override
    public void onDraw() {
        // Sizes, gaps and padding go up as int uniforms, while the crop bounds go up as floats, so
        // the shader declarations must use matching types.
        GLES20.glUniform1i(this.viewWidthLoc, this.viewWidth);
        GLES20.glUniform1i(this.viewHeightLoc, this.viewHeight);
        GLES20.glUniform1i(this.gapXLoc, this.gapX);
        GLES20.glUniform1i(this.gapYLoc, this.gapY);
        GLES20.glUniform1i(this.bottomPaddingLoc, this.bottomPadding);
        GLES20.glUniform1f(this.cropLeftLoc, this.cropLeft);
        GLES20.glUniform1f(this.cropRightLoc, this.cropRight);
        GLES20.glUniform1f(this.cropBottomLoc, this.cropBottom);
        GLES20.glUniform1f(this.cropTopLoc, this.cropTop);
        // 有底部留白时才使用圆角，半径取视图宽度的 5%
        int i = this.bottomPadding == 0 ? 0 : (int) (this.viewWidth * 0.05f);
        // Recomputed on every draw, so a value written here from outside is overwritten by the
        // next draw.
        this.radiusValue = i;
        GLES20.glUniform1i(this.radiusLoc, i);
        GLES20.glUniform1i(this.inTransitionLoc, this.inTransition);
    }

    public RoundCropFilter(Context context) {
        super("TransformB", FilterShaderSources.INSTANCE.getVertexShader(), FilterShaderSources.INSTANCE.getFragmentShader());
        // Throws a NullPointerException for a null context, which is otherwise unused.
        Intrinsics.checkNotNullParameter(context, "context");
    }

}
