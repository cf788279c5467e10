/* Stand-in for the GroMore (ByteDance mediation) SDK: the v2 API's facts about the app a download
 * ad advertises (see TTNativeAdAppInfo).
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;

import java.util.Map;

public class GMNativeAdAppInfo extends TTNativeAdAppInfo {
    public GMNativeAdAppInfo(String appName, String authorName, String versionName, String privacyAgreement,
                             Map<String, String> permissionsMap) {
        super(appName, authorName, versionName, privacyAgreement, permissionsMap);
    }
}
