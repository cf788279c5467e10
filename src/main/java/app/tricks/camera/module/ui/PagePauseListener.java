package app.tricks.camera.module.ui;

/** A tricks page that is told when it is paused. */
public interface PagePauseListener {
    void onPagePaused();
}
