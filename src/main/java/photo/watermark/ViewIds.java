package photo.watermark;

import com.mmxjandroid.txcameracts.R;

/** View ids of the face-fusion screens' layouts. */
public final class ViewIds {
    public static final int full_screen_loading = R.id.full_screen_loading;
    public static final int desc = R.id.desc;

    private ViewIds() {
    }
}
