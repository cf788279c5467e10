/*
 * Reads overlay settings from the "overlay.prop" store in CacheSync: an enabled flag, a delay that
 * defaults to 5, and a JSON array parsed into OverlayInfo entries. Each getter reads the store
 * again on every call, and nothing is cached in this class.
 */
package app.overlay.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import app.cache7.CacheSync;

public final class OverlayConfig {
    public static final boolean isEnabled() {
        // Only a stored 1 enables overlays. A missing key reads as 0, and any other number also
        // counts as off.
        return CacheSync.getStoredInt("overlay.prop", "o_e", 0) == 1;
    }

    public static final int getDelay() {
        return CacheSync.getStoredInt("overlay.prop", "o_delay", 5);
    }

    public static final List<OverlayInfo> getOverlayList() {
        List<OverlayInfo> list;
        String string = CacheSync.getString("overlay.prop", "o_j", null);
        try {
            if (string == null) {
                return null;
            }
            // Null, empty or whitespace-only text returns null, not an empty list.
            if (StringsKt.isBlank(string)) {
                return null;
            }
            JSONArray jSONArray = new JSONArray(string);
            ArrayList arrayList = new ArrayList();
            Iterator it = RangesKt.until(0, jSONArray.length()).iterator();
            while (it.hasNext()) {
                // Elements that are not objects are skipped, so an array holding one object and
                // one number gives a one-item list.
                JSONObject optJSONObject = jSONArray.optJSONObject(((IntIterator) it).nextInt());
                if (optJSONObject != null) {
                    // optString gives an empty string for a missing key, so these fields are never
                    // null for entries parsed here.
                    String optString = optJSONObject.optString("title");
                    String optString2 = optJSONObject.optString("content");
                    String optString3 = optJSONObject.optString("imgUrl");
                    String optString4 = optJSONObject.optString("deeplink");
                    String optString5 = optJSONObject.optString("showTime");
                    boolean z = false;
                    // The flag is true only when "notification" is the integer 1; a missing key
                    // reads as 0.
                    if (optJSONObject.optInt("notification") == 1) {
                        z = true;
                    }
                    arrayList.add(new OverlayInfo(optString, optString2, optString3, optString4, optString5, optJSONObject.optString("showDate"), z));
                }
            }
            list = arrayList;
            return list;
        } catch (JSONException unused) {
            return null;
        }
    }
}
