package app.lib.model;

/** What an edit panel works on: target 21100 all layers, 21101 the background, any other a layer. */
public class EditParams {
    public int targetType;
}
