package app.filter.core.data.source.cache;

import com.hzy.lib7z.IExtractCallback;

import java.io.File;

/**
 * Extraction callback. On success it gives the listener the two expected files inside the output
 * directory, without checking that they exist.
 */
public final class Preconditions2$4 implements IExtractCallback {
    public final Picture listener;
    public final String path;

    public Preconditions2$4(Picture listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public void onError(int i, String s) {
        listener.onFailed();
    }

    @Override
    public void onSucceed() {
        listener.onFilesReady(new File(path, "filter_info.json"), new File(path, "filter"));
    }
}
