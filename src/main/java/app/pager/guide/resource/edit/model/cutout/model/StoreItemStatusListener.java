package app.pager.guide.resource.edit.model.cutout.model;

/** Hears a store item's status change: its type and the item's id. */
public interface StoreItemStatusListener {
    void onStatusChanged(int type, String id);
}
