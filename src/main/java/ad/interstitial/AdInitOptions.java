package ad.interstitial;

import android.text.TextUtils;

/**
 * Read-only view over a Builder. Every getter reads the builder's current fields, so later changes
 * to the builder show through.
 */
public class AdInitOptions {

    public Builder builder;

    /**
     * Creates the AdInitOptions instance
     */
    public AdInitOptions(Builder builder) {
        this.builder = builder;
    }


    /**
     * Runs the validator; true when none is set
     *
     * @return boolean
     */
    public boolean isValid() {
        // No validator means valid. For example, a builder with only defaults gives isValid true,
        // isEnabled true and isForced false.
        if (Builder.getValidator(builder) == null) {
            return true;
        }
        return Builder.getValidator(builder).validate();
    }

    public boolean isEnabled() {
        return Builder.isEnabled(builder);
    }

    /** The app's name as the ad networks are told it: the label. */
    public String getAppName() {
        return getLabel();
    }

    public String getLabel() {
        // An unset label is returned as "", never null.
        if (TextUtils.isEmpty(Builder.getLabel(builder))) {
            return "";
        }
        return Builder.getLabel(builder);
    }

    public boolean isForced() {
        return Builder.isForced(builder);
    }

    /**
     * Interface for defining custom validation rules
     */
    public interface Validator {
        boolean validate();
    }

    /**
     * {@link AdInitOptions}
     */
    public final static class Builder {

        /**
         * enabled can only be changed through the field itself, because setEnabled leaves it
         * unchanged.
         */
        public boolean enabled = true;

        public Validator validator;

        public boolean forced = false;

        public String label;

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static boolean isForced(Builder builder) {
            return builder.forced;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static Validator getValidator(Builder builder) {
            return builder.validator;
        }

        // the level is ignored
        public final Builder setLevel(int level) {
            return this;
        }

        // the value is ignored; enabled stays as it is
        public final Builder setEnabled(boolean enabled) {
            return this;
        }

        /**
         * Sets the validator
         * @param validator {@link Validator}
         * @return {@link Builder}
         */
        public final Builder setValidator(Validator validator) {
            this.validator = validator;
            return this;
        }

        /**
         * Build {@link AdInitOptions}
         * @return {@link AdInitOptions}
         */
        public final AdInitOptions build() {
            // The builder is shared, not copied. Changing it after build also changes the built
            // AdInitOptions.
            return new AdInitOptions(this);
        }
    }
}
