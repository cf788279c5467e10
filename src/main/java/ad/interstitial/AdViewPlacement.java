/*
 * Describes where and how large an ad view is placed inside a ViewGroup: edges, width, height,
 * gravity and a timeout, collected in the nested AppContext2 builder and copied into public final
 * fields by the constructor. AppContext2 has no setters; its public fields are assigned directly
 * and build() then snapshots them, so later changes to the builder do not reach a built placement,
 * though the group is shared by reference.
 */
package ad.interstitial;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdViewPlacement {

    public final int left;
    public final int top;
    public final int right;
    public final int height;
    public final ViewGroup group;
    public final int gravity;
    public final int timeout;
    public final int width;
    public final int bottom;

    // True when the group is missing or any of the values is zero.
    public boolean isValid() {
        // timeout is not part of the test, so a placement with every other value nonzero and a
        // group set returns false even with timeout 0. A builder left untouched apart from its
        // group returns true, because left is still 0.
        return group == null || left == 0 || top == 0 || right == 0 || height == 0
                || width == 0 || bottom == 0 || gravity == 0;
    }

    /**
     * A null builder throws NullPointerException at the first accessor call.
     */
    public AdViewPlacement(@NonNull AppContext2 builder) {
        AppContext2.getOffset(builder);
        left = AppContext2.getLeft(builder);
        top = AppContext2.getTop(builder);
        right = AppContext2.getRight(builder);
        AppContext2.getPadding(builder);
        bottom = AppContext2.getBottom(builder);
        width = AppContext2.getWidth(builder);
        AppContext2.getAttributes(builder);
        group = AppContext2.getGroup(builder);
        AppContext2.getText(builder);
        height = AppContext2.getHeight(builder);
        gravity = AppContext2.getGravity(builder);
        timeout = AppContext2.getTimeout(builder);
    }

    public static final class AppContext2 {
        public ViewGroup group;
        public final int offset;

        /**
         * All int fields start at 0, the Java default, until assigned.
         */
        public int top;
        public int left;
        public int timeout;
        public int bottom;
        public int right;
        public int width;
        public int height;
        public int padding;
        public int gravity;
        public String text;

        @NonNull
        public Map<String, Integer> attributes = Collections.emptyMap();

        /**
         * offset is fixed at 0, and the empty-map default is replaced by a new HashMap for each
         * builder.
         */
        public AppContext2(ViewGroup group) {
            this.group = group;
            this.offset = 0;
            attributes = new HashMap<>();
        }

        public static ViewGroup getGroup(AppContext2 x0) {
            return x0.group;
        }

        public static int getOffset(AppContext2 x0) {
            return x0.offset;
        }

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

        public static String getText(AppContext2 x0) {
            return x0.text;
        }

        public static int getRight(AppContext2 x0) {
            return x0.right;
        }

        public static int getPadding(AppContext2 x0) {
            return x0.padding;
        }

        public static int getTimeout(AppContext2 x0) {
            return x0.timeout;
        }

        public static int getGravity(AppContext2 x0) {
            return x0.gravity;
        }

        public static int getWidth(AppContext2 x0) {
            return x0.width;
        }

        public static int getBottom(AppContext2 x0) {
            return x0.bottom;
        }

        /**
         * Each call makes a new placement from the current field values.
         */
        @NonNull
        public final AdViewPlacement build() {
            return new AdViewPlacement(this);
        }
    }
}
