package app.cutout.core.common;

/** The cutout editor's settings; {@code context} tells whether the edit context is switched on. */
public class AppConfig {
    public static final Switch context = new Switch();

    public static class Switch {
        public boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
