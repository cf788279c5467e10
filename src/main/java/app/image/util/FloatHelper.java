/*
 * Declares setAlpha(float) with an empty body, so the argument is ignored.
 */
package app.image.util;

public class FloatHelper {
    public static void setAlpha(float alpha) {
    }
}
