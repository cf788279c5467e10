/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling app.gl.surface that the app's bitmap filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package app.gl.surface.texture;

import engine.gl.core.frame.FrameSource;

/** A source of frames (a texture) that a filter takes as one of its inputs. */
public interface Texture extends FrameSource {
}
