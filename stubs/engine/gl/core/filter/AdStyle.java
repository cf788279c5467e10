/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.gl.core.filter;

import java.util.ArrayList;
import java.util.List;

import engine.gl.core.frame.FrameSource;

/** A filter node with several numbered inputs. */
public class AdStyle extends DownloadTask {
    public final List<FrameSource> inputs = new ArrayList<>();
    public final int inputCount;

    public AdStyle(int inputCount) {
        this.inputCount = inputCount;
    }

    public void clearInputs() {
        inputs.clear();
    }

    public void setInput(FrameSource input, int index) {
        while (inputs.size() <= index) inputs.add(null);
        inputs.set(index, input);
    }

    public void render() {
    }
}
