package app.core.module.ui.cutout.edit.layer;

/** The background layer target of a loaded item: told when it has been applied. */
public class BackgroundLayer {
    public boolean applied;

    public void onApplied() {
        applied = true;
    }
}
