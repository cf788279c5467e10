package app.cutout.edit.model;

import app.cutout.graffiti.page.CropItem;
import app.ui.data.AppContext2;

/** The cutout applied on the page: its item and the crop it cuts. */
public class CutoutState {
    public AppContext2 item;
    public CropItem target;
}
