package app.base.main.ui.widget.layer.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of effects shown together: the effects in the order added, handed each dispatched
 * event. notifyStart and notifyEnd mark where a change of the group begins and ends; a group that
 * reports those overrides them.
 */
public abstract class EffectGroup {

    public final List<Object> items = new ArrayList<>();

    public final List<Object> getItems() {
        return items;
    }

    public final void addItem(Object item) {
        items.add(item);
    }

    /** An event for the group's effects: the position it concerns and its kind. */
    public abstract void onDispatch(int index, int type);

    public void notifyStart() {
    }

    public void notifyEnd() {
    }
}
