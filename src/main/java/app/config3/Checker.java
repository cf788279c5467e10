package app.config3;

import android.app.Activity;

public interface Checker {
    /**
     * Returns a decision for a url and id pair.
     */
    boolean check(String url, String id);

    boolean checkActivity(Activity activity);
}
