package app.model.edit;

/**
 * One filter applied to a layer or the background of an edit: the filter's id, its strength
 * ("process", 0..1) and its type, as StickerItem and BackgroundLayer read and write them.
 */
public class FilterBean {
    public int id;
    public float process;
    public int type;
}
