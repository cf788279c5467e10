/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package graphics.gpu.core.filter;

import java.util.ArrayList;
import java.util.List;

import engine.gl.core.filter.DownloadTask;
import engine.gl.core.frame.FrameSource;
import graphics.gpu.core.input.TextureInput;

/** A filter with several numbered inputs: the sources in their slots and the texture each last handed on. */
public class AdStyle extends DownloadTask implements TextureInput {
    public final List<FrameSource> colorFilter = new ArrayList<>();
    public final int[] inputTextures;

    public AdStyle(int inputCount) {
        inputTextures = new int[inputCount];
    }

    public void clear() {
        colorFilter.clear();
    }

    public void add(FrameSource source, int slot) {
        while (colorFilter.size() <= slot) colorFilter.add(null);
        colorFilter.set(slot, source);
    }

    /** Takes the texture of the source in its slot; nothing is drawn. */
    public void render(int texture, TextureInput source, boolean reset) {
        int slot = colorFilter.indexOf(source);
        if (slot >= 0 && slot < inputTextures.length) {
            inputTextures[slot] = texture;
        }
        draw(texture, source, reset);
    }

    public void release() {
        clear();
    }

    /** The fragment shader text; the engine's default when null. */
    public String describe() {
        return null;
    }
}
