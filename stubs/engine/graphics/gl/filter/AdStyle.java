/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.graphics.gl.filter;

import java.util.ArrayList;
import java.util.List;

import engine.graphics.gl.texture.Texture;

/** A filter with several numbered inputs: the sources in their slots and the texture each last handed on. */
public class AdStyle extends BaseFilter {
    public final List<Texture> textures = new ArrayList<>();
    public final int[] inputTextures;

    public AdStyle(int inputCount) {
        inputTextures = new int[inputCount];
    }

    public void clear() {
        textures.clear();
    }

    public void set(Texture source, int slot) {
        while (textures.size() <= slot) textures.add(null);
        textures.set(slot, source);
    }

    /** Takes the texture of the source in its slot; nothing is drawn. */
    public void draw(int texture, Texture source, boolean reset) {
        int slot = textures.indexOf(source);
        if (slot >= 0 && slot < inputTextures.length) {
            inputTextures[slot] = texture;
        }
        super.draw(texture, source, reset);
    }

    public void release() {
        clear();
    }
}
