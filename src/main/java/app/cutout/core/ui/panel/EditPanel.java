package app.cutout.core.ui.panel;

/** The cutout editor's edit panel; its host implements {@link Callback}. */
public class EditPanel {
    public interface Callback {
    }
}
