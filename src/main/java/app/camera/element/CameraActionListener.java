package app.camera.element;

/**
 * Callbacks the camera shortcut sheet sends when one of its elements is tapped.
 */
public interface CameraActionListener {
    /** Close (20001). */
    void onBackClick();

    /** More (20002): the top sheet opens or closes; height is the sheet's height. */
    void onMoreClick(boolean isShow, int height);

    /** Flip (20003). */
    void onFlipClick();

    /** Filter (20004). */
    void onFilterClick();

    /** Flash (20005). */
    void setFlashEnabled(boolean enabled);

    /** Timer (20006): 0 off, 1 for 3 s, 2 for 5 s. */
    void setTimer(int mode);

    /** Ratio (20007): 0 full, 1 9:16, 2 3:4, 3 1:1. */
    void setRatio(int mode);

    /** Grid (20008). */
    void setGridVisible(boolean visible);

    /** Album (20009). */
    void onAlbumClick();

    /** Continuous shooting (20011): 0 off, 1 three shots, 2 five shots. */
    void setMode(int mode);
}
