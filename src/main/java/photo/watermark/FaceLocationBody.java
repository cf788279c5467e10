/*
 * Fills a caller-supplied JSONObject with a face-location request: fixed fields from the
 * constructor, a per-call timestamp and nonce, and a face_locations array. invoke casts its
 * argument to JSONObject and delegates to putParams, so a non-JSONObject argument fails with
 * ClassCastException before any key is written.
 */
package photo.watermark;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FaceLocationBody extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        putParams((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void putParams(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("selectMode", selectMode);
            it.put("coeff", coeff);
            it.put("material_gender", materialGender);
            it.put("checksum", checksum);
            // Integer division gives whole seconds, e.g. 1234567 ms becomes 1234; the clock is
            // read when the body is filled, not when it is built.
            it.put("timestamp", System.currentTimeMillis() / 1000);
            // A new random UUID is drawn on each call, so filling two objects from one instance
            // yields different nonces.
            it.put("nonce", UUID.randomUUID().toString());
            it.put("material_id", materialId);
            it.put("activity_id", activityId);

            // The array always holds exactly one entry, whatever listener.getLocation() returns at
            // fill time.
            JSONArray faceLocationsArray = new JSONArray();
            faceLocationsArray.put(listener.getLocation());
            it.put("face_locations", faceLocationsArray);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public FaceLocationBody(int selectMode, String coeff, String materialGender, String checksum,
                     String materialId, String activityId, FaceRect listener) {
        super(1);
        this.selectMode = selectMode;
        this.coeff = coeff;
        this.materialGender = materialGender;
        this.checksum = checksum;
        this.materialId = materialId;
        this.activityId = activityId;
        this.listener = listener;
    }

    public final int selectMode;
    public final String coeff;
    public final String materialGender;
    public final String checksum;
    public final String materialId;
    public final String activityId;
    public final FaceRect listener;

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
