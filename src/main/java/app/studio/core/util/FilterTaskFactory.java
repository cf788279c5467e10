package app.studio.core.util;

import android.content.Context;

import app.common.sdk.lib.core.download.DownloadedFilter;

/** The downloaded filter kept under an id, as its task. */
public final class FilterTaskFactory {
    private FilterTaskFactory() {
    }

    public static DownloadedFilter createTask(Context context, int id) {
        return new DownloadedFilter(String.valueOf(id), id);
    }
}
