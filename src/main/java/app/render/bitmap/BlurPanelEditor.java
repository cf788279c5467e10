package app.render.bitmap;

import app.ui.model.EffectParams;

/** What the blur and portrait panel asks of the editor. */
public interface BlurPanelEditor extends app.base.callback.BaseListener {
    /** Finds the subject by itself (auto mode). */
    void start();

    /** A change of the blur's strength begins. */
    void reset();

    /** Picks the blur type (0 none, 1 whole background, 101 circle, 102 band). */
    void selectItem(int type);

    /** Sets the blur's strength. */
    void setStrength(int value);

    /** The strength change ended: the blur is drawn again. */
    void refresh();

    /** The portrait settings (brightness, edge) being edited. */
    EffectParams getParams();

    void onParamsChanged(EffectParams params);

    /** Keeps the blurred picture. */
    void apply();

    /** Readies the picture for blurring when the panel shows. */
    void load();
}
