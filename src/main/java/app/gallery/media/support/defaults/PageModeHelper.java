package app.gallery.media.support.defaults;

import android.app.Activity;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

/**
 * Titles the photo picker page after what it picks for: mode 4 several photos, mode 7 the photos
 * of a music album, any other one photo.
 */
public final class PageModeHelper {
    public static final PageModeHelper INSTANCE = new PageModeHelper();

    private PageModeHelper() {
    }

    public void apply(Activity activity, int mode) {
        TextView title = activity.findViewById(R.id.tv_media_select_title);
        if (title == null) {
            return;
        }
        int text;
        switch (mode) {
            case 4:
                text = R.string.media_select_title_multi;
                break;
            case 7:
                text = R.string.media_select_title_music;
                break;
            default:
                text = R.string.media_select_title;
        }
        title.setText(text);
    }
}
