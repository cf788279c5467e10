package widget;

import android.view.View;

import app.cutout.studio.ui.edit.sticker.template.ToolbarPanel;

/** The studio sticker editor's loading view: shown over the toolbar, header and footer, and laid out above the edit view. */
public interface StickerEditorLoadingView {
    void show(ToolbarPanel toolbar, View header, View footer);

    void applyLayout(ToolbarPanel toolbar, int bottom, View header, View footer);
}
