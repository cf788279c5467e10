package app.studio.photo.edit.element;

import app.studio.photo.edit.material.model.data.item.AppContext2;

/** An element of the studio's canvas (the background or a layer): its source item, alpha and saved state. */
public class EventTracker {
    public int alpha = 255;
    public Object task;
    public AppContext2 item;
    public Object saved;
    public Object mask;
    public Object last;
    public AppContext2 source;

    public EventTracker copy() {
        EventTracker copy = new EventTracker();
        copy.alpha = alpha;
        copy.task = task;
        copy.item = item;
        copy.saved = saved;
        copy.mask = mask;
        copy.last = last;
        copy.source = source;
        return copy;
    }

    public void setSource(AppContext2 source) {
        this.source = source;
    }
}
