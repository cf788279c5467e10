/*
 * Static map from string keys to FrameLayout views; remove skips a null map.
 */
package ad.mediation.wrapper;

import android.widget.FrameLayout;

import java.util.HashMap;

public class FrameCache {

    public static HashMap<String, FrameLayout> frames = new HashMap<>();

    public static void remove(String s) {
        if(frames != null) {
            frames.remove(s);
        }
    }
}
