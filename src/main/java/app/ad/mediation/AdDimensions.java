package app.ad.mediation;

/** The size of a sized ad slot (width, height and their two limits), the BaseAdSize an AdSlotConfig carries. */
public abstract class AdDimensions extends BaseAdSize {
    public AdDimensions(int width, int height, int maxWidth, int maxHeight) {
        super(width, height, maxWidth, maxHeight);
    }
}
