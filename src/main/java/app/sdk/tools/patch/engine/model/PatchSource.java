package app.sdk.tools.patch.engine.model;

import com.tencent.tinker.commons.dexpatcher.struct.DexPatchFile;

/** The patch file the section algorithms read, tinker's {@link DexPatchFile}. */
public class PatchSource {
    public final DexPatchFile file;

    public PatchSource(DexPatchFile file) {
        this.file = file;
    }
}
