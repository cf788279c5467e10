package org.lorvaria.mediation.gromore.adapter.util;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.Arrays;

import org.lorvaria.mediation.gromore.adapter.IGroMoreAdInfo;

import app.ads.camera.module.StringDecryptor;

import app.ads.core.util.ArrayUtils;
import app.analytics.tracking.event.SessionEventBuilder;
import ads.inland.mediation.adapter.base.AttributionData;
import ads.inland.mediation.adapter.base.AdInfo;

public class GroMoreUtil {
    public static final String TAG = StringDecryptor.decrypt("");

    public static String getStackTrace() {
        Thread thread = Thread.currentThread();
        if (thread == null) {
            return "";
        }

        StackTraceElement[] stackTraces = thread.getStackTrace();
        if (ArrayUtils.isEmpty(stackTraces)) {
            return "";
        }
        return Arrays.toString(stackTraces);
    }

    public static void updateAdParameter(AdInfo adInfo, IGroMoreAdInfo iGroMoreAdInfo) {
        if (adInfo == null || iGroMoreAdInfo == null) {
            // Report the call with missing ad info together with the caller's stack
            final SessionEventBuilder builder = new SessionEventBuilder();
            builder.setEventName(StringDecryptor.decrypt(""));
            builder.setCategory(StringDecryptor.decrypt(""));
            builder.setDetail(StringDecryptor.decrypt(""));
            builder.setMessage(getStackTrace());
            builder.build().send();
            return;
        }
        adInfo.channel = AttributionData.SOURCE;
        GMAdEcpmInfo gmAdEcpmInfo = iGroMoreAdInfo.getShowEcpm();

        if (gmAdEcpmInfo == null) {
            SessionEventBuilder builder = new SessionEventBuilder();
            builder.setEventName(StringDecryptor.decrypt(""));
            builder.setCategory(StringDecryptor.decrypt(""));
            builder.setCountry(adInfo.country);
            builder.setMessage(adInfo.placementId);
            builder.setSlotId(adInfo.slotId);
            builder.setDetail(StringDecryptor.decrypt(""));
            builder.setHulkAdDestroyed(Boolean.toString(iGroMoreAdInfo.isHulkAdDestroyed()));
            builder.build().send();
        }

        if (gmAdEcpmInfo != null) {
            adInfo.ritId = gmAdEcpmInfo.getAdNetworkRitId();
            try {
                adInfo.ecpm = (int) Double.parseDouble(gmAdEcpmInfo.getPreEcpm());
            } catch (Exception e) { // NOSONAR
                e.printStackTrace();
            }
        }
    }

}
