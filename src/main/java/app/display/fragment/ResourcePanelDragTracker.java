package app.display.fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The process-wide tracker of the resource panel's drag: how many drags are under way and the drag
 * state (0 settled, 2 sliding), and the tabs that listen for its changes.
 */
public final class ResourcePanelDragTracker {
    public static final ResourcePanelDragTracker instance = new ResourcePanelDragTracker();

    public final Tracker tracker = new Tracker();

    public Tracker getTracker() {
        return tracker;
    }

    public interface DragStateListener {
        void onDragStateChanged(int state);
    }

    public static final class Tracker {
        public final List<DragStateListener> listeners = new ArrayList<>();
        public int count;
        public int state;

        public void addListener(DragStateListener listener) {
            listeners.add(listener);
        }

        public void removeListener(DragStateListener listener) {
            listeners.remove(listener);
        }

        public int getCount() {
            return count;
        }

        public int getState() {
            return state;
        }
    }
}
