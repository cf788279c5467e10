package app.screen.base;

import app.ui.data.ScreenNode;

/** One entry of an editor panel's tab or item list: its id, title and icons (those of the node). */
public class AppContext2 extends ScreenNode {

    public AppContext2(int id) {
        super(id);
    }
}
