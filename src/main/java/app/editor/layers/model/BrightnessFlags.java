/*
 * Adds no state: flag is stored as ToggleState's secondary value.
 */
package app.editor.layers.model;

public final class BrightnessFlags extends ToggleState {
    public BrightnessFlags(boolean base, boolean flag) {
        super(base, flag);
    }
}
