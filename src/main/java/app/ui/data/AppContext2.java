package app.ui.data;

/** An element of the layer editor's page (type 21101: the background); its node's id, type and title. */
public class AppContext2 extends ScreenNode {

    public AppContext2(int type) {
        super(type);
    }
}
