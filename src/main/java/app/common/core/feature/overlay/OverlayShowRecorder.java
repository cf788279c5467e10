package app.common.core.feature.overlay;

import android.content.Context;

import androidx.annotation.NonNull;

import com.filter.camera.common.pref.CommonSharedPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.cache.util.AppFacade;
import app.overlay.data.OverlayInfo;

/** Records which entries of the overlay of the cloud file "overlay.prop" the overlay page showed, and when. */
public final class OverlayShowRecorder {
    public static final OverlayShowRecorder INSTANCE = new OverlayShowRecorder();

    /** Preferences of the overlay (the page itself writes "lastShowTime" there). */
    public static final String PREFS = "overlay";
    public static final String KEY_LAST_SHOW_DATE = "lastShowDate";
    public static final String KEY_SHOW_COUNT = "showCount";
    public static final String KEY_SHOWN_PREFIX = "shown_";

    private OverlayShowRecorder() {
    }

    @NonNull
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Records that {@code info} was shown now. */
    public void recordShown(@NonNull OverlayInfo info) {
        Context context = AppFacade.getContext();
        String today = today();
        CommonSharedPrefs.putString(PREFS, context, KEY_SHOWN_PREFIX + info.getId(), today);
        CommonSharedPrefs.putString(PREFS, context, KEY_LAST_SHOW_DATE, today);
        CommonSharedPrefs.putInt(PREFS, context, KEY_SHOW_COUNT,
                CommonSharedPrefs.getInt(PREFS, context, KEY_SHOW_COUNT, 0) + 1);
    }
}
