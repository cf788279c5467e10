package app.playback.strategy;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface IndexCallback {
    void accept(int index);
}
