package app.config9;

/**
 * The builder setters ignore their arguments and return this for chaining, so build always yields
 * a config with no state.
 */
public class LoaderConfig {
    public LoaderConfig(Builder builder) {
    }

    public static class Builder {
        public Builder setEnabled(boolean enabled) {
            return this;
        }

        public Builder addOption(Option option) {
            return this;
        }

        public LoaderConfig build() {
            return new LoaderConfig(this);
        }
    }
}
