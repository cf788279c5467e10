/* Stand-in for the GroMore (ByteDance mediation) SDK: what the SDK may read on the device. */
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }
}
