package app.playback.strategy;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SelectionStrategy {

    @MainThread
    void savePosition(@NonNull String placementId, int adapterCount, int paddingIndex, int repeatingItemCount, int itemViewType);

    @MainThread
    void reset(@NonNull String placementId, int adapterCount, int paddingIndex, int repeatingItemCount, int itemViewType);

    @MainThread
    void nextIndex(@NonNull String placementId, int adapterCount, int paddingIndex, int repeatingItemCount, @NonNull IndexCallback addCallback, @NonNull IndexCallback moveCallback);

    @MainThread
    void startIndex(@NonNull String placementId, int repeatingItemCount, @NonNull IndexCallback addCallback);

}
