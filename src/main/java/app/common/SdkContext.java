package app.common;

import java.io.File;

import app.cache.util.AppFacade;

/** What the SDK logger knows of its host app: a prefix for its header and a directory for its file. */
public final class SdkContext {
    private SdkContext() {
    }

    public static String getSdkPrefix() {
        return AppFacade.getContext().getPackageName();
    }

    public static File getLogDir() {
        return new File(AppFacade.getContext().getFilesDir(), "sdk_logs");
    }
}
