/* Stand-in for the Tencent GDT (Union) ad SDK: its version. */
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    public static String getIntegrationSDKVersion() {
        return "4.591.1461";
    }
}
