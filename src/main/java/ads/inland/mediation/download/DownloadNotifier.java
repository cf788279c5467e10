package ads.inland.mediation.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

/** Holds the app's {@link DownloadListener}, if it set one. */
public final class DownloadNotifier {
    private static final DownloadNotifier INSTANCE = new DownloadNotifier();

    @Nullable
    private volatile DownloadListener listener;

    private DownloadNotifier() {
    }

    @NonNull
    public static DownloadNotifier getInstance() {
        return INSTANCE;
    }

    public void setListener(@Nullable DownloadListener listener) {
        this.listener = listener;
    }

    @NonNull
    public Optional<DownloadListener> getListener() {
        return Optional.fromNullable(listener);
    }

    @NonNull
    public Optional<DownloadListener> getDownloader() {
        return getListener();
    }
}
