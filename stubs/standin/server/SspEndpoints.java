/*
 * Stand-in for the app's own SSP ad server. It reads an offer request the way the SSP library
 * writes it (JSON, DES with the library's secret, Base64; see org.lorvaria.ssplib.SspRequest and
 * SspEncryptHelper) and answers one offer made from the request, whose tracking URLs point back
 * here; every tracking call is recorded.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lorvaria.ssplib.CipherUtil;
import org.lorvaria.ssplib.SspEncryptHelper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class SspEndpoints {
    /** Path of the offer request; the SSP server URL points here. */
    public static final String OFFER_PATH = "/ssp/offer";
    /** Prefix of the tracking URLs the offers carry. */
    public static final String TRACK_PATH = "/ssp/track/";
    /** Placement answered when the request names none. */
    public static final String DEFAULT_PLACEMENT = "ssp_default";

    private static final List<String> tracked = Collections.synchronizedList(new ArrayList<>());
    private static final List<JSONObject> requests = Collections.synchronizedList(new ArrayList<>());

    private SspEndpoints() {
    }

    public static void register(StandInServer server) {
        final String base = server.baseUrl();
        server.handle(OFFER_PATH, exchange -> answerOffer(exchange, base));
        server.handle(TRACK_PATH, SspEndpoints::recordTrack);
    }

    /** The host settings line that points the SSP library's server URL at the offer path here. */
    public static String hostProperties(StandInServer server) {
        return "ssp.url=" + server.baseUrl() + OFFER_PATH.substring(1) + "\n";
    }

    /** Every tracking URL the server was called with, in order (path and query). */
    public static List<String> trackedUrls() {
        synchronized (tracked) {
            return new ArrayList<>(tracked);
        }
    }

    /** Every offer request the server read, decrypted. */
    public static List<JSONObject> offerRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Reads a request body as the library writes it: Base64 (padding optional) of the DES-encrypted JSON. */
    public static JSONObject readRequest(byte[] body) throws Exception {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        byte[] cipher = Base64.getMimeDecoder().decode(text);
        return new JSONObject(CipherUtil.DES_decrypt(cipher, SspEncryptHelper.DES_SECRET));
    }

    private static void answerOffer(HttpExchange exchange, String base) throws IOException {
        JSONObject request;
        try {
            request = readRequest(StandInServer.readBody(exchange));
        } catch (Exception e) {
            StandInServer.reply(exchange, 400, "text/plain", ("unreadable request: " + e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        requests.add(request);
        try {
            StandInServer.replyJson(exchange, offerResponse(request, base).toString());
        } catch (JSONException e) {
            StandInServer.reply(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The answer to one request: a success envelope whose content maps the requested placement
     * to one offer. The placement and ad type come from the request when it names them.
     */
    public static JSONObject offerResponse(JSONObject request, String base) throws JSONException {
        String placement = firstString(request, "placementId", "pid", "placement_id");
        if (placement == null) {
            placement = DEFAULT_PLACEMENT;
        }
        String adType = firstString(request, "adType", "ad_type");
        String requestId = UUID.randomUUID().toString();
        String track = base + TRACK_PATH.substring(1);
        String query = "?pid=" + placement + "&rid=" + requestId;

        JSONObject offer = new JSONObject();
        offer.put("uuid", requestId);
        offer.put("hash", Integer.toHexString(request.toString().hashCode()));
        offer.put("acceptId", requestId);
        if (adType != null) {
            offer.put("adType", adType);
        }
        offer.put("title", "Offer for " + placement);
        offer.put("description", "A stand-in SSP offer answering request " + requestId);
        offer.put("mainImageUrl", base + "ssp/creative/" + placement + ".png");
        offer.put("iconUrl", base + "ssp/creative/icon.png");
        offer.put("callToAction", "Open");
        offer.put("clickType", "web");
        offer.put("clickUrl", base + "ssp/landing" + query);
        offer.put("expireTimeSec", 1800);
        offer.put("price", 100);
        JSONObject urls = new JSONObject();
        for (String event : new String[]{"impression", "click", "close", "videoStart", "videoPause",
                "videoOneQuarter", "videoHalf", "videoThreeQuarter", "videoComplete"}) {
            urls.put(event, new JSONArray().put(track + event + query + "&ts=__TS__"));
        }
        offer.put("track", urls);

        JSONObject placementOffers = new JSONObject();
        placementOffers.put("offers", new JSONArray().put(new JSONArray().put(offer)));
        JSONObject content = new JSONObject();
        content.put(placement, placementOffers);

        JSONObject response = new JSONObject();
        response.put("requestId", requestId);
        response.put("result", 1);
        response.put("code", 0);
        response.put("message", "");
        response.put("content", content);
        return response;
    }

    private static String firstString(JSONObject json, String... names) {
        for (String name : names) {
            String value = json.optString(name, null);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            Object nested = json.opt(keys.next());
            if (nested instanceof JSONObject) {
                String value = firstString((JSONObject) nested, names);
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    private static void recordTrack(HttpExchange exchange) throws IOException {
        String uri = exchange.getRequestURI().toString();
        tracked.add(uri);
        StandInServer.reply(exchange, 200, "text/plain", new byte[0]);
    }
}
