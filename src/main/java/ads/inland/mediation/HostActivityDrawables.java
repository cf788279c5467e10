package ads.inland.mediation;

import com.mmxjandroid.txcameracts.R;

/**
 * Drawables of the full-screen ad host activities.
 */
public final class HostActivityDrawables {
    public static final int hulk_player_center_play = R.drawable.hulk_player_center_play;

    private HostActivityDrawables() {
    }
}
