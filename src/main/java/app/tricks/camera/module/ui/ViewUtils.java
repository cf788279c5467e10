package app.tricks.camera.module.ui;

import com.mmxjandroid.txcameracts.R;

/** Gives the tricks result page its resources. */
public final class ViewUtils {
    public static final ViewUtils INSTANCE = new ViewUtils();

    private final TrickResultRes idRes = new TrickResultRes(R.raw.lottie_saving, R.string.fun_upload_notice);

    private ViewUtils() {
    }

    public TrickResultRes getIdRes() {
        return idRes;
    }
}
