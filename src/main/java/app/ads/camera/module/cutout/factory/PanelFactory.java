package app.ads.camera.module.cutout.factory;

import app.ads.camera.module.cutout.edit.editor.StickerEditor;
import app.cutout.template.OperationResult;
import app.cutout.template.OperationTaskSlot;
import app.sticker.background.config.AbstractAdLoader;
import app.sticker.background.config.BaseGuideFragment;
import app.studio.core.ui.cutout.app.CutoutPage;

/** Creates the panels the cutout edit page shows for its mode. */
public class PanelFactory {
    public BaseGuideFragment createGuide() {
        return new AbstractAdLoader();
    }

    public OperationResult createResult() {
        return new OperationResult();
    }

    public OperationTaskSlot createTaskSlot() {
        return new OperationTaskSlot();
    }

    public CutoutPage getPage() {
        return new CutoutPage();
    }

    public StickerEditor getEditor() {
        return new StickerEditor();
    }
}
