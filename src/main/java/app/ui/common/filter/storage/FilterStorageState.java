package app.ui.common.filter.storage;

import android.content.Context;

import app.cache.util.AppFacade;

/** Whether the filter storage can be used: the app is up and its files directory is there. */
public final class FilterStorageState {
    private FilterStorageState() {
    }

    public static boolean isReady() {
        Context context = AppFacade.getContext();
        return context != null && context.getFilesDir() != null;
    }
}
