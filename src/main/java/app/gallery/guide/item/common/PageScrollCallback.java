package app.gallery.guide.item.common;

import app.ui.loading.overlay.Attachment;

/**
 * The lifecycle a gallery page hands its presenter: load when the page is ready, pause and resume
 * with it, and let go when it is destroyed.
 */
public interface PageScrollCallback extends Attachment {
    void loadDataList();

    void onPauseFragment();

    void onResumeFragment();

    void onDestroy();
}
