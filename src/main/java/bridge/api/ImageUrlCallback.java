/*
 * Callback reporting success or failure for a non-null image URL, each returning a boolean.
 */
package bridge.api;

import org.jetbrains.annotations.NotNull;

public interface ImageUrlCallback
{
    boolean onResult(@NotNull String imageUrl);

    boolean onFailure(@NotNull String imageUrl);
}
