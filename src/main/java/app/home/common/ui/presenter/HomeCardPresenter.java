package app.home.common.ui.presenter;

import java.util.ArrayList;
import java.util.List;

import app.ad.util.AdPlacementUtils;
import app.ad.util.PlacementItem;
import app.cache.util.AppFacade;
import app.home.common.ui.HomeCardAdapter;
import app.ui.loading.overlay.Attachment;
import app.ui.loading.overlay.OverlayHost;
import kotlin.Unit;

/**
 * The home cards' presenter: loads the account card's list into its adapter (two items, all of
 * them once "more" was tapped), and takes the card away when it is closed. The list's items are
 * the operations placement 5 (AdPlacementUtils); while it has none, the placements are asked for
 * once, and the list loads again when they came.
 */
public class HomeCardPresenter {
    private static final int SHOWN_ITEMS = 2;
    public static final int LIST = 5;
    private final HomeCardAdapter adapter;
    private final List<Attachment> items = new ArrayList<>();
    private boolean showAll;
    private boolean asked;

    public HomeCardPresenter(HomeCardAdapter adapter) {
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
        items.clear();
        for (PlacementItem item : AdPlacementUtils.getAdItems(LIST)) {
            items.add(new Line(item));
        }
        if (items.isEmpty() && !asked) {
            asked = true;
            AdPlacementUtils.init(AppFacade.getContext(), loaded -> {
                if (loaded) {
                    reload(showError);
                }
                return Unit.INSTANCE;
            });
        }
        List<Attachment> shown = showAll || items.size() <= SHOWN_ITEMS ? items : items.subList(0, SHOWN_ITEMS);
        adapter.showCard(shown, showError, items.size());
    }

    public static void reload$default(HomeCardPresenter presenter, boolean showError, int mask, Object marker) {
        if ((mask & 1) != 0) {
            showError = false;
        }
        presenter.reload(showError);
    }

    /** One line of the card's list: a placement item, shown by its title. */
    static final class Line implements Attachment {
        final PlacementItem item;

        Line(PlacementItem item) {
            this.item = item;
        }

        @Override
        public void release() {
        }

        @Override
        public void attach(OverlayHost overlayHost) {
        }

        @Override
        public void detach(OverlayHost overlayHost) {
        }

        @Override
        public String toString() {
            return item.getTitle();
        }
    }
}
