/*
 * Parcelable contract that pairs an enabled check with decode, which takes a FragmentActivity and
 * three strings.
 */
package app.ui.common.media.listener;

import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

public interface StringDecoder extends Parcelable {
    boolean isEnabled();
    void decode(FragmentActivity activity, String adId, String adType, String eventName);
}
