package app.home.common.ui.presenter;

import java.util.ArrayList;
import java.util.List;

import app.home.common.ui.HomeCardAdapter;
import app.ui.loading.overlay.Attachment;

/**
 * The home cards' presenter: loads the account card's list into its adapter (two items, all of
 * them once "more" was tapped), and takes the card away when it is closed. The list's items come
 * from the account's records on the app's server, which is not reproduced here: the list is empty.
 */
public class AppContext2 {
    private static final int SHOWN_ITEMS = 2;
    private final HomeCardAdapter adapter;
    private final List<Attachment> items = new ArrayList<>();
    private boolean showAll;

    public AppContext2(HomeCardAdapter adapter) {
        this.adapter = adapter;
    }

    /** The card was closed. */
    public void dismiss() {
        adapter.dismissCard();
    }

    /** "More" was tapped: the card lists all its items. */
    public void markClicked() {
        showAll = true;
        reload(false);
    }

    /** Loads the card's list again; {@code showError} lets the card show its empty state. */
    public void reload(boolean showError) {
        List<Attachment> shown = showAll || items.size() <= SHOWN_ITEMS ? items : items.subList(0, SHOWN_ITEMS);
        adapter.showCard(shown, showError, items.size());
    }

    public static void reload$default(AppContext2 presenter, boolean showError, int mask, Object marker) {
        if ((mask & 1) != 0) {
            showError = false;
        }
        presenter.reload(showError);
    }
}
