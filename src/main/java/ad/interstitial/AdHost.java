/*
 * Collects the view ids, sizing flags and images that describe how a native ad is laid out, using
 * a fluent Builder whose setters each return the same builder so calls can be chained, and whose
 * build() passes itself to the AdHost constructor. The constructor reads the values through the
 * Builder's static accessors, except autoPlay, which it reads from the field directly, and stores
 * them in public final fields. Values with no setter, such as layoutId, mainViewId, iconUrl and
 * isDisplayed, can only be given by assigning the builder's public fields before build().
 */
package ad.interstitial;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a fixed copy of the builder's values. Later changes to the builder do not reach a built
 * instance, but the placeholder and group references are shared, not copied.
 */
public class AdHost {

    public final int titleViewId;
    public final int descViewId;
    public final int ctaViewId;
    public final int iconViewId;
    public final int mediaViewId;
    public final ViewGroup group;
    public final String iconUrl;
    public final int containerViewId;
    public final Bitmap placeholder;
    public final int size;
    public final boolean isClickable;
    public final int mainViewId;
    public final int layoutId;
    public final boolean isDisplayed;
    public final boolean autoPlay;

    /**
     * A null builder makes the first accessor call throw NullPointerException, before any field is
     * set. Each call snapshots the builder as it is at that moment, so a builder used for
     * setSize(80).build() and then setSize(100).build() yields two hosts with size 80 and 100.
     */
    public AdHost(@NonNull Builder builder) {
        Builder.getOffset(builder);
        this.titleViewId = Builder.getTitleViewId(builder);
        this.descViewId = Builder.getDescViewId(builder);
        this.ctaViewId = Builder.getCtaViewId(builder);
        this.iconViewId = Builder.getIconViewId(builder);
        this.mediaViewId = Builder.getMediaViewId(builder);
        Builder.getAttributes(builder);
        this.group = Builder.getGroup(builder);
        this.iconUrl = Builder.getIconUrl(builder);
        this.containerViewId = Builder.getContainerViewId(builder);
        this.placeholder = Builder.getPlaceholder(builder);
        this.size = Builder.getSize(builder);
        this.isClickable = Builder.isClickable(builder);
        this.mainViewId = Builder.getMainViewId(builder);
        this.layoutId = Builder.getLayoutId(builder);
        this.isDisplayed = Builder.isDisplayed(builder);
        // autoPlay is read straight from the field; left unset it is false, the Java default for a
        // boolean field.
        this.autoPlay = builder.autoPlay;
    }

    /**
     * Mutable builder for AdHost. Until set, every view id is 0, size is 60,
     * isClickable and isDisplayed are false, and mainViewId is 0.
     */
    public static final class Builder {
        public Bitmap placeholder;
        public ViewGroup group;
        /**
         * Always 0, since the only constructor sets it and the field is final.
         */
        public final int offset;

        public int layoutId;
        public int titleViewId;
        public int iconViewId;
        public int ctaViewId;
        public int mediaViewId;
        public int descViewId;
        public int containerViewId;

        /**
         * Used when setSize is never called.
         */
        public int size = 60;
        public boolean isClickable = false;
        public boolean isDisplayed = false;

        public int mainViewId = 0;
        public String iconUrl;

        /**
         * The empty-map default is replaced in the constructor by a new HashMap, so each builder
         * owns its own mutable map.
         */
        @NonNull
        public Map<String, Integer> attributes = Collections.emptyMap();

        /**
         * group is stored as given, with no null check.
         */
        public Builder(ViewGroup group) {
            this.group = group;
            this.offset = 0;
            attributes = new HashMap<>();
        }

        /**
         * Can be called more than once; each call makes a new AdHost, and the builder stays usable
         * for further changes.
         */
        @NonNull
        public final AdHost build() {
            return new AdHost(this);
        }

        @NonNull
        public final Builder setPlaceholder(Bitmap placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * There is no range check, so zero or negative values are stored as given and replace the
         * default of 60.
         */
        @NonNull
        public final Builder setSize(int size) {
            this.size = size;
            return this;
        }

        @NonNull
        public final Builder setMediaViewId(int mediaViewId) {
            this.mediaViewId = mediaViewId;
            return this;
        }

        @NonNull
        public final Builder setTitleViewId(int titleViewId) {
            this.titleViewId = titleViewId;
            return this;
        }

        @NonNull
        public final Builder setDescViewId(int descViewId) {
            this.descViewId = descViewId;
            return this;
        }

        @NonNull
        public final Builder setCtaViewId(int ctaViewId) {
            this.ctaViewId = ctaViewId;
            return this;
        }

        @NonNull
        public final Builder setIconViewId(int iconViewId) {
            this.iconViewId = iconViewId;
            return this;
        }

        @NonNull
        public final Builder setClickable(boolean isClickable) {
            this.isClickable = isClickable;
            return this;
        }

        /** Whether a video ad starts playing by itself. */
        public boolean autoPlay;

        @NonNull
        public final Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        @NonNull
        public final Builder setContainerViewId(int containerViewId) {
            this.containerViewId = containerViewId;
            return this;
        }

        /**
         * These static accessors take the builder as an argument and are how the AdHost
         * constructor reads each value; each one returns the field as it stands.
         */
        public static ViewGroup getGroup(Builder x0) {
            return x0.group;
        }

        public static int getOffset(Builder x0) {
            return x0.offset;
        }

        /**
         * Returns the builder's live map, not a copy, typed as a raw Map.
         */
        public static Map getAttributes(Builder x0) {
            return x0.attributes;
        }

        public static int getLayoutId(Builder x0) {
            return x0.layoutId;
        }

        public static int getDescViewId(Builder x0) {
            return x0.descViewId;
        }

        public static int getTitleViewId(Builder x0) {
            return x0.titleViewId;
        }

        public static int getIconViewId(Builder x0) {
            return x0.iconViewId;
        }

        public static int getMediaViewId(Builder x0) {
            return x0.mediaViewId;
        }

        public static int getCtaViewId(Builder x0) {
            return x0.ctaViewId;
        }

        public static boolean isDisplayed(Builder x0) {
            return x0.isDisplayed;
        }

        public static int getMainViewId(Builder x0) {
            return x0.mainViewId;
        }

        public static int getSize(Builder x0) {
            return x0.size;
        }

        public static String getIconUrl(Builder x0) {
            return x0.iconUrl;
        }

        public static boolean isClickable(Builder x0) {
            return x0.isClickable;
        }

        public static Bitmap getPlaceholder(Builder x0) {
            return x0.placeholder;
        }

        public static int getContainerViewId(Builder x0) {
            return x0.containerViewId;
        }
    }
}
