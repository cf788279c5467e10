package app.playback.strategy;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.ads.camera.module.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LinearStrategy implements SelectionStrategy {

    static {
        StringDecoder.decode("");
    }

    @Override
    public void savePosition(@NonNull String placementId, int adapterCount, int paddingIndex, int repeatingItemCount, int itemViewType) {
    }

    @Override
    public void reset(@NonNull String placementId, int adapterCount, int paddingIndex, int repeatingItemCount, int itemViewType) {
    }

    @Override
    public void nextIndex(@NonNull String placementId, int adapterCount, int paddingIndex, int repeatingItemCount, @NonNull IndexCallback addCallback, @NonNull IndexCallback moveCallback) {
        if (adapterCount == paddingIndex - 1)
            moveCallback.accept(adapterCount);
        else if (adapterCount < paddingIndex - 1)
            addCallback.accept(adapterCount + 1);
    }

    @Override
    public void startIndex(@NonNull String placementId, int repeatingItemCount, @NonNull IndexCallback addCallback) {
        addCallback.accept(0);
    }
}
