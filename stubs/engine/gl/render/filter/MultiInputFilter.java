/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.gl.render.filter;

import java.util.ArrayList;
import java.util.List;

import engine.gl.render.source.Sprite;

/** A filter with several numbered inputs: the sources in their slots and the texture each last handed on. */
public class MultiInputFilter extends Filter {
    public final List<Sprite> children = new ArrayList<>();
    public final int[] inputTextures;

    public MultiInputFilter(int inputCount) {
        inputTextures = new int[inputCount];
    }

    public void clear() {
        children.clear();
    }

    public void add(Sprite source, int slot) {
        while (children.size() <= slot) children.add(null);
        children.set(slot, source);
    }

    /** Takes the texture of the source in its slot; nothing is drawn. */
    public void draw(int texture, Sprite source, boolean flipY) {
        int slot = children.indexOf(source);
        if (slot >= 0 && slot < inputTextures.length) {
            inputTextures[slot] = texture;
        }
        super.draw(texture, source, flipY);
    }

    public void release() {
        clear();
    }

    /** The name of the filter's shader; the engine's default when null. */
    public String getName() {
        return null;
    }
}
