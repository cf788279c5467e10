/* Stand-in for the Pangle (ByteDance) SDK: an installed plug-in of the SDK and its version. */
package com.bytedance.pangle.plugin;

public interface Plugin {
    int getVersion();
}
