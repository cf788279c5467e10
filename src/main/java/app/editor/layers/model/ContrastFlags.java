/*
 * Adds no state: second is stored as ToggleState's secondary value.
 */
package app.editor.layers.model;

public final class ContrastFlags extends ToggleState {
    public ContrastFlags(boolean base, boolean second) {
        super(base, second);
    }
}
