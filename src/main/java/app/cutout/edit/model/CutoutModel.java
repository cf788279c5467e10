package app.cutout.edit.model;

import java.util.ArrayList;
import java.util.List;

import app.state.edit.BackgroundItemKey;
import app.ui.data.AppContext2;

/** The cutout items the page offers, the one selected, the current background item and the listener of its tracker. */
public class CutoutModel {
    public static class CutoutList {
        public final List<AppContext2> items = new ArrayList<>();
        public AppContext2 selected;

        public void select(AppContext2 item) {
            selected = item;
        }

        /** An item chosen in the studio's template cutout is the one selected. */
        public void onItemChosen(AppContext2 item) {
            select(item);
        }
    }

    public final CutoutList cutoutList = new CutoutList();
    public BackgroundItemKey currentItem = new BackgroundItemKey();
    public Runnable listener;
    /** The item the page was opened with (the studio's template cutout starts from it). */
    public AppContext2 cutoutItem;

    public Runnable getListener() {
        return listener;
    }

    public BackgroundItemKey getCurrentItem() {
        return currentItem;
    }

    public CutoutList getCutoutList() {
        return cutoutList;
    }
}
