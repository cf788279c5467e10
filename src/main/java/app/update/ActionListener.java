package app.update;

import android.content.Context;

import app.install.model.InstallInfo;

/**
 * Tells the user something about a release (a toast, a dialog).
 */
public interface ActionListener {
    void show(Context context, InstallInfo installInfo);
}
