package app.ads.camera.module.editor.listener;

import app.ui.base2.BaseScreen;

/** The cutout editor's panel callbacks: a panel's result, its close and its apply. */
public interface LayerListener {
    void onResult(BaseScreen state);

    void close();

    void onApply();
}
