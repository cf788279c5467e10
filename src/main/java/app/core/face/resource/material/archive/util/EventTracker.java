/*
 * Turns numeric material source codes into tracking names and sends asset-item and network-monitor
 * events through the BaseInfoProvider singleton. reportAssetItem adds the source name and the
 * current network type from NetworkManager, while reportNetworkMonitor turns its numeric code into
 * text.
 */
package app.core.face.resource.material.archive.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class EventTracker {

    public static final EventTracker INSTANCE = new EventTracker();

    // Maps a material source type code to the name used in tracking events.
    public static final String toSourceName(Integer num) {
        if (num != null && num.intValue() == 9007) {
            return "status_text";
        }
        if (num != null && num.intValue() == 8020) {
            return "foreground";
        }
        if (num != null && num.intValue() == 800000) {
            return "background";
        }
        if (num != null && num.intValue() == 900000) {
            return "sticker";
        }
        if (num != null && num.intValue() == 1000000) {
            return "status";
        }
        // A null code or one matching no branch gives an empty name, so 1100000 maps to "faceswap"
        // and 42 maps to "".
        return num != null && num.intValue() == 1100000 ? "faceswap" : "";
    }

    public static final void reportAssetItem(Context context, Integer num, String materialId, long j, String result_code, String str, String str2) {
        // materialId and result_code must not be null; the Kotlin check throws before any event is
        // built.
        Intrinsics.checkNotNullParameter(materialId, "materialId");
        Intrinsics.checkNotNullParameter(result_code, "result_code");
        // With a null context nothing is sent, because NetworkManager needs it to report the
        // network type.
        if (context != null) {
            String sourceName = toSourceName(num);
            app.core.face.data.manager.NetworkManager networkManager = app.core.face.data.manager.NetworkManager.getInstance(context);
            app.core.face.resource.material.BaseInfoProvider baseInfoProvider = app.core.face.resource.material.BaseInfoProvider.getInstance();
            baseInfoProvider.trackAssetItem("store_asset_item",materialId,sourceName,j,result_code, str, null, networkManager.getNetworkType(), str2);
        }
    }

    public static final void reportNetworkMonitor(String url, String str, Integer num, long j, String str2) {
        // A null code stays null instead of becoming the text "null"; 404 becomes "404".
        String valueOf = num == null ? null : String.valueOf(num.intValue());
        app.core.face.resource.material.BaseInfoProvider baseInfoProvider = app.core.face.resource.material.BaseInfoProvider.getInstance();
        baseInfoProvider.trackNetworkMonitor( "store_network_monitor", url, str, j, valueOf, str2);

    }
}
