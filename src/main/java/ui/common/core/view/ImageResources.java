package ui.common.core.view;

import app.cache.util.AppFacade;

/**
 * Texts shown on top-bar controls.
 */
public final class ImageResources {
    private ImageResources() {
    }

    /** The label of a control that leaves the page. */
    public static String cancel() {
        return AppFacade.getContext().getString(android.R.string.cancel);
    }
}
