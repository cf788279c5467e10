package app.editor.camera.module.cutout.listener;

import app.ui.screen.ScreenMarker;

/** The presenter the operation task slot (entry 22035) of the cutout editor reports to. */
public interface OperationTaskPresenter extends ScreenMarker {
}
