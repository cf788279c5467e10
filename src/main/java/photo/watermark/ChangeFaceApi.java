package photo.watermark;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.base.core.lib.net.ServerRequestException;
import app.codec.ApiClient;
import app.codec.ApiException;
import app.codec.PagedListResponse;
import app.codec.ProgressListener;
import app.config2.HostConfig;
import app.ocr.main.core.feature.OcrLookupResult;
import kotlin.Unit;

/**
 * The face change server's addresses for the face effects (app/kit/.../face/camera/core): the
 * result of a face in an effect template (its name and picture) of an effect type.
 */
public final class ChangeFaceApi {
    public static final ChangeFaceApi INSTANCE = new ChangeFaceApi();

    private ChangeFaceApi() {
    }

    /** The scan loaders' calls. The magic (age) request: buildUrl with the age as its title, defaults as buildUrlWithDefaults. */
    public static String requestMagic(ChangeFaceApi api, int age, String faceId, String templateUrl, int type,
                                      boolean is3D, int mask, Object marker) {
        return buildUrlWithDefaults(api, String.valueOf(age), faceId, templateUrl, type, is3D, mask, marker);
    }

    public final String buildUrl(String faceId, String name, String url, int type) {
        return buildUrl(name, faceId, url, type, false);
    }

    public final String buildUrl(String title, String faceId, String templateUrl, int type, boolean is3D) {
        Uri.Builder builder = Uri.parse(HostConfig.getHost() + "v2/camera/changeface/fusion").buildUpon()
                .appendQueryParameter("face_id", faceId == null ? "" : faceId)
                .appendQueryParameter("type", String.valueOf(type))
                .appendQueryParameter("is3D", is3D ? "1" : "0");
        if (title != null) {
            builder.appendQueryParameter("name", title);
        }
        if (templateUrl != null) {
            builder.appendQueryParameter("url", templateUrl);
        }
        return builder.build().toString();
    }

    /** buildUrl with the arguments whose bit is set in {@code mask} left at their defaults (4: no template picture). */
    public static String buildUrlWithDefaults(ChangeFaceApi api, String title, String faceId, String templateUrl, int type,
                                              boolean is3D, int mask, Object marker) {
        if ((mask & 4) != 0) {
            templateUrl = null;
        }
        return api.buildUrl(title, faceId, templateUrl, type, is3D);
    }

    /** The magic effects' request: a category's result for up to {@code count} pictures of the picked item. */
    public final String buildUrl(String category, String type, String style, int count, String desc, String id, String extra, String gender) {
        return Uri.parse(HostConfig.getHost() + "v2/camera/changeface/fusion").buildUpon()
                .appendQueryParameter("category", category == null ? "" : category)
                .appendQueryParameter("type", type == null ? "" : type)
                .appendQueryParameter("style", style == null ? "" : style)
                .appendQueryParameter("count", String.valueOf(count))
                .appendQueryParameter("desc", desc == null ? "" : desc)
                .appendQueryParameter("id", id == null ? "" : id)
                .appendQueryParameter("extra", extra == null ? "" : extra)
                .appendQueryParameter("gender", gender == null ? "" : gender)
                .build().toString();
    }

    // The face server's requests under the names the baby prediction presenter
    // (app/play/core/game/zalrito/BabyPredictionPresenter) calls them by; FaceApi makes them.
    public static final ChangeFaceApi Companion = INSTANCE;

    /** The babies of the two faces (coeffs "-1,1"): FaceApi.requestBaby. */
    public final PagedListResponse<TricksBean> fetchTricks(String coeff, String age, String checksum, JSONArray faces, int appId)
            throws ServerRequestException {
        try {
            return FaceApi.INSTANCE.requestBaby(coeff, age, checksum, faces, appId);
        } catch (ApiException e) {
            throw new ServerRequestException(e.getCode(), e.getMsg());
        }
    }

    /** The faces of a picture: FaceApi.requestAppearanceScore. */
    public final PagedListResponse<FaceInfo> detectFace(String path, ProgressListener listener, boolean originalSize, int appId)
            throws ServerRequestException {
        try {
            return FaceApi.INSTANCE.requestAppearanceScore(path, listener, originalSize, appId);
        } catch (ApiException e) {
            throw new ServerRequestException(e.getCode(), e.getMsg());
        }
    }

    // The text recognition engine's requests (app/ocr/.../engine/ApiCallback): the faces the server
    // finds for a recognised text, and its lookup of a text; each runs when executed, off the main thread.

    /** A request that runs when executed. */
    public interface Call<T> {
        T execute() throws Exception;
    }

    public final Call<List<OcrLookupResult>> requestLookup(String text, int type) {
        return () -> ApiClient.request(HostConfig.getHost() + "v1/camera/ocr/lookup", params -> {
            putParams(params, text, type);
            return Unit.INSTANCE;
        }, data -> {
            List<OcrLookupResult> list = new ArrayList<>();
            JSONArray items = data instanceof JSONObject ? ((JSONObject) data).optJSONArray("items") : null;
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    list.add(new OcrLookupResult(item.optString("text")));
                }
            }
            return list;
        });
    }

    public final Call<List<FaceInfo>> requestFaces(String text, ProgressListener listener, boolean compress, int type) {
        return () -> {
            List<FaceInfo> faces = ApiClient.request(HostConfig.getHost() + "v1/camera/ocr/faces", params -> {
                putParams(params, text, type);
                return Unit.INSTANCE;
            }, data -> FaceApi.INSTANCE.parseFaceInfo(data, 0, 0).getList());
            return faces == null ? new ArrayList<>() : faces;
        };
    }

    /**
     * The faces the server finds for a recognised text (the scan loaders' and the text recognition engine's call), run
     * now; bit 2 of mask: no progress listener.
     */
    public static app.base.scan.module.photo.FaceList requestFaces(ChangeFaceApi api, String text, ProgressListener listener,
            boolean compress, int type, int mask, Object marker) throws Exception {
        return new app.base.scan.module.photo.FaceList(
                api.requestFaces(text, (mask & 2) != 0 ? null : listener, compress, type).execute());
    }

    private static void putParams(JSONObject params, String text, int type) {
        try {
            params.put("text", text);
            params.put("type", type);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
