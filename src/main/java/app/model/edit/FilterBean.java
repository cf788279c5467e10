package app.model.edit;

/**
 * One filter applied to a layer or the background of an edit: the filter's id, its strength
 * ("process", 0..1) and its type, as StickerItem and BackgroundLayer read and write them.
 */
public class FilterBean {
    public int id;
    public float process;
    public int type;
    /** The filter's family as the layer loaders compare it (0 the one whose extra counts too) and that extra value. */
    public int kind;
    public float extra;

    /** The data a layer keeps of this filter. */
    public FilterBean getFilterData() {
        return this;
    }

    /** The filter sticker's opacity (0..1) on the studio's filter tab. */
    public float alpha;
}
