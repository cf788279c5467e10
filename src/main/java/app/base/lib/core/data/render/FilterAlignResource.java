package app.base.lib.core.data.render;

import java.io.File;

/** An align (fit) resource of a filter effect: its id and the folder its files are in. */
public class FilterAlignResource {
    public final int effectId;
    public final File dir;

    public FilterAlignResource(int effectId, File dir) {
        this.effectId = effectId;
        this.dir = dir;
    }
}
