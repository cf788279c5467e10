/*
 * Declares the display calls a fortune list screen supports on top of OverlayHost. These cover
 * loading, empty and error states, tags, items grouped by tab, progress, enabling, hiding and face
 * display.
 */
package photo.watermark;

import java.util.List;
import java.util.Map;

import app.aging.filter.TimeEntry;
import app.ui.loading.overlay.OverlayHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FortuneListView extends OverlayHost {

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setSelected(Boolean selected);

    void setVisible(Boolean visible);

    void showLoading();

    void showTags(boolean expanded, List<String> tags);

    void setHint(String hint);

    void showEmpty();

    void hideLoading();

    void showItems(List<TimeEntry> items);

    void hideEmpty();

    void showResult(Map<String, ? extends List<TimeEntry>> itemsByTab, List<String> tabs, String selectedTab, boolean refresh, boolean scrollToSelected, String message, boolean loading);

    void refresh();

    void clearSelection();

    void showError();

    void onStopTricksLoading(final Function0<Unit> callback);

    void setProgress(int progress);

    void setEnabled(boolean enabled);

    void hide();

    void showFaces(List<FaceInfo> faces);

    /**
     * Static helper that lets Java callers invoke onStopTricksLoading with a Kotlin-style default
     * argument.
     */
    final class FortuneListViewKt {
        // Bit 0 of the mask means the callback argument was left at its default (null)
        public static void onStopTricksLoadingDefault(FortuneListView fortuneListView, Function0 callback, int mask, Object handler) {
            // A non-null handler marks a super call, which this form cannot serve, so it fails at
            // once.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onStopTricksLoading");
            }

            if ((mask & 1) != 0) {
                callback = null;
            }
            // Implementations must therefore accept a null callback.
            fortuneListView.onStopTricksLoading(callback);
        }
    }
}
