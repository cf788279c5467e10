package app.ad.mediation;

/** The size of a sized ad slot (width, height and their two limits), the Picture an AdSlotConfig carries. */
public abstract class AdDimensions extends Picture {
    public AdDimensions(int width, int height, int maxWidth, int maxHeight) {
        super(width, height, maxWidth, maxHeight);
    }
}
