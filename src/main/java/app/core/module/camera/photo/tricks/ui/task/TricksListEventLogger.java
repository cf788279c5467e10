package app.core.module.camera.photo.tricks.ui.task;

import photo.watermark.magic.module.feature.function.record.RecordItem;

import app.ads.camera.module.bridge.EventTrackerKt;

/** Reports what happens on the tricks list page (choice, start, leave) as events of its type. */
public final class TricksListEventLogger {
    public String type = "";

    public void init(String type) {
        this.type = type == null ? "" : type;
        EventTrackerKt.logEventMinimal("fun_list_show", type, null);
    }

    private void log(String action, RecordItem bean) {
        EventTrackerKt.logEventWithText("fun_list_click", type, bean == null ? null : bean.getType(), action,
                bean == null ? null : bean.getName());
    }

    public void onSelect(RecordItem bean) {
        log("select", bean);
    }

    public void onTransform(RecordItem bean) {
        log("transform", bean);
    }

    public void onClose(RecordItem bean) {
        log("close", bean);
    }

    public void onBackPressed(RecordItem bean) {
        log("back", bean);
    }

    public void onRefresh(RecordItem bean) {
        log("refresh", bean);
    }
}
