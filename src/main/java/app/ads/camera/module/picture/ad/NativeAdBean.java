package app.ads.camera.module.picture.ad;

/** An ad row of the saved page's feed: which of the feed's ads it shows, and whether it is shown large. */
public class NativeAdBean {
    public int adIndex;
    public boolean expanded;

    public NativeAdBean(int adIndex, boolean expanded) {
        this.adIndex = adIndex;
        this.expanded = expanded;
    }

    public int getAdIndex() {
        return adIndex;
    }

    public boolean getExpanded() {
        return expanded;
    }
}
