package app.model.style;

import app.model.item.AppContext2;

/** The mask editor's record of a mask layer: the entry it stands for. */
public class AdStyle {
    public final AppContext2 identity;

    public AdStyle(AppContext2 identity) {
        this.identity = identity;
    }

    public AppContext2 getIdentity() {
        return identity;
    }
}
