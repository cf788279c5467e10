/*
 * Fills a JSON request body with a checksum, two third-party identifiers and a select mode. It
 * also adds a timestamp and a nonce, both made at call time. The generic invoke casts its argument
 * to JSONObject, delegates to the typed invoke and returns Unit.
 */
package photo.watermark;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThirdPartyRequest extends Lambda implements Function1 {
    public final String checksum;
    public final String thirdMid;
    public final String thirdAid;
    public final int selectMode;

    /**
     * Unlike the other request builders, this constructor takes selectMode as its last argument,
     * so check the argument order at call sites.
     */
    public ThirdPartyRequest(String checksum, String thirdMid, String thirdAid, int selectMode) {
        super(1);
        this.checksum = checksum;
        this.thirdMid = thirdMid;
        this.thirdAid = thirdAid;
        this.selectMode = selectMode;
    }

    @Override
    public Object invoke(Object arg) {
        invoke((JSONObject) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject it) {
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            // With org.json, a null checksum removes the key instead of storing null, and the same
            // holds for the third_mid and third_aid values below.
            it.put("checksum", checksum);
            // Integer division keeps whole seconds, so 12345 ms is written as 12.
            it.put("timestamp", System.currentTimeMillis() / 1000);
            // A new random UUID is made on every call, so running the same object twice gives two
            // different nonces.
            it.put("nonce", UUID.randomUUID().toString());
            it.put("third_mid", thirdMid);
            it.put("third_aid", thirdAid);
            it.put("selectMode", selectMode);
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
