/*
 * Read contract for a named, parcelable collection of one media kind.
 */
package app.media.model;

import android.os.Parcelable;

import java.util.List;

public interface Album<T extends Media> extends Parcelable {
    String getName();

    List<T> getMedias();
}
