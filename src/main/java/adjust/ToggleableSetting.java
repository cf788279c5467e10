/*
 * A base type that holds one mutable enabled flag; subclasses such as ImageLayer pass it through
 * their constructor.
 */
package adjust;

public class ToggleableSetting {
    public boolean enabled;

    public ToggleableSetting(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
