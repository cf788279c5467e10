package adjust;

/**
 * Base holder for an on/off flag that subclasses add their own values to.
 */
public class StringUtils {
    public boolean enabled;

    public StringUtils(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
