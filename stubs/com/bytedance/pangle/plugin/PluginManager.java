/* Stand-in for the Pangle (ByteDance) SDK's plug-in manager: no plug-in is installed here, so none is found. */
package com.bytedance.pangle.plugin;

public final class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public Plugin getPlugin(String packageName) {
        return null;
    }
}
