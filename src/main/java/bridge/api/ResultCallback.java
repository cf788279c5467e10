package bridge.api;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback
{
    boolean onResult(@NotNull String imageUrl);

    boolean onFailure(@NotNull String imageUrl);
}
