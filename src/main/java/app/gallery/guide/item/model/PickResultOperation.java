/*
 * Parcelable callback that receives a Context, a string list, an int and a flag.
 * DefaultImpls.onResult forwards to it after adjusting its arguments.
 */
package app.gallery.guide.item.model;

import android.content.Context;
import android.os.Parcelable;

import java.util.List;

public interface PickResultOperation extends Parcelable {

    final class DefaultImpls {
        public static void onResult(PickResultOperation resultCallback, Context context, List list, int index, boolean z, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onResult");
            }
            // Bit 8 of the mask resets the flag: a mask of 8 forces z to false, while a mask of 0
            // keeps the caller's z.
            if ((mask & 8) != 0) {
                z = false;
            }
            resultCallback.onResult(context, list, index, z);
        }
    }

    void onResult(Context context, List<String> list, int i, boolean z);
}
