package app.core.module.camera.photo.tricks.ui.contract;

import java.util.List;

import photo.watermark.magic.module.feature.function.record.RecordItem;

/** The tricks list page as its presenter drives it. */
public interface TricksListView {
    /** The tricks of the menu, to choose from. */
    void onPlayTypesLoaded(List<RecordItem> types);

    void setTitleTexts(String title, String tips);

    void showLoading();

    void hideLoading();

    /** A trick was chosen from the list. */
    void onItemSelected(RecordItem item, int position);
}
