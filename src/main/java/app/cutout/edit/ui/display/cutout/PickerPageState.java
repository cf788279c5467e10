package app.cutout.edit.ui.display.cutout;

/** The picker's tracking: the page (0 album, 2 sticker) selected, until the picker is torn down. */
public class PickerPageState {
    public static final PickerPageState instance = new PickerPageState();

    public static class Tracker {
        public int selectedPage = -1;

        public void setSelectedPage(int page) {
            selectedPage = page;
        }

        public void onDestroy() {
            selectedPage = -1;
        }
    }

    public final Tracker tracker = new Tracker();

    public Tracker getTracker() {
        return tracker;
    }
}
