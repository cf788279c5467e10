/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings, here sdk.internal.data.net.api.{core,gl}: the video
 * preview renderer (app/video/render/VideoPreviewRenderer) uses it. A renderer is not rebuilt here: this plain
 * stand-in holds only the members the project calls; it draws nothing.
 */
package sdk.internal.data.net.api.core;

/** The engine's image view: how a picture is fitted into the surface. */
public class GLImage {
    public enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP
    }
}
