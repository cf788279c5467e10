/* Stand-in for the Baidu Mobads SDK (internal): the SDK's names. */
package com.baidu.mobads.sdk.internal;

public final class bw {
    /** The source name the SDK reports. */
    public static final String a = "baidu";

    private bw() {
    }
}
