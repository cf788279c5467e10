/* Stand-in for the JD (Jad Yun) ad SDK: the app's answers on which device data the SDK may use. */
package com.jd.ad.sdk.widget;

import com.jd.ad.sdk.JadLocation;

public abstract class JadCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public JadLocation getJadLocation() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public String getIp() {
        return null;
    }

    public boolean isCanUseIP() {
        return true;
    }
}
