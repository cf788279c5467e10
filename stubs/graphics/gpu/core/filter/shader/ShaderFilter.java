/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package graphics.gpu.core.filter.shader;

import engine.gl.core.filter.DownloadTask;

/** A shader pass of the engine drawn with its default program. */
public class ShaderFilter extends DownloadTask {
}
