package ad.interstitial;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a fixed copy of the builder's values. Later changes to the builder do not reach a built
 * instance, but the bitmap and group references are shared, not copied.
 */
public class AdHost {

    public final int left;
    public final int height;
    public final int right;
    public final int bottom;
    public final int width;
    public final ViewGroup group;
    public final String text;
    public final int gravity;
    public final Bitmap bitmap;
    public final int timeout;
    public final boolean clickable;
    public final int defaultValue;
    public final int top;
    public final boolean visible;

    /**
     * Reads every value from the builder in one pass. Offset and attributes are read but not
     * stored, so they never reach the built object.
     */
    public AdHost(@NonNull AppContext2 builder) {
        AppContext2.getOffset(builder);
        this.left = AppContext2.getLeft(builder);
        this.height = AppContext2.getHeight(builder);
        this.right = AppContext2.getRight(builder);
        this.bottom = AppContext2.getBottom(builder);
        this.width = AppContext2.getWidth(builder);
        AppContext2.getAttributes(builder);
        this.group = AppContext2.getGroup(builder);
        this.text = AppContext2.getText(builder);
        this.gravity = AppContext2.getGravity(builder);
        this.bitmap = AppContext2.getBitmap(builder);
        this.timeout = AppContext2.getTimeout(builder);
        this.clickable = AppContext2.isClickable(builder);
        this.defaultValue = AppContext2.getDefaultValue(builder);
        this.top = AppContext2.getTop(builder);
        this.visible = AppContext2.isVisible(builder);
    }

    /**
     * Mutable builder for AdHost. Until set, every position and size value is 0, timeout is 60,
     * clickable and visible are false, and defaultValue is 0.
     */
    public static final class AppContext2 {
        public Bitmap bitmap;
        public ViewGroup group;
        public final int offset;

        public int top;
        public int left;
        public int bottom;
        public int right;
        public int width;
        public int height;
        public int gravity;

        /**
         * Used when setTimeout is never called.
         */
        public int timeout = 60;
        public boolean clickable = false;
        public boolean visible = false;

        public int defaultValue = 0;
        public String text;

        /**
         * The constructor replaces this with a new HashMap, so a constructed builder never holds
         * the shared empty map.
         */
        @NonNull
        public Map<String, Integer> attributes = Collections.emptyMap();

        /**
         * Offset is always 0 and has no setter. Group is stored as given, including null.
         */
        public AppContext2(ViewGroup group) {
            this.group = group;
            this.offset = 0;
            attributes = new HashMap<>();
        }

        @NonNull
        public final AdHost build() {
            return new AdHost(this);
        }

        @NonNull
        public final AppContext2 setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        @NonNull
        public final AppContext2 setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        @NonNull
        public final AppContext2 setWidth(int width) {
            this.width = width;
            return this;
        }

        @NonNull
        public final AppContext2 setLeft(int left) {
            this.left = left;
            return this;
        }

        @NonNull
        public final AppContext2 setHeight(int height) {
            this.height = height;
            return this;
        }

        @NonNull
        public final AppContext2 setRight(int right) {
            this.right = right;
            return this;
        }

        @NonNull
        public final AppContext2 setBottom(int bottom) {
            this.bottom = bottom;
            return this;
        }

        @NonNull
        public final AppContext2 setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        @NonNull
        public final AppContext2 setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Static readers used by the AdHost constructor to copy the builder's state.
         */
        public static ViewGroup getGroup(AppContext2 x0) {
            return x0.group;
        }

        public static int getOffset(AppContext2 x0) {
            return x0.offset;
        }

        /**
         * Returns the builder's own map as a raw type, not a copy.
         */
        public static Map getAttributes(AppContext2 x0) {
            return x0.attributes;
        }

        public static int getTop(AppContext2 x0) {
            return x0.top;
        }

        public static int getHeight(AppContext2 x0) {
            return x0.height;
        }

        public static int getLeft(AppContext2 x0) {
            return x0.left;
        }

        public static int getBottom(AppContext2 x0) {
            return x0.bottom;
        }

        public static int getWidth(AppContext2 x0) {
            return x0.width;
        }

        public static int getRight(AppContext2 x0) {
            return x0.right;
        }

        public static boolean isVisible(AppContext2 x0) {
            return x0.visible;
        }

        public static int getDefaultValue(AppContext2 x0) {
            return x0.defaultValue;
        }

        public static int getTimeout(AppContext2 x0) {
            return x0.timeout;
        }

        public static String getText(AppContext2 x0) {
            return x0.text;
        }

        public static boolean isClickable(AppContext2 x0) {
            return x0.clickable;
        }

        public static Bitmap getBitmap(AppContext2 x0) {
            return x0.bitmap;
        }

        public static int getGravity(AppContext2 x0) {
            return x0.gravity;
        }
    }
}
