/*
 * Adds no state: flag is stored as ToggleState's secondary value.
 */
package app.editor.layers.model;

public final class ToggleStateBasic extends ToggleState {
    public ToggleStateBasic(boolean base, boolean flag) {
        super(base, flag);
    }
}
