/*
 * Adds no state: flag is stored as ToggleState's secondary value.
 */
package app.editor.layers.model;

public final class ShadowFlags extends ToggleState {
    public ShadowFlags(boolean base, boolean flag) {
        super(base, flag);
    }
}
