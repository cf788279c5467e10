package app.cutout.studio.ui.tool;

/** The studio's tool panel; its host implements {@link AppContext2}. */
public class ToolPanel {
    public interface AppContext2 {
    }
}
