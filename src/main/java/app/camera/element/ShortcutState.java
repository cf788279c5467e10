/*
 * Holds the state of one camera shortcut element: a numeric id mapped to a fixed name, a slot
 * index, an on-screen rectangle, a lock flag, an inTopSheet flag and a cycling index into an array
 * of icon values. toJson and fromJson carry only id, iconState, location, lock and inTopSheet, so
 * enabled, index and iconStates must be set separately after parsing. Many accessor pairs are
 * aliases over these few fields, so a write through one name is seen through every other name for
 * that field.
 */
package app.camera.element;

import android.graphics.Rect;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShortcutState {
    /**
     * 20001 is the id getName maps to "close"; fromJson overwrites it with 0 when the "id" key is
     * absent.
     */
    public int id = 20001;
    public boolean enabled;
    public int index;
    public boolean lock;
    public int iconState;
    /**
     * Empty by default, in which case both getIconValue and nextIconState return 0.
     */
    public int[] iconStates = new int[0];
    public Rect location = new Rect();
    public boolean inTopSheet;

    public ShortcutState() {

    }

    public ShortcutState(boolean state) {
        enabled = state;
    }

    /**
     * Missing keys read as 0 through optInt, so {"left":5} gives Rect(5,0,0,0).
     */
    public final  Rect parseLocation(JSONObject location) {
        if (location == null) {
            return new Rect();
        }else {
            return new Rect(location.optInt("left"),location.optInt("top"),location.optInt("right"),location.optInt("bottom"));
        }
    }

    /**
     * Mutates and returns this instance. A JSONException can only come from the JSONObject
     * constructor on unparsable text, so it is swallowed before any setter runs and leaves every
     * field unchanged.
     */
    public final ShortcutState fromJson(String json) {
        try {
            JSONObject jb = new JSONObject(json);
            this.setId(jb.optInt("id"));
            this.setIconState(jb.optInt("iconState"));
            this.setLocation(this.parseLocation(jb.optJSONObject("location")));
            this.setLock(jb.optBoolean("lock"));
            this.setInTopSheet(jb.optBoolean("inTopSheet"));
        } catch (JSONException ex) {
        }

        return this;
    }

    public final int getIconValue() {
        // Requires iconState below iconStates.length when the array is non-empty; with states
        // {a,b} and iconState 1 it returns b.
        return this.iconStates.length != 0 ? this.iconStates[this.iconState] : 0;
    }

    public final int getIconState() {
        return this.iconState;
    }

    public final void setIconState(int iconState) {
        this.iconState = iconState;
    }

    /**
     * Computes the following index without storing it, so iconState itself does not change. With
     * three states and iconState 2, next is 3, which wraps to 0.
     */
    public final int nextIconState() {
        int next = iconState;
        ++next;
        return next >= iconStates.length ? 0 : next;
    }

    public final JSONObject toJson() {
        try {
            return new JSONObject()
                    .put("id", this.id)
                    .put("iconState", this.iconState)
                    .put("location", this.locationToJson(this.location))
                    .put("lock", this.lock)
                    .put("inTopSheet", this.inTopSheet);
        } catch (JSONException ex) {
            // rethrow already throws the JSONException unchecked, so this throw never completes
            // normally and only lets the method end without a return value.
            throw rethrow(ex);
        }
    }

    public final JSONObject locationToJson(Rect location) throws JSONException {
        return new JSONObject()
                .put("left", location.left)
                .put("top", location.top)
                .put("right", location.right)
                .put("bottom", location.bottom);
    }

    public final String getName() {
        // Any other id, including 20010 and the 0 left by a missing "id" key, maps to null.
        return id == 20001 ? "close" :
                this.id == 20002 ? "more" :
                        this.id == 20003 ? "flip" :
                                this.id == 20004 ? "filter" :
                                        this.id == 20005 ? "flash" :
                                                this.id == 20006 ? "timer" :
                                                        this.id == 20007 ? "ratio" :
                                                                this.id == 20008 ? "grid" :
                                                                        this.id == 20009 ? "album" :
                                                                                this.id == 20011 ? "continue_shoot" : null;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getId() {
        return this.id;
    }

    public final Rect getLocation() {
        return location;
    }

    public final boolean isLock() {
        return this.lock;
    }

    public final void setLock(boolean lock) {
        this.lock = lock;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLocation(Rect location) {
        this.location = location;
    }


    public final void setIconStates(int[] iconStates) {
        this.iconStates = iconStates;
    }

    public final boolean isInTopSheet() {
        return inTopSheet;
    }

    public final void setInTopSheet(boolean inTopSheet) {
        this.inTopSheet = inTopSheet;
    }

    public final boolean isEnabled(){
        return enabled;
    }

    // Names the panel, the layouts and the drag layer use for the same state.

    public final int[] getIcons() {
        return iconStates;
    }

    public final void setIcons(int[] icons) {
        this.iconStates = icons;
    }

    /** Where the element sits on the viewfinder; empty while it is kept in the top sheet. */
    public final Rect getRect() {
        return location;
    }

    public final void setRect(Rect rect) {
        this.location = rect;
    }

    public final Rect getBounds() {
        return location;
    }

    /** Position in the top sheet. */
    public final int getOrder() {
        return index;
    }

    public final void setOrder(int order) {
        this.index = order;
    }

    public final void setPosition(int position) {
        this.index = position;
    }

    /** A fixed element (close, more) cannot be dragged. */
    public final boolean isFixed() {
        return lock;
    }

    public final int getState() {
        return iconState;
    }

    public final void setState(int state) {
        this.iconState = state;
    }

    public final int nextState() {
        return nextIconState();
    }

    /** The icon of the current state. */
    public final int getIcon() {
        return getIconValue();
    }

    /**
     * Boxes id into an Integer on each call.
     */
    public final Integer getCode() {
        return id;
    }

    /** Whether the element is kept in the top sheet ("more") rather than on the viewfinder. */
    public final boolean isMore() {
        return inTopSheet;
    }

    /**
     * isMore, isPlaced and setPlaced all use inTopSheet, so setPlaced(true) also makes isMore
     * return true.
     */
    public final boolean isPlaced() {
        return inTopSheet;
    }

    public final void setPlaced(boolean placed) {
        this.inTopSheet = placed;
    }

    /**
     * A null object yields a default instance with id 20001. Otherwise the object is turned back
     * into text and reparsed by the instance fromJson.
     */
    public static ShortcutState fromJson(JSONObject json) {
        ShortcutState state = new ShortcutState();
        return json == null ? state : state.fromJson(json.toString());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object propagates at runtime without
        // wrapping.
        throw (T) thrown;
    }
}
