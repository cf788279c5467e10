/*
 * Fills a JSON request body with the stored select mode, checksum, face locations, coefficient and
 * age. It also adds a timestamp and a nonce, both made at call time rather than at construction.
 * The generic invoke casts its argument to JSONObject, delegates to the typed invoke and returns
 * Unit.
 */
package photo.watermark;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaceRequest extends Lambda implements Function1 {
    public final int selectMode;
    public final String checksum;
    public final JSONArray faceLocations;
    public final String coeff;
    public final String age;

    public FaceRequest(int selectMode, String checksum, JSONArray faceLocations, String coeff, String age) {
        super(1);
        this.selectMode = selectMode;
        this.checksum = checksum;
        this.faceLocations = faceLocations;
        this.coeff = coeff;
        this.age = age;
    }

    @Override
    public Object invoke(Object arg) {
        // An argument that is not a JSONObject fails here with a ClassCastException.
        invoke((JSONObject) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject it) {
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            it.put("selectMode", selectMode);
            // With org.json, putting a null value removes the key, so a null checksum leaves no
            // "checksum" entry.
            it.put("checksum", checksum);
            // Integer division keeps whole seconds, so a clock reading of 12345 ms is written as
            // 12.
            it.put("timestamp", System.currentTimeMillis() / 1000);
            // A new random UUID is made on every call, so running the same object twice gives two
            // different nonces.
            it.put("nonce", UUID.randomUUID().toString());
            it.put("face_locations", faceLocations);
            it.put("coeff", coeff);
            it.put("age", age);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Lets the checked JSON exception pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
