package ads.inland.mediation;

import com.mmxjandroid.txcameracts.R;

/**
 * Layouts of the full-screen ad host activities.
 */
public final class ConfigSource {
    public static final int native_layout = R.layout.native_layout;
    public static final int splash_layout = R.layout.splash_layout;

    private ConfigSource() {
    }
}
