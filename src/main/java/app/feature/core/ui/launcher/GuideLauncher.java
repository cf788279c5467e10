package app.feature.core.ui.launcher;

import android.content.Context;

/**
 * Opens the newcomer guide at a named step. No guide host page is in the tree (see the README),
 * so the step waits here as the pending one.
 */
public final class GuideLauncher {
    private static volatile String pendingStep;

    private GuideLauncher() {
    }

    public static void showGuide(Context context, String step) {
        if (context != null && step != null) {
            pendingStep = step;
        }
    }
}
