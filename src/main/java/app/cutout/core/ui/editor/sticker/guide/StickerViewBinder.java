package app.cutout.core.ui.editor.sticker.guide;

import android.app.Activity;

import app.cutout.core.ui.editor.controller.CutoutRequestResult;
import app.cutout.core.ui.editor.sticker.base.BaseEditPanel;
import app.sticker.layer.StickerView;

/** Binds the sticker canvas to the page: its activity, the cutout result and the page's info. */
public final class StickerViewBinder {
    public static final StickerViewBinder INSTANCE = new StickerViewBinder();

    public StickerView stickerView;
    public Activity activity;
    public CutoutRequestResult result;
    public BaseEditPanel.PageInfo pageInfo;

    private StickerViewBinder() {
    }

    public void bind(StickerView stickerView, Activity activity, CutoutRequestResult result, BaseEditPanel.PageInfo pageInfo) {
        this.stickerView = stickerView;
        this.activity = activity;
        this.result = result;
        this.pageInfo = pageInfo;
    }
}
