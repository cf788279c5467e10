/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings, here sdk.internal.data.net.api.{core,gl}: the video
 * preview renderer (app/video/render/VideoPreviewRenderer) uses it. A renderer is not rebuilt here: this plain
 * stand-in holds only the members the project calls; it draws nothing.
 */
package sdk.internal.data.net.api.core;

/** Texture helpers of the engine. */
public final class TextureUtils {
    private TextureUtils() {
    }

    /** An external (camera) texture's id; -1 here, where no GL context makes one. */
    public static int createOesTexture() {
        return -1;
    }
}
