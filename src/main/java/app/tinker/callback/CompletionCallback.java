package app.tinker.callback;

import java.io.File;

/** The patch updater's callbacks: a patch file is downloaded and checked, or a check has finished. */
public interface CompletionCallback<T> {
    void onFileReady(File file);

    void onComplete();
}
