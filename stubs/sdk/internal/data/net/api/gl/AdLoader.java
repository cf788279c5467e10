/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings, here sdk.internal.data.net.api.{core,gl}: the video
 * preview renderer (app/video/render/VideoPreviewRenderer) uses it. A renderer is not rebuilt here: this plain
 * stand-in holds only the members the project calls; it draws nothing.
 */
package sdk.internal.data.net.api.gl;

import android.content.Context;

import sdk.internal.data.net.api.gl.filter.GLFilter;

/** A one-direction blur pass: its mode, direction (1 or -1) and strength. */
public class AdLoader extends GLFilter {
    public int mode;
    public int direction;
    public float strength;

    public AdLoader(Context context) {
        super(context);
    }
}
