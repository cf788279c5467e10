package app.playback.strategy;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

import app.ads.camera.module.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class PositionMemoryStrategy implements SelectionStrategy {

    public static final Map<String, Integer> positions;

    public Integer currentIndex;

    static {
        StringDecoder.decode("");
        positions = new HashMap<>();
    }

    @Override
    public void savePosition(@NonNull String placementId, int adapterCount, int paddingIndex, int repeatingItemCount, int itemViewType) {
        positions.put(placementId, adapterCount);
    }

    @Override
    public void reset(@NonNull String placementId, int adapterCount, int paddingIndex, int repeatingItemCount, int itemViewType) {
    }

    @Override
    public void nextIndex(@NonNull String placementId, int adapterCount, int paddingIndex, int repeatingItemCount, @NonNull IndexCallback addCallback, @NonNull IndexCallback moveCallback) {
        if (currentIndex == adapterCount)
            moveCallback.accept(adapterCount);
        else
            addCallback.accept(adapterCount == paddingIndex - 1 ? 0 : adapterCount + 1);
    }

    @Override
    public void startIndex(@NonNull String placementId, int repeatingItemCount, @NonNull IndexCallback addCallback) {

        final Integer lastIndex = positions.get(placementId);
        final int selectedIndex;
        if (lastIndex != null && lastIndex + 1 < repeatingItemCount) {
            selectedIndex = lastIndex + 1;
            currentIndex = selectedIndex - 1;
        } else {
            // Start over from the first item; the last item counts as the current one
            selectedIndex = 0;
            currentIndex = repeatingItemCount - 1;
        }

        addCallback.accept(selectedIndex);
    }
}
