/*
 * Immutable pair of a name and a count, with accessors and a debug string.
 */
package ad.bidding.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.MoreObjects;

import app.ads.camera.module.StringDecryptor;

/**
 * Represents a named count.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class NamedCount {
    @NonNull public final String name;
    @NonNull public final Integer count;

    public NamedCount(@NonNull final String name, @NonNull final Integer count) {
        this.name = name;
        this.count = count;
    }

    @Override
    @NonNull
    public String toString() {
        // toStringHelper uses the simple class name, giving text of the form NamedCount{key=name,
        // key=count} with the two keys this method supplies.
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add(StringDecryptor.decrypt("AA5pOh4IHlA6AygO"), this.name);
        helper.add(StringDecryptor.decrypt("BClpGA=="), this.count);
        return helper.toString();
    }

    @NonNull
    public Integer getCount() {
        return this.count;
    }

    @NonNull
    public String getName() {
        return this.name;
    }
}
