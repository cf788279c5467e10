/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.graphics.gl.filter.pass;

import engine.graphics.gl.filter.AdStyle;
import engine.graphics.gl.texture.Texture;

/** The last pass of a group: it combines its two inputs into the group's output. */
public class Output extends AdStyle {
    public Output() {
        super(2);
    }

    public void setInput(Texture source, int slot) {
        set(source, slot);
    }
}
