package app.ocr.main.util.res;

import app.cache.util.AppFacade;

/** The app's texts by resource id. */
public final class ResourceText {
    private ResourceText() {
    }

    public static String getString(int id) {
        return AppFacade.getContext() == null ? null : AppFacade.getContext().getString(id);
    }
}
