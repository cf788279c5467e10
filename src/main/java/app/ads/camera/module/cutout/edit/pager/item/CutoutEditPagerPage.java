package app.ads.camera.module.cutout.edit.pager.item;

/**
 * Page contract used by the adapter; -1 with an empty uri is the reset state.
 */
public interface CutoutEditPagerPage {

    void select();

    void refresh();

    void update(int color, String uri);
}
