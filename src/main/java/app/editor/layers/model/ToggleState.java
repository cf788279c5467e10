/*
 * Adds a mutable secondary boolean to the base value passed to FlagBase; subclasses here reuse it
 * unchanged.
 */
package app.editor.layers.model;

public class ToggleState extends FlagBase {
    public boolean secondary;

    public ToggleState(boolean base, boolean secondary) {
        super(base);
        this.secondary = secondary;
    }

    public final boolean getSecondary() {
        return this.secondary;
    }

    public final void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }
}
