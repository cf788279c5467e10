package app.ads.camera.module.photo.watermark.magic.data;

import app.cache7.CacheSync;

/** Reads the face fusion function from the cloud file {@link #FILE}; none until one is configured. */
public final class MagicFusionConfig {
    public static final String FILE = "magic_fusion.prop";

    public FunctionInfo info;

    public void init() {
        String type = CacheSync.INSTANCE.getPropertyString(FILE, "function_type", "");
        info = type == null || type.isEmpty()
                ? null : new FunctionInfo(type, CacheSync.INSTANCE.getPropertyString(FILE, "function_info", ""));
    }

    public FunctionInfo getInfo() {
        return info;
    }
}
