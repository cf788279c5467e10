/*
 * Open base for three-flag types such as TemperatureFlags: base goes to FlagBase, and f and s
 * become the mutable first and second fields.
 */
package app.editor.layers.model;

public class TripleToggle extends FlagBase  {
    public boolean first;
    public boolean second;

    public TripleToggle(boolean base, boolean f, boolean s) {
        super(base);
        this.first = f;
        this.second = s;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    public final void setSecond(boolean second) {
        this.second = second;
    }

    public final boolean getSecond() {
        return this.second;
    }
}
