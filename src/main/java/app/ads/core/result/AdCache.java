package app.ads.core.result;

import androidx.annotation.NonNull;

/** Parts of one auction kept with its result. */
public final class AdCache {
    private AdCache() {
    }

    /** One source's load within the auction: its tag and whether it delivered an ad. */
    public static final class DownloadTask {
        @NonNull public final String sourceTag;
        public final boolean loaded;

        public DownloadTask(@NonNull String sourceTag, boolean loaded) {
            this.sourceTag = sourceTag;
            this.loaded = loaded;
        }

        @Override
        public String toString() {
            return sourceTag + (loaded ? ":loaded" : ":failed");
        }
    }
}
