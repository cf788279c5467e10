package app.ui.data;

/** An entry of the layers editor: its type (21100 the whole background, 21101 the background, else a layer). */
public class ActionItem {
    public int type;
}
