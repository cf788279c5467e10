/* Stand-in for the Baidu Mobads SDK (internal): where the SDK's loaded code lies and its version. */
package com.baidu.mobads.sdk.internal;

import java.io.File;

public final class bl {
    static final String VERSION = "9.34";
    private static final String JAR = "bdxadsdk.jar";

    private bl() {
    }

    /** The path of the SDK's code file in {@code dir}. */
    public static String a(String dir) {
        return new File(dir == null ? "" : dir, JAR).getPath();
    }

    /** The version of the SDK code file at {@code path}. */
    public static double b(String path) {
        return Double.parseDouble(VERSION);
    }
}
