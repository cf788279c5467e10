package app.config3;

import android.app.Activity;

public interface Checker {
    /** Shares the template {@code templateId} to the WeChat mini program, with the picture at {@code filepath}; true when it was sent. */
    boolean shareMiniProgram(String templateId, String filepath);

    /** True when the permission that sharing needs is held; otherwise asks for it. */
    boolean requestPermission(Activity activity);
}
