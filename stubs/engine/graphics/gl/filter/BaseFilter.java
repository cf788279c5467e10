/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.graphics.gl.filter;

import engine.gl.render.filter.Filter;
import engine.graphics.gl.texture.Texture;

/** A one-input filter of the engine: its program, linked and drawn by the engine, named by shaderName. */
public class BaseFilter extends Filter implements Texture {
    public int program;

    public void onLink() {
    }

    public void onDraw() {
    }

    public String shaderName() {
        return null;
    }
}
