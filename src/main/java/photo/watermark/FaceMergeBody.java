/*
 * Fills a caller-supplied JSONObject with a face-merge request: mode, ids and checksum from the
 * constructor, a fresh timestamp and nonce, and the merge-info array. invoke casts its argument
 * and delegates to putParams, returning Unit.INSTANCE.
 */
package photo.watermark;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FaceMergeBody extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        putParams((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void putParams(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("selectMode", selectMode);
            it.put("mid", mid);
            it.put("third_aid", thirdAid);
            it.put("third_mid", thirdMid);
            it.put("checksum", checksum);
            // Seconds, not milliseconds: the millisecond clock is divided by 1000 with truncation,
            // so 1999 ms gives 1; the nonce on the next line is a new UUID on each call.
            it.put("timestamp", System.currentTimeMillis() / 1000);
            it.put("nonce", UUID.randomUUID().toString());
            // The array given to the constructor is put as one value under face_merge_infos; its
            // contents are not checked here.
            it.put("face_merge_infos", faceMergeInfos);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public FaceMergeBody(int selectMode, String mid, String thirdAid, String thirdMid, String checksum,
                  JSONArray faceMergeInfos) {
        super(1);
        this.selectMode = selectMode;
        this.mid = mid;
        this.thirdAid = thirdAid;
        this.thirdMid = thirdMid;
        this.checksum = checksum;
        this.faceMergeInfos = faceMergeInfos;
    }
    public final int selectMode;
    public final String mid;
    public final String thirdAid;
    public final String thirdMid;
    public final String checksum;
    public final JSONArray faceMergeInfos;

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
