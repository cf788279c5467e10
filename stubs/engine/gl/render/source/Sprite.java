/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.gl.render.source;

import engine.gl.core.frame.FrameSource;

/** A node whose frame (texture) another filter takes as one of its inputs. */
public interface Sprite extends FrameSource {
}
