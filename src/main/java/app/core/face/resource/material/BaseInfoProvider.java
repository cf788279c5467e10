package app.core.face.resource.material;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.bridge.EventTrackerKt;
import app.cache.storage.RequestParams;

/** The device and app facts ("base_info") that the material requests carry. */
public final class BaseInfoProvider {
    public static final BaseInfoProvider INSTANCE = new BaseInfoProvider();

    public static BaseInfoProvider getInstance() {
        return INSTANCE;
    }

    public void fillBaseInfo(JSONObject baseInfo) throws JSONException {
        RequestParams.fillParams(baseInfo);
    }

    /** Reports how fetching one store material went (its id, source, time taken, result). */
    public void trackAssetItem(String event, String materialId, String source, long millis, String resultCode,
                               String detail, String category, String networkType, String extra) {
        EventTrackerKt.logSessionEventFull(event, source, materialId, category, String.valueOf(millis), null, null, null,
                detail, networkType, resultCode, extra, null);
    }

    /** Reports one request of the store to the network (its url, time taken, result). */
    public void trackNetworkMonitor(String event, String url, String detail, long millis, String code, String extra) {
        EventTrackerKt.logSessionEventFull(event, url, null, null, String.valueOf(millis), null, null, null,
                detail, null, code, extra, null);
    }
}
