/*
 * Adds no state: first and second go to TripleToggle's fields unchanged.
 */
package app.editor.layers.model;

public final class TemperatureFlags extends TripleToggle {
    public TemperatureFlags(boolean base, boolean first, boolean second) {
        super(base, first, second);
    }
}
