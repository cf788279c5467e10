/*
 * A named ToggleState that passes both booleans unchanged to the parent constructor.
 */
package app.editor.layers.model;

public final class GlowToggle extends ToggleState {
    public GlowToggle(boolean isEnabled, boolean isSelected) {
        super(isEnabled, isSelected);
    }
}
