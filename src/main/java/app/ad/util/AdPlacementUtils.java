package app.ad.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.flow.nativead.sdk.core.crypto.AdCache;
import app.codec.ApiClient;
import app.config2.HostConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Names of the numbered ad placements and their ad units, and the items of the home's operation
 * placements (the home's banners 0, top cards 7, header list 8, tag names 12, feed tags 11, 3; the
 * "mine" card's list 5, notices 6 and banner 9). Those items come from the operations server (the
 * promotion host), asked for every placement at once; until an answer came, each placement is empty.
 */
public final class AdPlacementUtils {
    public static final String PATH = "ops/placements";
    /** The placements that the app shows. */
    private static final int[] POSITIONS = {0, 3, 5, 6, 7, 8, 9, 11, 12};
    private static final Map<Integer, List<PlacementItem>> ITEMS = new HashMap<>();

    private AdPlacementUtils() {
    }

    /** The placement name of ad id {@code id}, e.g. "ad_39". */
    public static String getPlacementName(int id) {
        return "ad_" + id;
    }

    /** The placement id of ad position {@code position}: its placement name. */
    public static String getPlacementId(int position) {
        return getPlacementName(position);
    }

    /** Whether position {@code position} can be requested now: the device is online. */
    public static boolean isNetworkAvailable(android.content.Context context, int position) {
        return app.network.connectivity.NetworkUtils.isNetworkAvailable(context);
    }

    /** The ad unit that serves placement {@code id}. */
    public static String getAdUnitId(int id) {
        return AdCache.getInstance().getUnitId(getPlacementName(id));
    }

    /** The ad unit that serves placement {@code id}, as getAdUnitId. */
    public static String getPlacement(int id) {
        return getAdUnitId(id);
    }

    /** The ad unit that serves placement {@code id}, as getAdUnitId. */
    public static String forId(int id) {
        return getAdUnitId(id);
    }

    /** The card style of placement {@code id}, as configured; the default card (0) unless set. */
    /** The style of placement {@code id}'s ad (its height), as the share page names getStyle. */
    public static int getPlacementHeight(int id) {
        return getStyle(id);
    }

    public static int getStyle(int id) {
        return app.cache7.CacheSync.getInt(getPlacementName(id) + "_style", 0);
    }

    /** The items of placement {@code position} of the last answer, as a new list. */
    public static List<PlacementItem> getAdItems(int position) {
        synchronized (ITEMS) {
            List<PlacementItem> items = ITEMS.get(position);
            return items == null ? new ArrayList<>() : new ArrayList<>(items);
        }
    }

    /** Asks the operations server for the placements' items, in the background. */
    public static void loadAds(Context context) {
        load(null);
    }

    /** Loads the placements, then tells {@code callback} (on the main thread) whether that went through. */
    public static void init(Context context, Function1<? super Boolean, Unit> callback) {
        load(callback);
    }

    private static void load(Function1<? super Boolean, Unit> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean loaded;
            try {
                Map<Integer, List<PlacementItem>> answer = ApiClient.request(HostConfig.getPromotionHost() + PATH, params -> {
                    JSONArray positions = new JSONArray();
                    for (int position : POSITIONS) {
                        positions.put(position);
                    }
                    try {
                        params.put("positions", positions);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    return Unit.INSTANCE;
                }, AdPlacementUtils::parse);
                synchronized (ITEMS) {
                    ITEMS.clear();
                    ITEMS.putAll(answer);
                }
                loaded = true;
            } catch (Exception e) {
                loaded = false;
            }
            if (callback != null) {
                boolean result = loaded;
                main.post(() -> callback.invoke(result));
            }
        }, "placements").start();
    }

    /** {"list":[{"position", "items":[{"title", "imageUrl", "link", "ratio"}]}]} by position. */
    private static Map<Integer, List<PlacementItem>> parse(Object data) {
        JSONArray list = data instanceof JSONObject ? ((JSONObject) data).optJSONArray("list") : null;
        Map<Integer, List<PlacementItem>> placements = new HashMap<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject placement = list.optJSONObject(i);
            JSONArray items = placement == null ? null : placement.optJSONArray("items");
            List<PlacementItem> parsed = new ArrayList<>();
            for (int j = 0; items != null && j < items.length(); j++) {
                JSONObject item = items.optJSONObject(j);
                if (item != null) {
                    parsed.add(new PlacementItem(item.optString("title"), item.optString("imageUrl"), item.optString("link"),
                            (float) item.optDouble("ratio", 0)));
                }
            }
            if (placement != null) {
                placements.put(placement.optInt("position"), parsed);
            }
        }
        return placements;
    }
}
