package app.ui.watermark.list.panel.model;

import app.ui.base2.ScreenContract;
import app.ui.base2.ScreenInfo;

/**
 * Info of a screen that picks one of its child screens: the chosen child is marked selected
 * (the one chosen before is unmarked) and its code and label become this screen's.
 */
public class ChoiceScreenInfo extends ScreenInfo {
    public ScreenContract chosen;

    @Override
    public void apply(ScreenContract item) {
        if (chosen != null && chosen.getInfo() != null) {
            chosen.getInfo().selected = false;
        }
        chosen = item;
        ScreenInfo info = item == null ? null : item.getInfo();
        if (info != null) {
            info.selected = true;
            code = info.code;
            message = info.message;
        }
    }
}
