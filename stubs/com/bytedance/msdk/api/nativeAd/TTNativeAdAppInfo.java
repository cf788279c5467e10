/* Stand-in for the GroMore (ByteDance mediation) SDK: facts about the app a download ad advertises. */
package com.bytedance.msdk.api.nativeAd;

import java.util.Map;

public class TTNativeAdAppInfo {
    private final String appName;
    private final String authorName;
    private final String versionName;
    private final String privacyAgreement;
    private final Map<String, String> permissionsMap;

    public TTNativeAdAppInfo(String appName, String authorName, String versionName, String privacyAgreement,
                             Map<String, String> permissionsMap) {
        this.appName = appName;
        this.authorName = authorName;
        this.versionName = versionName;
        this.privacyAgreement = privacyAgreement;
        this.permissionsMap = permissionsMap;
    }

    public String getAppName() {
        return appName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public Map<String, String> getPermissionsMap() {
        return permissionsMap;
    }

    public long getPackageSizeBytes() {
        return 0L;
    }

    /** Where the app's permissions are listed: its privacy page. */
    public String getPermissionsUrl() {
        return privacyAgreement;
    }
}
