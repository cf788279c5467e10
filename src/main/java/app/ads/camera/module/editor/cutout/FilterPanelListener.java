package app.ads.camera.module.editor.cutout;

import app.ads.camera.module.editor.cutout.base.BaseCutoutEditorPage;
import app.ads.camera.module.editor.listener.LayerListener;
import app.ui.base2.BaseScreen;

/** The filter panel's callbacks over the editor: close and apply end the edit. */
public class FilterPanelListener implements LayerListener {
    public final CutoutEditorPage editor;

    public FilterPanelListener(CutoutEditorPage editor) {
        this.editor = editor;
    }

    @Override
    public void onResult(BaseScreen state) {
        BaseCutoutEditorPage.onResultHandled(editor, state);
    }

    @Override
    public void close() {
        BaseCutoutEditorPage.setCanceled(editor, true);
        BaseCutoutEditorPage.finishEdit(editor);
    }

    @Override
    public void onApply() {
        BaseCutoutEditorPage.finishEdit(editor);
    }
}
