package photo.watermark;

import android.net.Uri;

import app.config2.HostConfig;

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

    /** The faces of the picture at {@code path}, with their face value (the appearance score request); bit 2 of mask: no progress listener. */
    public static app.base.scan.module.photo.FaceList requestFaces(ChangeFaceApi api, String path,
            app.codec.ProgressListener listener, boolean originalSize, int useCatch, int mask, Object marker)
            throws app.codec.ApiException {
        return new app.base.scan.module.photo.FaceList(FaceApi.INSTANCE.requestAppearanceScore(path,
                (mask & 2) != 0 ? null : listener, originalSize, useCatch));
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
}
