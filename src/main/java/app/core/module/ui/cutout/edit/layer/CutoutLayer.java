package app.core.module.ui.cutout.edit.layer;

/** The cutout layer target of a loaded item: told when it has been applied. */
public class CutoutLayer {
    public boolean applied;

    public void onApplied() {
        applied = true;
    }
}
