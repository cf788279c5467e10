/*
 * Fills a caller-supplied JSONObject with a material request: checksum, material and activity ids,
 * mode, the two ages and the two genders, plus a per-call timestamp and nonce. invoke casts its
 * argument to JSONObject, delegates to putParams and returns Unit.INSTANCE. A null argument fails
 * checkNotNullParameter with a NullPointerException, which the catch passes on unchanged through
 * rethrow.
 */
package photo.watermark;

import java.util.UUID;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class MaterialBody extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        putParams((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void putParams(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("checksum", checksum);
            // Whole seconds from the millisecond clock, so each fill stamps the time it runs
            // rather than when the body was built.
            it.put("timestamp", System.currentTimeMillis() / 1000);
            it.put("nonce", UUID.randomUUID().toString());
            it.put("material_id", materialId);
            it.put("activity_id", activityId);
            it.put("selectMode", selectMode);
            // Ages are written as the strings given, with no parsing or range check.
            it.put("targetAge", targetAge);
            it.put("currentAge", currentAge);
            it.put("material_gender", materialGender);
            it.put("photo_gender", photoGender);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MaterialBody(String checksum, String materialId, String activityId, int selectMode,
                        String targetAge, String currentAge, String materialGender,
                        String photoGender) {
        super(1);
        this.checksum = checksum;
        this.materialId = materialId;
        this.activityId = activityId;
        this.selectMode = selectMode;
        this.targetAge = targetAge;
        this.currentAge = currentAge;
        this.materialGender = materialGender;
        this.photoGender = photoGender;
    }
    public final String checksum;
    public final String materialId;
    public final String activityId;
    public final int selectMode;
    public final String targetAge;
    public final String currentAge;
    public final String materialGender;
    public final String photoGender;

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
