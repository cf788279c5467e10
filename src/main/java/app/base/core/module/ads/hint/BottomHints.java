package app.base.core.module.ads.hint;

import android.text.TextUtils;

import com.mmxjandroid.txcameracts.R;

import app.cache.util.AppFacade;
import app.cache7.CacheSync;

/** The note under a fun effect's result: set by the cloud (play_config.prop), else the app's own. */
public final class BottomHints {
    public static final BottomHints instance = new BottomHints();

    private BottomHints() {
    }

    public String getHint() {
        String hint = CacheSync.getProperty("play_config.prop", "result_bottom_hint", "");
        return TextUtils.isEmpty(hint) ? AppFacade.getContext().getString(R.string.face_result_hint) : hint;
    }
}
