/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings, here sdk.internal.data.net.api.{core,gl}: the video
 * preview renderer (app/video/render/VideoPreviewRenderer) uses it. A renderer is not rebuilt here: this plain
 * stand-in holds only the members the project calls; it draws nothing.
 */
package sdk.internal.data.net.api.gl.filter;

import android.content.Context;

/** The pass that reads the camera's external texture through its transform. */
public class OesFilter extends GLFilter {
    public float[] transform;

    public OesFilter(Context context) {
        super(context);
    }

    public void setTransform(float[] transform) {
        this.transform = transform;
    }

    public void resizeOutput(int width, int height) {
        onSizeChanged(width, height);
    }
}
