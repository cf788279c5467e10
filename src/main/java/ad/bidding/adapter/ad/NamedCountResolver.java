package ad.bidding.adapter.ad;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

import ad.bidding.adapter.NamedCount;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class NamedCountResolver {
    public abstract boolean accepts(@NonNull NamedCount namedCount);

    @NonNull
    public abstract Optional extract(@NonNull NamedCount namedCount);

    @NonNull
    public final Optional resolve(@NonNull NamedCount namedCount) {
        return accepts(namedCount) ? extract(namedCount) : Optional.absent();
    }
}
