/*
 * Static transition settings: an enabled flag, a ratio starting at -1, and a timestamp.
 */
package app.crop.pipeline.transition;

public class TransitionConfig {

    public static boolean enabled = false;
    public static float ratio = -1;
    public static long timestamp = 0;

}
