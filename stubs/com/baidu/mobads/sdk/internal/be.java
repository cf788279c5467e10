/* Stand-in for the Baidu Mobads SDK (internal): facts about the SDK's code file. */
package com.baidu.mobads.sdk.internal;

import java.io.File;

public class be {
    private final String path;
    private final String dir;

    public be(String path, String dir) {
        this.path = path;
        this.dir = dir;
    }

    /** The name of the code file with its size. */
    private String a(File file) {
        return file.getName() + ":" + (file.exists() ? file.length() : 0L);
    }
}
