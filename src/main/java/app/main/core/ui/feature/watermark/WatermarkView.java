package app.main.core.ui.feature.watermark;

import app.main.core.ui.feature.adapter.SavedResultView;
import app.widget.size.cache.model.ImageInfo;

/**
 * Presenter of the saved-picture page: it loads the template recommendations, offers the next
 * actions and answers the watermark dialog.
 */
public interface WatermarkView {
    void attachView(SavedResultView view);

    void detachView();

    /** The saved picture, its copy without watermark and the statistics it came with. */
    void setup(String imagePath, String noWatermarkPath, ImageInfo statistic);

    /** Shows the saved toast and loads the first page of recommendations. */
    void start();

    /** Stops the running load; its result is dropped. */
    void pause();

    /** The watermark dialog was closed without watching the video; the watermark stays. */
    void cancel();

    /** The picture row changed to the copy without watermark; the page scrolls back to it. */
    void loadPreview();

    /** Offers the next actions (take a photo, collage, pick a photo, home). */
    void showMenu();

    /** Loads the next page after a failed one. */
    void retry();

    void selectTemplate(String id);
}
