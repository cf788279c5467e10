/*
 * Callback through which a selected template item is handed to its implementer.
 */
package app.ads.camera.module.ui.operation.template.item;

import app.ads.camera.module.template.cutout.EventTracker.bean.AppContext2;

public interface OnTemplateItemSelectedListener {
    void onItemSelected(AppContext2 item);

}
