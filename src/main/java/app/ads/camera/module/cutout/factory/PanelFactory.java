package app.ads.camera.module.cutout.factory;

import app.ads.camera.module.cutout.edit.editor.StickerEditorPanelState;
import app.cutout.edit.CutoutEditPage;
import app.cutout.edit.GuidePanelListener;
import app.cutout.template.OperationResult;
import app.cutout.template.OperationTaskSlot;
import app.sticker.background.config.CutoutGuideFragment;
import app.sticker.background.config.BaseGuideFragment;
import app.studio.core.ui.cutout.app.CutoutStep;

/** Creates the panels the cutout edit page shows for its mode; the guide's listener is the page. */
public class PanelFactory {
    public final CutoutEditPage page;

    public PanelFactory(CutoutEditPage page) {
        this.page = page;
    }

    /** The template guide (mode 6): its template picks, add-photo and save go to the page. */
    public BaseGuideFragment createGuide() {
        BaseGuideFragment guide = new CutoutGuideFragment();
        guide.setOperation(new GuidePanelListener(page, guide));
        return guide;
    }

    public OperationResult createResult() {
        return new OperationResult();
    }

    public OperationTaskSlot createTaskSlot() {
        return new OperationTaskSlot();
    }

    public CutoutStep getPage() {
        return new CutoutStep();
    }

    public StickerEditorPanelState getEditor() {
        return new StickerEditorPanelState();
    }
}
