/*
 * Stand-in for the closed push SDK's (app.broadcast) extra parameters that the app reports with its
 * debug information; with no push service here it holds none.
 */
package app.broadcast;

import android.os.Bundle;

public class ParamsProvider {
    private static final ParamsProvider INSTANCE = new ParamsProvider();
    private final Bundle bundle = new Bundle();

    public static ParamsProvider getInstance() {
        return INSTANCE;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
