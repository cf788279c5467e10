/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings, here sdk.internal.data.net.api.{core,gl}: the video
 * preview renderer (app/video/render/VideoPreviewRenderer) uses it. A renderer is not rebuilt here: this plain
 * stand-in holds only the members the project calls; it draws nothing.
 */
package sdk.internal.data.net.api.gl;

import android.content.Context;

import sdk.internal.data.net.api.gl.filter.GLFilter;

/** The blend pass that places the preview: its blend progress, mode, surface and the texture window. */
public class Unit extends GLFilter {
    public float blend;
    public int mode;
    public int surfaceWidth;
    public int surfaceHeight;
    public int x;
    public int y;
    public int inputWidth;
    public float minU;
    public float maxU = 1f;
    public float minV;
    public float maxV = 1f;

    public Unit(Context context) {
        super(context);
    }

    public void setBlend(float blend) {
        this.blend = blend;
    }

    public float getProgress() {
        return blend;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSurfaceWidth(int surfaceWidth) {
        this.surfaceWidth = surfaceWidth;
    }

    public void setSurfaceHeight(int surfaceHeight) {
        this.surfaceHeight = surfaceHeight;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setInputWidth(int inputWidth) {
        this.inputWidth = inputWidth;
    }

    public void setMinU(float minU) {
        this.minU = minU;
    }

    public void setMaxU(float maxU) {
        this.maxU = maxU;
    }

    public void setMinV(float minV) {
        this.minV = minV;
    }

    public void setMaxV(float maxV) {
        this.maxV = maxV;
    }
}
