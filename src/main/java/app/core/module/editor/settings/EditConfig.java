package app.core.module.editor.settings;

/** How the editor was opened: its start value ("1": start by itself) and its state. */
public class EditConfig {
    public String value;
    public int state;

    public int getState() {
        return state;
    }
}
