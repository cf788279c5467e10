package app.core.base.cutout.editor.presenter;

import app.core.base.cutout.editor.edit.effect.EffectParams;
import app.core.base.cutout.editor.edit.state.EditSnapshot;
import app.lib.model.EditParams;
import app.widget.StickerEditView;

/** Puts the effect panel's settings on the edited target and takes them off. */
public final class EffectHelper {
    private EffectHelper() {
    }

    /** The target's element keeps the settings and the view redraws. */
    public static void applyEffect(StickerEditView view, EditParams params, EffectParams effect) {
        if (view.getBackgroundLayerElement() != null && params != null && params.targetType == 21101) {
            view.getBackgroundLayerElement().effectParams = effect;
        }
        view.refresh();
    }

    public static void cancelEffect(StickerEditView view, LayerPresenter presenter, EditParams params) {
        presenter.bind(params);
        view.refresh();
    }

    /** Records the target's layers for undo (the blur's type with a blur) and redraws. */
    public static void commitEffect(EditSnapshot recorder, StickerEditView view, LayerPresenter presenter,
                                    EditParams params, int blurType, boolean blur) {
        recorder.sync(view.getLayersList(), presenter);
        recorder.changed = blur;
        view.refresh();
    }
}
