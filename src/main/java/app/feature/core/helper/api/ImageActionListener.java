package app.feature.core.helper.api;

import android.content.Context;
import android.os.Handler;

/**
 * What the image assistant (a picture's page of actions) asks its host app to do with the picture:
 * share, delete (confirm), edit, show its details, rename, and pick a share target.
 */
public interface ImageActionListener {
    /** The page is set up: a loading dialog left from a delete is closed. */
    void onInit(Context context);

    void onShare(Context context, String url);

    /** Asks to confirm deleting; on yes, message 0 goes to {@code handler}. */
    void onShowConfirm(Context context, String message, Handler handler);

    void onReport(Context context, String type, String input, int error);

    /** Shows the picture's details. */
    void onShowList(Context context, String input);

    void onUpdateText(Context context, String message);

    /** Asks for a new name; a done rename sends message 3 with the new path to {@code handler}. */
    void onShowRenameDialog(Context context, String input, Handler handler);

    /** Opens the share picker for the picture at {@code url}. */
    void onShowBanner(Context context, String url);
}
