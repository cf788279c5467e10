package photo.watermark;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.aging.filter.FunctionState;

/**
 * The presenter of the photo guide's list (FortuneListView): it keeps the list's items, the result
 * saved for each picture (by the picture's key) and the last error code and message. The list's
 * actions and the result callbacks (photo/watermark/*Action.kt, *Callback.kt) reach it through the
 * static hooks below; what the guide opens, loads and shows is the page's presenter's own.
 */
public abstract class PhotoGuidePresenter {
    /** Told what became of the guide's reward ad. */
    public interface AdCallback {
        void onShow();

        void onClick();

        void onClose();

        void onAdDismiss();
    }

    public final List<FunctionState> items = new ArrayList<>();
    public final Map<String, String> results = new LinkedHashMap<>();
    public int errorCode;
    public String errorMessage = "";

    /** Loads the result of the picture after {@code picture}. */
    public abstract void loadNext(FunctionState picture);

    /** Opens the guide page. */
    public abstract void openGuide(Context context);

    /** The name the list's click is reported under. */
    public abstract String resolveIdentity();

    /** Whether the item at {@code index} can be chosen. */
    public abstract boolean isSelectable(int index);

    /** A picture's result could not be made: the page shows the error. */
    public abstract void onPictureFailed(FunctionState picture);

    /** Shows the page's state again, with the last error when there is one. */
    public abstract void refreshPageStateFor();

    /** A result's address arrived for {@code picture}: it is saved. */
    public abstract void saveResultFor(FunctionState picture, String url);

    public static void setErrorCode(PhotoGuidePresenter presenter, int code) {
        presenter.errorCode = code;
    }

    public static void setErrorMessage(PhotoGuidePresenter presenter, String message) {
        presenter.errorMessage = message;
    }

    public static Map<String, String> getResults(PhotoGuidePresenter presenter) {
        return presenter.results;
    }

    public static List<FunctionState> getItems(PhotoGuidePresenter presenter) {
        return presenter.items;
    }

    public static void loadNext(PhotoGuidePresenter presenter, FunctionState picture) {
        presenter.loadNext(picture);
    }

    public static void openGuide(PhotoGuidePresenter presenter, Context context) {
        presenter.openGuide(context);
    }

    public static String resolveIdentity(PhotoGuidePresenter presenter) {
        return presenter.resolveIdentity();
    }

    public static boolean isSelectable(PhotoGuidePresenter presenter, int index) {
        return presenter.isSelectable(index);
    }

    public static void onPictureFailed(PhotoGuidePresenter presenter, FunctionState picture) {
        presenter.onPictureFailed(picture);
    }

    public static void refreshPageStateFor(PhotoGuidePresenter presenter) {
        presenter.refreshPageStateFor();
    }

    public static void saveResultFor(PhotoGuidePresenter presenter, FunctionState picture, String url) {
        presenter.saveResultFor(picture, url);
    }
}
